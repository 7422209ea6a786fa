/*
 * Shows promotions as a swipeable card stack and sends the user to DashboardActivity once none are
 * left. When onNetworkConnected runs, getpromoDemo fetches promotions from a URL built from
 * SharedPref values; on success their ids go into ArrListId and setupCardStackView builds the
 * stack. createSpots adds ids passed in the intent, drops any listed in the
 * "hidden_promo_login_id" preference, and turns each remaining id into one Spot. Swiping past the
 * last card, or ending with no ids, starts DashboardActivity and finishes this one.
 */
package com.altetia.dashboard

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil

import com.altetia.R
import com.altetia.base.BaseActivity
import com.altetia.base.Error_401_Helper
import com.altetia.dashboard.promos.beans.PromoResponseBeans
import com.altetia.dashboard.testStackCardView.PromoDemoAdapter
import com.altetia.dashboard.testStackCardView.Spot
import com.altetia.dashboard.testStackCardView.SpotDiffCallback
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.AnalyticsLogger
import com.altetia.others.CallBack
import com.altetia.others.UserTracker
import com.altetia.others.cardstackview.CardStackLayoutManager
import com.altetia.others.cardstackview.CardStackListener
import com.altetia.others.cardstackview.CardStackView
import com.altetia.others.cardstackview.Direction
import com.altetia.others.cardstackview.StackFrom
import com.altetia.others.cardstackview.SwipeableMethod
import com.altetia.retrofit.RetrofitApi
import com.altetia.retrofit.RetrofitClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Also listens to its own card stack; only onCardSwiped does anything, the other callbacks are
 * empty.
 */
class PromoDemoActivity : BaseActivity(), CardStackListener {
    private val drawerLayout: DrawerLayout by lazy { findViewById(R.id.drawer_layout) }
    private val cardStackView: CardStackView by lazy { findViewById(R.id.card_stack_view) }
    /**
     * Created on first use with this activity as its listener, so swipe events reach onCardSwiped.
     */
    private val manager: CardStackLayoutManager by lazy { CardStackLayoutManager(this, this) }
    lateinit var adapter: PromoDemoAdapter
    lateinit var progressBar: ProgressBar
    var userList: List<PromoResponseBeans.Data>? = null
    private val TAG = "PromoDemoActivity"
    /**
     * Working list of promotion ids, filled from the server response and the intent extra, then
     * rewritten by createSpots to keep only ids that are not hidden. Each entry becomes one card.
     */
    var ArrListId: ArrayList<String> = ArrayList()
    lateinit var viewToolbar: View
    lateinit var selectLocation: TextView
    lateinit var toolBar: RelativeLayout
    lateinit var ivMenu: ImageView
    lateinit var ivHome: ImageView
    lateinit var close: ImageView
    val mData: MutableList<PromoResponseBeans.Data> = ArrayList<PromoResponseBeans.Data>()
    var getHiddenPromoList:String=""
    /**
     * Hidden ids parsed from the preference; cleared and refilled on every createSpots call that
     * finds the preference set.
     */
    val list = ArrayList<String>()
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 until then.
     */
    private var lastBackPressTime = 0L

     override fun onResume() {
        super.onResume()
        AnalyticsLogger.logScreenView("Promotions Screen", "PromoDemoActivity")
        AnalyticsLogger.logEvent("screen_name", mapOf("screen_name" to "Promotions Screen"))
    }

    /**
     * Only wires views and colours; promotions are loaded later through onNetworkConnected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promo_demo)

        progressBar = findViewById(R.id.progressBar)

        viewToolbar = findViewById(R.id.viewToolbar)
        selectLocation = viewToolbar.findViewById(R.id.tvSingleBusiness)
        toolBar = viewToolbar.findViewById(R.id.rlHideView)
        ivMenu = viewToolbar.findViewById(R.id.ivMenu)
        ivHome = viewToolbar.findViewById(R.id.ivHome)
        ivMenu.visibility = View.INVISIBLE
        // setHeader paints both icons black first, so the accent colour applied below wins
        // whenever it is set.
        setHeader()
        // The stored value must be a string Color.parseColor accepts, such as "#RRGGBB", or
        // parseColor throws; an empty value keeps the black tint.
        if (!SharedPref.get().get("AccentTextColor", "").isNullOrEmpty()) {
            ivHome.setColorFilter(
                Color.parseColor(
                    SharedPref.get().get(
                        "AccentTextColor"
                    ) as String
                )
            )
            ivMenu.setColorFilter(
                Color.parseColor(
                    SharedPref.get().get(
                        "AccentTextColor"
                    ) as String
                )
            )
            selectLocation.setTextColor(
                Color.parseColor(
                    SharedPref.get().get(
                        "AccentTextColor"
                    ) as String
                )
            )
        }
        if (!SharedPref.get().get("AccentColor", "").isNullOrEmpty()) {
            toolBar.setBackgroundColor(
                Color.parseColor(
                    SharedPref.get().get(
                        "AccentColor"
                    ) as String
                )
            )

        }
    }

    /**
     * Disables both toolbar icons and shows the stored "busStoreName"; an empty name leaves the
     * layout's text in place.
     */
    private fun setHeader() {
        ivMenu.isClickable = false
        ivHome.isClickable = false
        ivHome.setColorFilter(ContextCompat.getColor(this, R.color.black))
        ivMenu.setColorFilter(ContextCompat.getColor(this, R.color.black))
        if (SharedPref.get().get("busStoreName", "").isNotEmpty()) {
            selectLocation.text =
                SharedPref.get().get("busStoreName", "").toString()
        }
    }

    /**
     * An open start drawer is closed first. Otherwise a press within 300 ms of the last toast
     * closes this activity and its task; a slower press shows the toast again and restarts the
     * window. Example: presses at 1000 ms and 1250 ms exit; at 1000 ms and 1400 ms they toast
     * twice.
     */
    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers()
        } else {
            if (System.currentTimeMillis() - lastBackPressTime <= 300) {
                this.finish()
                this.finishAffinity()
            } else {
                Toast.makeText(this, "Press twice to exit", Toast.LENGTH_SHORT)?.show()
                lastBackPressTime = System.currentTimeMillis()
            }
        }
    }

    override fun onCardDragging(direction: Direction, ratio: Float) {

    }

    /**
     * After the last card leaves, topPosition equals the item count. Example: with 3 cards at
     * positions 0 to 2, the third swipe makes topPosition 3, which opens DashboardActivity.
     */
    override fun onCardSwiped(direction: Direction) {
        if (manager.topPosition == adapter.itemCount) {
            startActivity(Intent(this, DashboardActivity::class.java))
            finish()
        }
    }

    override fun onCardRewound() {

    }

    override fun onCardCanceled() {

    }

    override fun onCardAppeared(view: View, position: Int) {

    }

    override fun onCardDisappeared(view: View, position: Int) {

    }

    /**
     * Passed to the adapter; a true result swipes the top card from code, and false does nothing.
     */
    private val onItemClick = object : CallBack<Boolean>() {
        override fun onSuccess(t: Boolean) {
            if (t == true){cardStackView.swipe()}
        }
    }

    /**
     * The same spots list sets the visible count and feeds the adapter, so all cards can be
     * visible at once.
     */
    private fun setupCardStackView() {
        val spots = createSpots()
        val cardListsize = spots.size
        // Visible count is never below 1: 0 spots gives 1, 4 spots gives 4.
        val i = if (cardListsize <= 0) 1 else cardListsize
        manager.setStackFrom(StackFrom.None)
        manager.setVisibleCount(i)
        manager.setTranslationInterval(8.0f)
        manager.setScaleInterval(0.95f)
        manager.setSwipeThreshold(0.3f)
        manager.setMaxDegree(20.0f)
        manager.setDirections(Direction.HORIZONTAL)
        manager.setCanScrollHorizontal(true)
        manager.setCanScrollVertical(false)
        manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
        manager.setOverlayInterpolator(LinearInterpolator())
        cardStackView.layoutManager = manager
        // The spots built above are reused here, so the intent's ids are appended to ArrListId once.
        adapter = PromoDemoAdapter(spots, onItemClick)
        cardStackView.adapter = adapter
        // Turning off change animations stops DefaultItemAnimator from cross-fading cards that
        // DiffUtil reports as changed; other animators are left alone.
        cardStackView.itemAnimator.apply {
            if (this is DefaultItemAnimator) {
                supportsChangeAnimations = false
            }
        }
    }

    /**
     * Appends a fresh createSpots result to the current cards. adapter.spots must be set before
     * dispatchUpdatesTo so the adapter's size matches the insert events it receives. adapter is
     * lateinit, so setupCardStackView must have run first.
     */
    private fun paginate() {
        val old = adapter.spots
        val new = old.plus(createSpots())
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.spots = new
        result.dispatchUpdatesTo(adapter)
    }

    /**
     * Replaces all cards with a fresh createSpots result, letting DiffUtil derive inserts,
     * removals and moves; same ordering rule and lateinit requirement as paginate.
     */
    private fun reload() {
        val old = adapter.spots
        val new = createSpots()
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.spots = new
        result.dispatchUpdatesTo(adapter)
    }

    /**
     * Builds one Spot per id in ArrListId, passing the id as all three Spot arguments. When the
     * hidden preference is set, ArrListId is first replaced by its de-duplicated ids that are not
     * hidden.
     */
    private fun createSpots(): List<Spot> {
        // A missing extra yields null and adds nothing; ids already in ArrListId stay.
        val promoIds = intent.getSerializableExtra("promos_id_list") as ArrayList<String>?
        if (promoIds != null) {
            for (index in 0 until promoIds.size) {
                ArrListId.add(promoIds[index])
            }
        }
        val spots = ArrayList<Spot>()

        // With no hidden ids stored, every id is used as is, duplicates and order included.
        if(SharedPref.get().get("hidden_promo_login_id", "").isEmpty()){
            ArrListId.forEachIndexed { index, str ->
                spots.add(Spot(ArrListId.get(index), ArrListId.get(index), ArrListId.get(index)))
            }
        }else{
            // Example: a stored value of ["a","b"] loses its brackets and quotes to a,b and splits
            // into a and b. Pieces are not trimmed, so a, b yields " b".
            getHiddenPromoList = SharedPref.get().get("hidden_promo_login_id", "")
            // Removing unwanted characters from the String
            val formattingString: String =getHiddenPromoList.replace("[\\[\\]\\(\\)]".toRegex(), "").replace("\"", "")
            // Getting String separated items in List
            val s: List<String> = formattingString.split(",").toList()
            list.clear()
            for (i in s) {
                list.add(i)
                Log.e("listtt", "list====  " + i)
            }
            Log.e("listtt", "list====  " + list.size)
            // split always returns at least one piece, so this branch runs whenever the preference
            // is non-empty.
            if (!list.isNullOrEmpty()){
                // Ids that are not hidden
                val hSet3 = HashSet<String>()
                try {
                    // Copying into sets drops duplicates: ArrListId a, c, c checked against hidden
                    // a leaves hSet3 holding only c.
                    val hSet1: HashSet<*> = HashSet<Any?>(ArrListId)
                    Log.e("hSet1", "size====  " + hSet1.size)
                    val hSet2: HashSet<*> = HashSet<Any?>(list)
                    Log.e("hSet2", "size====  " + hSet2.size)
                    for (i in 0 until hSet1.size) {
                        if (hSet2.contains(hSet1.toTypedArray()[i])) {
                            Log.e("match_found", "yes====  " + hSet1.toTypedArray()[i])
                        } else {
                            Log.e("match_found", "no====  " + hSet1.toTypedArray()[i])
                            hSet3.add(hSet1.toTypedArray()[i].toString())
                        }
                    }
                    // Cleared only after the loop completes, so an exception above leaves
                    // ArrListId unchanged.
                    ArrListId.clear()
                } catch (ex: Exception) {
                    // Any exception during the comparison ends createSpots with an empty spot
                    // list.
                    Log.d("TAG", "Try to handle this exception: ${ex.message}")
                    return spots
                }

                // ArrListId is rebuilt from hSet3, trimmed, in HashSet iteration order, which need
                // not match the order the ids arrived in.
                try {
                    for (i in 0 until hSet3.size) {
                        val s1 = hSet3.toTypedArray()[i].toString().trim()
                        ArrListId.add(s1)
                    }
                    // All ids hidden: DashboardActivity opens and this activity finishes, while
                    // the caller still receives the empty list. Exceptions in this block are
                    // swallowed, keeping any spots already added.
                    if (ArrListId.isNullOrEmpty()){
                        startActivity(Intent(this,DashboardActivity::class.java))
                        finish()
                    }else{
                        ArrListId.forEachIndexed { index, str ->
                            spots.add(Spot(ArrListId.get(index), ArrListId.get(index), ArrListId.get(index)))
                        }
                    }

                } catch (e: Exception) {

                }
            }
        }
         return spots
    }

    //Promos
    fun getpromoDemo() {
        // Shows a spinner tinted with "AccentColor" or the fixed fallback, then requests
        // promotions asynchronously; every outcome is handled in the callback.
        progressBar.visibility = View.VISIBLE

        val color =
            if (!SharedPref.get().get("AccentColor", "").isNullOrEmpty())
                Color.parseColor(SharedPref.get().get("AccentColor") as String)
            else Color.parseColor("#179BC4")

        val colorStateList = ColorStateList.valueOf(color)
        progressBar.indeterminateTintList = colorStateList

        // Built as baseURL + "Business/Promotions/" + busTenId + "/" + busLocId, so baseURL is
        // expected to end with a slash.
        val compURL = "${SharedPref.get().get("baseURL")}Business/Promotions/${SharedPref.get().get(
            "busTenId")}/${SharedPref.get().get(
            "busLocId")}"
        val request = RetrofitClient.getUserDetails().create(RetrofitApi::class.java)
        Log.d("compURLLLL", compURL)
        request.getPromos(compURL)
            .enqueue(object : Callback<List<PromoResponseBeans.Data>> {
                override fun onResponse(
                    call: Call<List<PromoResponseBeans.Data>>,
                    response: Response<List<PromoResponseBeans.Data>>
                ) {
                    progressBar.visibility = View.GONE
                    mData.clear()
                    if (response.isSuccessful) {
                        UserTracker.logUserInfo(
                            TAG, "getpromoDemo()", UserTracker.ApiInfo(
                                response.code(),
                                response.body().toString()
                            )
                        )
                        // Ids are appended to ArrListId rather than replacing it, so ids already
                        // there stay.
                        userList = response.body()
                        for (index in userList?.indices!!) {
                            ArrListId.add(userList!!.get(index).id)
                        }
                        // An empty result skips the card stack and goes straight to
                        // DashboardActivity.
                        if(ArrListId.isNullOrEmpty()){
                            val intent = Intent(
                                this@PromoDemoActivity,
                                DashboardActivity::class.java
                            )
                            startActivity(intent)
                            finish()
                        }else{
                            setupCardStackView()
                        }
                    } else if (response.code() == 401) {
                        UserTracker.logUserInfo(
                            TAG, "getpromoDemo()", UserTracker.ApiInfo(
                                response.code(),
                                null,
                                "Session Expired!"
                            )
                        )
                        // A 401 is handed to Error_401_Helper with the session-expired message.
                        Error_401_Helper().unAuthenticated(
                            this@PromoDemoActivity,
                            "Session Expired!",
                            true
                        )
                    } else {
                        // Other HTTP errors are only logged; the screen stays with no cards.
                        UserTracker.logUserInfo(
                            TAG, "getpromoDemo()", UserTracker.ApiInfo(
                                response.code(),
                                null,
                                "Sorry for the inconvenience, Server is down!"
                            )
                        )
                        progressBar.visibility = View.GONE
                    }
                }

                // Network or parsing failures open DashboardActivity without finishing this
                // activity, unlike the empty-list and last-swipe paths.
                override fun onFailure(call: Call<List<PromoResponseBeans.Data>>, t: Throwable) {
                    UserTracker.logUserInfo(TAG, "getpromoDemo() => onFailure => " + t.message)
                    progressBar.visibility = View.GONE
                    val intent = Intent(this@PromoDemoActivity, DashboardActivity::class.java)
                    this@PromoDemoActivity.let { startActivity(intent) }
                }

            })
    }

    /**
     * Each call starts a new request whose ids add to ArrListId.
     */
    override fun onNetworkConnected() {
        getpromoDemo()
    }

}
