/*
 * Shows the promotions screen. On each resume, onResume reads the hidden promo ids from shared
 * preferences and calls callFutureAptApi. That method's Retrofit callback drops the hidden promos,
 * groups the rest by month, sorts the groups newest first and hands them to a new PromosAdapter.
 * Tapping a promo runs onItemClick, which builds an id list with the tapped id first and replaces
 * the screen with PromoCardsFragment. showDialogNew builds a full-screen promo dialog at runtime
 * from a TrialBean, and three download helpers fill in its images after it is shown. Every network
 * result arrives on an enqueued callback that writes shared fields such as mData, storeAllPromoId
 * and binding, so onViewCreated must run before any request is started.
 */
package com.altetia.ui.dashboard.promos

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.altetia.R
import com.altetia.base.BaseFragment
import com.altetia.base.Error_401_Helper
import com.altetia.base.FragMover
import com.altetia.dashboard.DashboardActivity
import com.altetia.dashboard.promos.PromoCardsFragment
import com.altetia.dashboard.promos.PromosAdapter
import com.altetia.dashboard.promos.beans.PromoResponseBeans
import com.altetia.dashboard.promos.beans.TrialBean
import com.altetia.databinding.FragmentPromosBinding
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.AnalyticsLogger
import com.altetia.others.Cons
import com.altetia.others.PromosCallBack
import com.altetia.others.Toaster
import com.altetia.others.UserTracker
import com.altetia.retrofit.RetrofitApi
import com.altetia.retrofit.RetrofitClient

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.stream.Collectors

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fragment listing promotions grouped by month. Its list fields are refilled on each resume and on
 * each promotions response, and the tap callback reads them.
 */
class PromosFragment : BaseFragment(){

    /**
     * Built from the fragment context in onViewCreated. The request and image methods read through
     * the static SharedPref.get() instead.
     */
    lateinit var sharedPref:SharedPref
    /**
     * Full promo list from the latest successful response, hidden promos included. It stays null
     * until the first successful response arrives.
     */
    var userList: List<PromoResponseBeans.Data>? = null
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var binding: FragmentPromosBinding
    /**
     * Maps a month key to the visible promos of that month. onViewCreated sets it to an empty
     * HashMap, so the lateinit is initialized before the first response replaces it.
     */
    lateinit var groupedListFuture: Map<String, List<PromoResponseBeans.Data>>

    private var pos = -1
    private val TAG = "PromosFragment"
    /**
     * Raw hidden_promo_id preference text read in onResume. It is only rewritten when the
     * preference is non-empty, so otherwise it keeps its earlier value.
     */
    var getHiddenPromoList:String = ""

    /**
     * Hidden promo ids parsed in onResume. onItemClick checks whether it has entries to choose
     * between filtering hidden ids and plain reordering.
     */
    val list = ArrayList<String>()
    /**
     * Promos from the latest response minus the hidden ones, in server order. The month groups
     * shown in the list are built from it.
     */
    val mData: MutableList<PromoResponseBeans.Data> = ArrayList()
    /**
     * Ids of every promo in the latest response, in server order, hidden ones included.
     * onItemClick filters or reorders it and then passes a copy to PromoCardsFragment.
     */
    val storeAllPromoId = ArrayList<String>()


    /**
     * Wires the refresh gesture, the view binding and the close button. binding must be set here
     * before any callback touches binding.progressBar. That holds because the first request starts
     * in onResume, which runs after this.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharedPref= SharedPref(context)
        swipeRefresh = view.findViewById(R.id.swipeRefresh)
        // The request is asynchronous, so clearing isRefreshing right after enqueueing stops the
        // spinner before the response arrives. The list is redrawn later by the response callback.
        swipeRefresh.setOnRefreshListener {
            callFutureAptApi()
            swipeRefresh.isRefreshing = false
        }
        binding = FragmentPromosBinding.bind(view)
        Log.d("List","====="+ mData )
        groupedListFuture = HashMap()
        // Closing does not pop this fragment; it switches the host's bottom navigation to the home
        // tab. A null activity makes the ?. chain do nothing.
        binding.closeScreen.setOnClickListener {

            ((activity as DashboardActivity?)?.bottomNav)?.selectedItemId = R.id.homeFragment
        }
    }
    /**
     * Runs every time the screen becomes visible again, so the hidden ids and the promo list are
     * reread each time.
     */
    override fun onResume() {
        super.onResume()
        // Each resume logs a screen view and a screen_name event, so every return to this screen
        // is counted again.
        AnalyticsLogger.logScreenView("Notification Screen", "PromosFragment")
        AnalyticsLogger.logEvent("screen_name", mapOf("screen_name" to "Notification Screen"))

        (activity as DashboardActivity?)?.bottomNav?.visibility = View.VISIBLE
        (activity as DashboardActivity?)?.indicator?.visibility = View.VISIBLE

        list.clear()
        // When nothing is stored, list stays empty after the clear above, which sends onItemClick
        // down its plain reordering branch.
        if(SharedPref.get().get("hidden_promo_id","").isNotEmpty())
        {
            getHiddenPromoList = SharedPref.get().get("hidden_promo_id","")
            // Strips brackets, parentheses and double quotes, then splits on commas. For example,
            // a stored ["A","B"] becomes the entries A and B. A stored [] becomes an empty string
            // that splits into one empty entry, so list is still non-empty.
            val stringObjects = getHiddenPromoList.replace(Regex("[\\[\\]\\(\\)]"), "").replace("\"","").split(",")
            list.clear()
            for (objStringNew in stringObjects) {

                list.add(objStringNew)
            }

        }
        // Requested on every resume, after list has been rebuilt. The response callback, not this
        // call, updates the RecyclerView.
        callFutureAptApi()
    }

    /**
     * Fetches the promotions for the stored tenant and location and rebuilds the month-grouped
     * list. progressBar is only hidden here, never shown. Every response, whatever its code, first
     * clears mData and storeAllPromoId.
     */
    private fun callFutureAptApi() {
        val accentColor: String? = SharedPref.get().get(
            "AccentColor",""
        )

        // Tints the progress bar with the stored accent color when one is set. Color.parseColor
        // accepts forms such as #RRGGBB or #AARRGGBB and throws IllegalArgumentException for other
        // text, which is not caught here.
        if (!accentColor.isNullOrEmpty()) {
            val color = Color.parseColor(SharedPref.get()["AccentColor", ""])
            binding.progressBar.indeterminateTintList = ColorStateList.valueOf(color)
        }

        // get base url from shared pref
        val baseURL = SharedPref.get()["baseURL",""]
        // A missing tenant or location id falls back to the literal key name, so the request still
        // goes out with that word in the path.
        val tennetId = SharedPref.get()["busTenId", "busTenId"]
        val locationId = SharedPref.get()["busLocId", "busLocId"]
        val secUrl = "Business/Promotions/$tennetId/$locationId"
        // baseURL is joined without a separator, so it must end with a slash. With tenant T1 and
        // location L2, the result is baseURL followed by Business/Promotions/T1/L2.
        val fullUrl = "$baseURL$secUrl"

        // On Android, Retrofit runs enqueue callbacks on the main thread, so they can touch
        // binding and the RecyclerView directly.
        RetrofitClient.getUserDetails().create(RetrofitApi::class.java).
        getPromos(fullUrl).
        enqueue(object : Callback<List<PromoResponseBeans.Data>> {
            override fun onResponse(
                call: Call<List<PromoResponseBeans.Data>>,
                response: Response<List<PromoResponseBeans.Data>>
            ) {
                // Both lists are cleared before anything else, even for error codes. After an
                // error they stay empty until the next successful response, while the adapter
                // already on screen keeps the groups it was given.
                mData.clear()
                storeAllPromoId.clear()
                binding.progressBar.visibility = View.GONE
                if (response.isSuccessful) {
                    // Logs the status code and the list's toString output before the body is used.
                    UserTracker.logUserInfo(
                        TAG,
                        "callFutureAptApi()",
                        UserTracker.ApiInfo(
                            responseCode = response.code(),
                            response = response.body().toString()
                        )
                    )
                    // userList holds the body as returned. An empty list shows tvNoData and leaves
                    // the current adapter untouched.
                    userList = response.body() as List<PromoResponseBeans.Data>?
                    if (userList!!.isNotEmpty()) {

                        // Every id is added, hidden ones too, in the order the server returned
                        // them. onItemClick does its own filtering against the hidden ids.
                        for (i in 0 until userList!!.size){
                            storeAllPromoId.add(userList!![i].id)

                        }
                        val existingPromo: MutableList<String> = mutableListOf()

                        // Gson needs a TypeToken to recover the generic List<String> type, because
                        // a plain class literal loses the element type to erasure.
                        val myType = object : TypeToken<List<String?>?>() {}.type

                        val hiddenPromoIds: String = SharedPref.get()["hidden_promo_id", ""]
                        // Here the preference is parsed as a JSON array, unlike the character
                        // stripping in onResume. Gson throws JsonSyntaxException for text that is
                        // not a JSON array of strings.
                        if (hiddenPromoIds != "") {
                            val promoIds: List<String> =
                                Gson().fromJson(hiddenPromoIds, myType)
                            existingPromo.addAll(promoIds)

                        }
                        // Keeps server order. With promos A, B, C and hidden ids [B], mData
                        // becomes A, C.
                        for (data in userList!!) {
                            if (!existingPromo.contains(data.id)) {
                                mData.add(data)
                            }
                        }

                        if(userList?.size!! < 1){
                            binding.tvNoData.visibility = View.VISIBLE
                        }
                        // Groups are built from mData, so hidden promos are left out, keyed by
                        // each item's getMonth value.
                        groupedListFuture = mData.stream().collect(
                            Collectors.groupingBy(PromoResponseBeans.Data::getMonth, Collectors.toList())
                        ) as Map<String, List<PromoResponseBeans.Data>>
                        // Month keys must be English month names followed by a four-digit year,
                        // matching the MMMM yyyy pattern in Locale.US. A key that does not parse
                        // makes the comparator throw ParseException.
                        val inputFormat = SimpleDateFormat("MMMM yyyy", Locale.US)
                        // compareByDescending on the parsed dates puts the latest month-year
                        // first, whatever order groupingBy produced.
                        val sortedGroupedList = groupedListFuture.toSortedMap(compareByDescending { monthYear ->
                            inputFormat.parse(monthYear)
                        })
                        // tvNoData is hidden whenever the response had at least one promo. It is
                        // only shown for an empty response.
                        binding.tvNoData.visibility = View.GONE
                        binding.rvPromos.layoutManager = LinearLayoutManager(context)
                        // A new adapter is built for each response from the sorted map and the
                        // shared onItemClick. Taps therefore always read this fragment's current
                        // list and storeAllPromoId.
                        binding.rvPromos.adapter = PromosAdapter(sortedGroupedList, onItemClick)
                        binding.rvPromos.adapter!!.notifyDataSetChanged()
                    } else {
                        binding.tvNoData.visibility = View.VISIBLE

                    }

                } else if (response.code() == 401) {
                    // A 401 and a 500 each get their own log message and helper call. Any other
                    // failing code is only logged, leaving the screen as it was except for the
                    // hidden progress bar.
                    UserTracker.logUserInfo(
                        TAG,
                        "callFutureAptApi()",
                        UserTracker.ApiInfo(response.code(), null, "Session Expired!")
                    )
                    // activity?.let skips the session helper when the fragment is no longer
                    // attached.
                    activity?.let { Error_401_Helper().unAuthenticated(it, "Session Expired!", true) }
                } else if (response.code() == 500) {
                    UserTracker.logUserInfo(
                        TAG,
                        "callFutureAptApi()",
                        UserTracker.ApiInfo(response.code(), null,
                            "Sorry for the inconvenience, Server is down!")
                    )
                    activity?.let { Error_401_Helper().ServicenotAvailable(it,"Sorry for the inconvenience, Server is down!", true) }
                    Toaster.shortToast("Sorry for the inconvenience, Server is down!")
                } else {
                    UserTracker.logUserInfo(
                        TAG,
                        "callFutureAptApi()",
                        UserTracker.ApiInfo(
                            response.code(),
                            null,
                            "Branding API Error #somethingWentWrong"
                        )
                    )
                }
            }
            // Network or conversion failures reach here instead of onResponse. Unlike onResponse,
            // this path leaves mData and storeAllPromoId with their previous contents.
            override fun onFailure(call: Call<List<PromoResponseBeans.Data>>, t: Throwable) {
                // log user failure api
                UserTracker.logUserInfo(
                    TAG,
                    "callFutureAptApi() => onFailure => ${t.message}"
                )
                if (swipeRefresh.isRefreshing)
                    swipeRefresh.isRefreshing = false
                binding.progressBar.visibility = View.GONE
            }
        })
    }


    /**
     * Tap handler given to each PromosAdapter. It builds the id list passed to PromoCardsFragment
     * with the id in r first. Which branch runs depends on whether list, the hidden ids from
     * onResume, has entries.
     */
    private val onItemClick =
        object : PromosCallBack<PromoResponseBeans.Data, String?> {
            override fun onSuccess(m: PromoResponseBeans.Data, r: String?) {
                // With hidden ids present, the id list is rebuilt as a set difference, so only
                // non-hidden ids reach PromoCardsFragment.
                if (!list.isNullOrEmpty()) {
                    try {
                        AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Promotion Selection - Notification Screen"))
                        val hSet1 = HashSet(storeAllPromoId)
                        Log.e("hSet1", "size====  ${hSet1.size}")

                        val hSet2 = HashSet(list)
                        Log.e("hSet2", "size====  ${hSet2.size}")

                        // Example: storeAllPromoId A, B, C, D and list B give hSetResult A, C, D.
                        // The result follows HashSet iteration order, not server order.
                        val hSetResult = HashSet<String>()
                        for (i in 0 until hSet1.size) {
                            if (hSet2.contains(hSet1.toArray()[i])) {
                                Log.e("match_found", "yes====  ${hSet1.toArray()[i]}")

                            } else {
                                Log.e("match_found", "no====  ${hSet1.toArray()[i]}")
                                hSetResult.add(hSet1.toArray()[i].toString())
                            }
                        }
                        // storeAllPromoId is refilled from the difference, with each id trimmed of
                        // surrounding whitespace.
                        storeAllPromoId.clear()
                        try {
                            for (i in 0 until hSetResult.size) {
                                val emtObj: String = hSetResult.toArray()[i].toString().trim()
                                storeAllPromoId.add(emtObj)
                            }
                            for (i in 0 until storeAllPromoId.size) {
                                println("Prev array: ${storeAllPromoId[i]}")
                            }
                            // Removing r and then inserting it at index 0 moves r to the front.
                            // With A, C, D and r = C, the list becomes C followed by A and D in
                            // set order. If r was not in the list, remove does nothing and r is
                            // still added. A null r adds nothing.
                            storeAllPromoId.remove(r)
                            if (r != null) {
                                storeAllPromoId.add(0, r)
                            }
                            for (i in 0 until storeAllPromoId.size) {
                                println("Originall array: ${storeAllPromoId[i]}")
                            }
                            // A copy is passed, so the clear below does not empty the list
                            // PromoCardsFragment received. requireActivity throws
                            // IllegalStateException when the fragment is detached, and the
                            // surrounding catch logs it.
                            FragMover.replaceFragStack(
                                requireActivity().supportFragmentManager,
                                PromoCardsFragment.newInstance(ArrayList(storeAllPromoId)),
                                R.id.fragment_container
                            )
                            // Cleared after navigating. The next promotions response refills it.
                            storeAllPromoId.clear()
                        } catch (e: Exception) {
                            Log.d("TAG", "Try to handle this exception: ${e.message}")
                        }
                    } catch (e: Exception) {
                        Log.d("TAG", "Try to handle this exception: ${e.message}")
                    }
                }
                else {
                    // With no hidden ids, every id from the response keeps server order and only r
                    // moves to the front: A, B, C with r = B gives B, A, C. Unlike the other
                    // branch, storeAllPromoId stays in this reordered state until the next
                    // response clears it.
                    for (i in 0 until storeAllPromoId.size) {
                        println("Prev array: ${storeAllPromoId[i]}")
                    }
                    storeAllPromoId.remove(r)
                    if (r != null) {
                        storeAllPromoId.add(0, r)
                    }
                    for (i in 0 until storeAllPromoId.size) {
                        println("Originall array: ${storeAllPromoId[i]}")
                    }
                    FragMover.replaceFragStack(
                        requireActivity().supportFragmentManager,
                        PromoCardsFragment.newInstance(ArrayList(storeAllPromoId)),
                        R.id.fragment_container
                    )
                }
            }

        }

    /**
     * Inflates fragment_promos without attaching it to the container. onViewCreated then binds
     * FragmentPromosBinding to this same view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_promos, container, false)
        return view
    }

    /**
     * Fetches one promotion's dialog content and opens it with showDialogNew. progressBar is shown
     * first and hidden on every response and on failure.
     */
    private fun getPromosDetailsById(promosId: String?) {
        binding.progressBar.visibility = View.VISIBLE
        val accentColor: String? = SharedPref.get().get(
            "AccentColor", ""
        )

        if (!accentColor.isNullOrEmpty()) {
            val color = Color.parseColor(SharedPref.get()["AccentColor", ""])
            binding.progressBar.indeterminateTintList = ColorStateList.valueOf(color)
        }

        // user_id is sent as the ClientId query parameter.
        val cliendID = SharedPref.get()["user_id",""] as String
        val baseURL = SharedPref.get()["baseURL",""]
        val tennet_ID = SharedPref.get()["busTenId", "busTenId"]
        val locatNet_ID = SharedPref.get()["busLocId", "busLocId"]
        // promosId is inserted right after Promotions with no separator added here. A null id is
        // rendered as the text null by the string template.
        val urlMain = "Business/Promotions$promosId"
        val full_Url = "$baseURL$urlMain/$tennet_ID/$locatNet_ID?ClientId=$cliendID"

        RetrofitClient.getUserDetails().create(RetrofitApi::class.java).
        getPromosById(full_Url).
        enqueue(object : Callback<TrialBean> {
            override fun onResponse(call: Call<TrialBean>, response: Response<TrialBean>) {
                binding.progressBar.visibility = View.GONE

                // Only a successful response with a non-null body opens the dialog. A 401 goes to
                // the session helper, and any other code just leaves the progress bar hidden.
                if (response.isSuccessful){
            if (response.body() != null) {
                showDialogNew(response.body() as TrialBean)
        Log.d("dfsdfsfff", "fsdfsdfsffds: ${response.body()}")
            }
                }
                else if (response.code() == 401) {
                    activity?.let {
                        Error_401_Helper().unAuthenticated(it,
                            "Session Expired!",
                            true
                        )
                    }
                }
            }

            override fun onFailure(call: Call<TrialBean>, t: Throwable) {
                binding.progressBar.visibility = View.GONE
                Log.d("onError","OnError on Promos by ID!: ${t.message}")
            }
        })
    }
    /**
     * Builds a full-screen dialog on a RelativeLayout root. The root gets either a gradient or a
     * downloaded background, a close view at the top end, and up to two views per element type,
     * placed by the server alignment codes. dialog.show runs after all views are added, and
     * downloaded images appear in their views later.
     */
    private fun showDialogNew(promosList: TrialBean) {
        val  layout = RelativeLayout(context)
        val drawable = GradientDrawable()


        // Missing gradient colors fall back to #179BC4 at the top and #AF48CE at the bottom. The
        // TOP_BOTTOM orientation below runs from the start color to the end color.
        val defaultColorBack = if (promosList.backgroundStartColor.isNullOrEmpty()) "#179BC4" else promosList.backgroundStartColor
        val defaultColorEnd = if (promosList.backgroundEndColor.isNullOrEmpty()) "#AF48CE" else promosList.backgroundEndColor

        val backColor = Color.parseColor("$defaultColorBack")
        val endColor = Color.parseColor("$defaultColorEnd")

        val gd = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(backColor, endColor)
        )


        // Each element type has a first and a second view: view_1 and view_4 for type 11045290,
        // image and image2 for type 11045291, and textView_1 and textView_2 for type 11045289. The
        // same six objects are reused for the whole loop.
        val view_1 = Button(context)
        val view_4 = Button(context)
        val image = ImageView(context)
        val image2 = ImageView(context)
        var textView_1 = TextView(context)
        var textView_2 = TextView(context)


        // Full-screen dialog showing the promo
        var dialog: Dialog = Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        // requestWindowFeature has to come before setContentView, because Android rejects window
        // feature requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The back key dismisses the dialog as well as the close view.
        dialog.setCancelable(true)
        dialog.setContentView(layout)


        // Create Custom Image Button within layout
        val close = ImageView(context)
        // The close view's id lets top-right elements be placed BELOW it so they do not cover it.
        close.setId(R.id.imageViewID)
        close.setBackgroundColor(Color.parseColor("#ed0c0c"))
        close.setOnClickListener {
            dialog.dismiss()
        }
        // RelativeLayout.LayoutParams sizes are in pixels, so the close view is 70 by 70 px at any
        // screen density. ALIGN_PARENT_END puts it in the top end corner.
        val lp = RelativeLayout.LayoutParams(70,70)
        close.setImageResource(R.drawable.ic_close_icon)
        close.setPadding(5, 5, 5, 5)
        lp.addRule(RelativeLayout.ALIGN_PARENT_END)
        layout.addView(close, lp)


        // param_1 and param_2 go with the first and second button, and param_5 and param_6 with
        // the first and second text view; all of these wrap content. param_3 gives the first image
        // full width and a 500 px height, and param_4 gives the second image a 500 by 500 px box.
        val param_1 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        val param_2 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        val param_3 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 500)
        val param_4 = RelativeLayout.LayoutParams(500, 500)
        val param_5 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        val param_6 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)


        // With a background image, the whole layout becomes a link to backgroundUrl and the
        // gradient is not applied. The image comes later from getCompleteImageURL, so the layout
        // has no background until that download finishes.
        if (promosList.backgroundImage != null && !promosList.backgroundImage.isBlank()) {
            layout.setOnClickListener {
                                // ACTION_VIEW lets Android choose any app that handles the URL.
                                // When no app can, the ActivityNotFoundException is logged and the
                                // tap does nothing else.
                                val openURLnew = Intent(Intent.ACTION_VIEW, Uri.parse(promosList.backgroundUrl))
                                try {
                                    startActivity(openURLnew)
                                } catch (e: ActivityNotFoundException) {
                                    UserTracker.logUserInfo(TAG, "showDialogNew() => no activity for " + promosList.backgroundUrl)
                                }
                            }
            getCompleteImageURL(promosList.backgroundImage, close, layout)
            Toaster.shortToast("Image found!")
        } else {
            layout.background = gd
        }

        // Any exception while building elements ends the loop, for example an
        // IllegalArgumentException from Color.parseColor on a malformed color. Views added before
        // it stay, and the dialog is still shown.
        try {
            if (promosList.elements.isNotEmpty()){
            val elementsList:List<TrialBean.Element> = promosList.elements
            // count is shared by all element types, and only the first-view branches raise it, so
            // it goes from 0 to 1 once. The first recognized element therefore lands in the first
            // view of its type, and every later element in the second view of its type. Example:
            // text, button, image gives textView_1, then view_4, then image2.
            var count = 0

            for (element in 0 until promosList.elements.size) {

                Log.d("dffffdffs", "Hey Buddy: ${elementsList[element].type}")
                // Type 11045290 elements fill Buttons. The type codes are compared as plain
                // integers.
                if(elementsList[element].type == 11045290){

                    // While count is 0, the first button's text and colors are set here and set
                    // again in the first-view branch below. Once count is 1, they are left alone.
                    if (count != 1) view_1.text = elementsList[element].displayText

                    // Missing button colors fall back to #179BC4 behind white text.
                    val backColor = if (elementsList[element].backgroundColor.isNullOrEmpty()) "#179BC4" else elementsList[element].backgroundColor
                    val foreColor = if (elementsList[element].textColor.isNullOrEmpty()) "#FFFFFF" else elementsList[element].textColor

                    val textColor = Color.parseColor("$foreColor")
                    val backgroundColor = Color.parseColor("$backColor")
                    if (count != 1) {
                        view_1.setTextColor(textColor)
                        view_1.setBackgroundColor(backgroundColor)
                    }

                        // Second button: fills view_4 and places it with param_2.
                        if (count == 1) {
                        view_4.text = elementsList[element].displayText
                        view_4.setPadding(15,10,15,10)
                        view_4.setTextColor(textColor)
                        // fontSize becomes the text size in sp, the unit that
                        // TextView.setTextSize(float) uses.
                        view_4.textSize = elementsList[element].fontSize.toFloat()
                        view_4.setBackgroundColor(backgroundColor)

                        // The bold-only call here is overridden by the italic check below, because
                        // both of its arms apply typefaceStyle. The final style is the bold and
                        // italic combination from typefaceStyle.
                        if (elementsList[element].fontBold) {
                            view_4.setTypeface(null,Typeface.BOLD)
                        } else {
                            view_4.setTypeface(null,Typeface.NORMAL)
                        }
                        if (elementsList[element].fontItalic) {
                            view_4.setTypeface(null,typefaceStyle(elementsList[element].fontBold, elementsList[element].fontItalic))
                        } else {
                            view_4.setTypeface(null,typefaceStyle(elementsList[element].fontBold, elementsList[element].fontItalic))
                        }

                        // Assigning paintFlags sets the underline flag alone, replacing the view's
                        // other paint flags rather than adding to them.
                        if (elementsList[element].fontUnderlined) {
                            view_4.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        } else {
                            view_4.setTypeface(null,typefaceStyle(elementsList[element].fontBold, elementsList[element].fontItalic))
                        }

                        // The vertical code picks the row and the text alignment code picks the
                        // column. addRule with one argument stores RelativeLayout.TRUE, which is
                        // -1, so the one- and two-argument calls below do the same thing.
                        // Unrecognized codes only log, leaving the view at the layout's top start.
                        when (elementsList[element].verticalAlignment) {
                            TOP_VIEW -> {
                                when (elementsList[element].textAlignment) {
                                    LEFT_VIEW -> {/* Box View alignment*/
                                        param_2.addRule(RelativeLayout.ALIGN_TOP)
                                        param_2.addRule(RelativeLayout.ALIGN_PARENT_LEFT)

                                    }
                                    CENTER_VIEW -> {

                                        param_2.addRule(RelativeLayout.ALIGN_TOP)
                                        param_2.addRule(RelativeLayout.CENTER_HORIZONTAL)
                                    }
                                    // Top-right views are placed BELOW the close view so they do
                                    // not sit under it at the top end.
                                    RIGHT_VIEW -> {

                                        param_2.addRule(RelativeLayout.ALIGN_TOP)
                                        param_2.addRule(RelativeLayout.BELOW, close.id)
                                        param_2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                    }
                                    else -> {
                                        Log.d("else case", "Something went wrong!, centerView")
                                    }
                                }
                            }
                            MIDDLE_VIEW -> {
                                when (elementsList[element].textAlignment) {
                                    LEFT_VIEW -> {/* Box View alignment*/
                                        param_2.addRule(RelativeLayout.CENTER_VERTICAL)
                                        param_2.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1)
                                    }
                                    CENTER_VIEW -> {

                                        param_2.addRule(RelativeLayout.CENTER_IN_PARENT,-1)
                                        param_2.addRule(RelativeLayout.CENTER_HORIZONTAL,-1)

                                    }
                                    RIGHT_VIEW -> {

                                        param_2.addRule(RelativeLayout.CENTER_VERTICAL,-1)
                                        param_2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1)
                                    }
                                    else -> {
                                        Log.d("else case", "Something went wrong!, centerView")
                                    }
                                }
                            }
                            BOTTOM_VIEW -> {
                                when (elementsList[element].textAlignment) {
                                    LEFT_VIEW -> {/* Box View alignment*/
                                        param_2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                        param_2.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1)
                                    }
                                    CENTER_VIEW -> {
                                        param_2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1)
                                        param_2.addRule(RelativeLayout.CENTER_HORIZONTAL,-1)
                                    }
                                    RIGHT_VIEW -> {
                                        param_2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1)
                                        param_2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1)
                                    }
                                    else -> {
                                        Log.d("else case", "Something went wrong!, centerView")
                                    }
                                }
                            }


                        }

                        // Attaches view_4 to the dialog layout with the rules collected in
                        // param_2.
                        layout.addView(view_4, param_2)
                    }
                    else {
                        // First button: fills view_1, places it with param_1 and then raises
                        // count.
                        view_1.text = elementsList[element].displayText
                        view_1.setPadding(15,10,15,10)
                        view_1.setTextColor(textColor)
                        view_1.textSize = elementsList[element].fontSize.toFloat()
                        view_1.setBackgroundColor(backgroundColor)

                        if (elementsList[element].fontBold) {
                            view_1.setTypeface(null,Typeface.BOLD)
                        } else {
                            view_1.setTypeface(null,Typeface.NORMAL)
                        }
                        if (elementsList[element].fontItalic) {
                            view_1.setTypeface(null,typefaceStyle(elementsList[element].fontBold, elementsList[element].fontItalic))
                        } else {
                            view_1.setTypeface(null,typefaceStyle(elementsList[element].fontBold, elementsList[element].fontItalic))
                        }

                        if (elementsList[element].fontUnderlined) {
                            view_1.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        } else {
                            view_1.setTypeface(null,typefaceStyle(elementsList[element].fontBold, elementsList[element].fontItalic))
                        }

                        when (elementsList[element].verticalAlignment) {
                            TOP_VIEW -> {
                                when (elementsList[element].textAlignment) {
                                    LEFT_VIEW -> {/* Box View alignment*/
                                        param_1.addRule(RelativeLayout.ALIGN_TOP)
                                        param_1.addRule(RelativeLayout.ALIGN_PARENT_LEFT)

                                    }
                                    CENTER_VIEW -> {

                                        param_1.addRule(RelativeLayout.ALIGN_TOP)
                                        param_1.addRule(RelativeLayout.CENTER_HORIZONTAL)
                                    }
                                    RIGHT_VIEW -> {

                                        param_1.addRule(RelativeLayout.ALIGN_TOP)
                                        param_1.addRule(RelativeLayout.BELOW, close.id)
                                        param_1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                    }
                                    else -> {
                                        Log.d("else case", "Something went wrong!, centerView")
                                    }
                                }
                            }
                            MIDDLE_VIEW -> {
                                when (elementsList[element].textAlignment) {
                                    LEFT_VIEW -> {/* Box View alignment*/
                                        param_1.addRule(RelativeLayout.CENTER_VERTICAL)
                                        param_1.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1)
                                    }
                                    CENTER_VIEW -> {

                                        param_1.addRule(RelativeLayout.CENTER_IN_PARENT,-1)
                                        param_1.addRule(RelativeLayout.CENTER_HORIZONTAL,-1)

                                    }
                                    RIGHT_VIEW -> {

                                        param_1.addRule(RelativeLayout.CENTER_VERTICAL,-1)
                                        param_1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1)
                                    }
                                    else -> {
                                        Log.d("else case", "Something went wrong!, centerView")
                                    }
                                }
                            }
                            BOTTOM_VIEW -> {
                                when (elementsList[element].textAlignment) {
                                    LEFT_VIEW -> {/* Box View alignment*/
                                        param_1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                        param_1.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1)
                                    }
                                    CENTER_VIEW -> {
                                        param_1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1)
                                        param_1.addRule(RelativeLayout.CENTER_HORIZONTAL,-1)
                                    }
                                    RIGHT_VIEW -> {
                                        param_1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1)
                                        param_1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1)
                                    }
                                    else -> {
                                        Log.d("else case", "Something went wrong!, centerView")
                                    }
                                }
                            }
                        }
                        layout.addView(view_1, param_1)

                        // Count the first element so the next one uses the second view
                        count++
                    }
                }
                else if(elementsList[element].type == 11045291) {
                    // Type 11045291 elements are images. The second goes to image2 via
                    // getMiniImage2URL, and the first goes to image via getMiniImageURL. A null or
                    // blank image name skips the download, but the empty ImageView is still added.
                    if (count == 1) {
                        if (elementsList[element].image != null && !elementsList[element].image.isBlank()) {
                            getMiniImage2URL(image2, elementsList[element].image)
                        }
                        when (elementsList[element].verticalAlignment) {
                            TOP_VIEW -> {
                                when (elementsList[element].textAlignment) {
                                    LEFT_VIEW -> {/* Box View alignment*/
                                        param_4.addRule(RelativeLayout.ALIGN_TOP)
                                        param_4.addRule(RelativeLayout.ALIGN_PARENT_LEFT)

                                    }
                                    CENTER_VIEW -> {

                                        param_4.addRule(RelativeLayout.ALIGN_TOP)
                                        param_4.addRule(RelativeLayout.CENTER_HORIZONTAL)
                                    }
                                    RIGHT_VIEW -> {

                                        param_4.addRule(RelativeLayout.ALIGN_TOP)
                                        param_4.addRule(RelativeLayout.BELOW, close.id)
                                        param_4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                    }
                                    else -> {
                                        Log.d("else case", "Something went wrong!, centerView")
                                    }
                                }
                            }
                            MIDDLE_VIEW -> {
                                when (elementsList[element].textAlignment) {
                                    LEFT_VIEW -> {/* Box View alignment*/
                                        param_4.addRule(RelativeLayout.CENTER_VERTICAL)
                                        param_4.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1)
                                    }
                                    CENTER_VIEW -> {

                                        param_4.addRule(RelativeLayout.CENTER_IN_PARENT,-1)
                                        param_4.addRule(RelativeLayout.CENTER_HORIZONTAL,-1)

                                    }
                                    RIGHT_VIEW -> {

                                        param_4.addRule(RelativeLayout.CENTER_VERTICAL,-1)
                                        param_4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1)
                                    }
                                    else -> {
                                        Log.d("else case", "Something went wrong!, centerView")
                                    }
                                }
                            }
                            BOTTOM_VIEW -> {
                                when (elementsList[element].textAlignment) {
                                    LEFT_VIEW -> {/* Box View alignment*/
                                        param_4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                        param_4.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1)
                                    }
                                    CENTER_VIEW -> {
                                        param_4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1)
                                        param_4.addRule(RelativeLayout.CENTER_HORIZONTAL,-1)
                                    }
                                    RIGHT_VIEW -> {
                                        param_4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1)
                                        param_4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1)
                                    }
                                    else -> {
                                        Log.d("else case", "Something went wrong!, centerView")
                                    }
                                }

                            }

                        }
                        // image2 is added empty now and shows its bitmap once the download
                        // callback sets it.
                        layout.addView(image2, param_4)
                        Log.d("ldkjdjjj", "sdasdasdasdad")
                    } else {
                        // First image: fetched by getMiniImageURL, placed with param_3, and then
                        // count is raised.
                        if (elementsList[element].image != null && !elementsList[element].image.isBlank()) {
                            getMiniImageURL(image, elementsList[element].image)
                        }

                        when (elementsList[element].verticalAlignment) {
                            TOP_VIEW -> {
                                when (elementsList[element].textAlignment) {
                                    LEFT_VIEW -> {/* Box View alignment*/
                                        param_3.addRule(RelativeLayout.ALIGN_TOP)
                                        param_3.addRule(RelativeLayout.ALIGN_PARENT_LEFT)

                                    }
                                    CENTER_VIEW -> {

                                        param_3.addRule(RelativeLayout.ALIGN_TOP)
                                        param_3.addRule(RelativeLayout.CENTER_HORIZONTAL)
                                    }
                                    RIGHT_VIEW -> {

                                        param_3.addRule(RelativeLayout.ALIGN_TOP)
                                        param_3.addRule(RelativeLayout.BELOW, close.id)
                                        param_3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                    }
                                    else -> {
                                        Log.d("else case", "Something went wrong!, centerView")
                                    }
                                }
                            }
                            MIDDLE_VIEW -> {
                                when (elementsList[element].textAlignment) {
                                    LEFT_VIEW -> {/* Box View alignment*/
                                        param_3.addRule(RelativeLayout.CENTER_VERTICAL)
                                        param_3.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1)
                                    }
                                    CENTER_VIEW -> {

                                        param_3.addRule(RelativeLayout.CENTER_IN_PARENT,-1)
                                        param_3.addRule(RelativeLayout.CENTER_HORIZONTAL,-1)

                                    }
                                    RIGHT_VIEW -> {

                                        param_3.addRule(RelativeLayout.CENTER_VERTICAL,-1)
                                        param_3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1)
                                    }
                                    else -> {
                                        Log.d("else case", "Something went wrong!, centerView")
                                    }
                                }
                            }
                            BOTTOM_VIEW -> {
                                when (elementsList[element].textAlignment) {
                                    LEFT_VIEW -> {/* Box View alignment*/
                                        param_3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                        param_3.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1)
                                    }
                                    CENTER_VIEW -> {
                                        param_3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1)
                                        param_3.addRule(RelativeLayout.CENTER_HORIZONTAL,-1)
                                    }
                                    RIGHT_VIEW -> {
                                        param_3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1)
                                        param_3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1)
                                    }
                                    else -> {
                                        Log.d("else case", "Something went wrong!, centerView")
                                    }
                                }
                            }
                        }
                        layout.addView(image, param_3)

                        // Count the first element so the next one uses the second view
                        count++
                    }
                }
                else if(elementsList[element].type == 11045289) {
                    // Type 11045289 elements are text views, with the same color defaults as
                    // buttons. Colors are parsed before the slot is chosen, so a malformed color
                    // ends the loop for either slot.
                    val backColor = if (elementsList[element].backgroundColor.isNullOrEmpty()) "#179BC4" else elementsList[element].backgroundColor
                    val foreColor = if (elementsList[element].textColor.isNullOrEmpty()) "#FFFFFF" else elementsList[element].textColor

                    val textColor = Color.parseColor("$foreColor")
                    val backgroundColor = Color.parseColor("$backColor")

                    // Second text: fills textView_2 and places it with param_6.
                    if (count == 1) {
                        textView_2.text = elementsList[element].displayText
                        textView_2.setPadding(15,10,15,10)
                        textView_2.setTextColor(textColor)
                        textView_2.textSize = elementsList[element].fontSize.toFloat()
                        textView_2.setBackgroundColor(backgroundColor)

                        if (elementsList[element].fontBold) {
                            textView_2.setTypeface(null,Typeface.BOLD)
                        } else {
                            textView_2.setTypeface(null,Typeface.NORMAL)
                        }
                        if (elementsList[element].fontItalic) {
                            textView_2.setTypeface(null,typefaceStyle(elementsList[element].fontBold, elementsList[element].fontItalic))
                        } else {
                            textView_2.setTypeface(null,typefaceStyle(elementsList[element].fontBold, elementsList[element].fontItalic))
                        }

                        if (elementsList[element].fontUnderlined) {
                            textView_2.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        } else {
                            textView_2.setTypeface(null,typefaceStyle(elementsList[element].fontBold, elementsList[element].fontItalic))
                        }

                        when (elementsList[element].verticalAlignment) {
                            TOP_VIEW -> {
                                when (elementsList[element].textAlignment) {
                                    LEFT_VIEW -> {/* Box View alignment*/
                                        param_6.addRule(RelativeLayout.ALIGN_TOP)
                                        param_6.addRule(RelativeLayout.ALIGN_PARENT_LEFT)

                                    }
                                    CENTER_VIEW -> {

                                        param_6.addRule(RelativeLayout.ALIGN_TOP)
                                        param_6.addRule(RelativeLayout.CENTER_HORIZONTAL)
                                    }
                                    RIGHT_VIEW -> {

                                        param_6.addRule(RelativeLayout.ALIGN_TOP)
                                        param_6.addRule(RelativeLayout.BELOW, close.id)
                                        param_6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                    }
                                    else -> {
                                        Log.d("else case", "Something went wrong!, centerView")
                                    }
                                }
                            }
                            MIDDLE_VIEW -> {
                                when (elementsList[element].textAlignment) {
                                    LEFT_VIEW -> {/* Box View alignment*/
                                        param_6.addRule(RelativeLayout.CENTER_VERTICAL)
                                        param_6.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1)
                                    }
                                    CENTER_VIEW -> {

                                        param_6.addRule(RelativeLayout.CENTER_IN_PARENT,-1)
                                        param_6.addRule(RelativeLayout.CENTER_HORIZONTAL,-1)

                                    }
                                    RIGHT_VIEW -> {

                                        param_6.addRule(RelativeLayout.CENTER_VERTICAL,-1)
                                        param_6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1)
                                    }
                                    else -> {
                                        Log.d("else case", "Something went wrong!, centerView")
                                    }
                                }
                            }
                            BOTTOM_VIEW -> {
                                when (elementsList[element].textAlignment) {
                                    LEFT_VIEW -> {/* Box View alignment*/
                                        param_6.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                        param_6.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1)
                                    }
                                    CENTER_VIEW -> {
                                        param_6.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1)
                                        param_6.addRule(RelativeLayout.CENTER_HORIZONTAL,-1)
                                    }
                                    RIGHT_VIEW -> {
                                        param_6.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1)
                                        param_6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1)
                                    }
                                    else -> {
                                        Log.d("else case", "Something went wrong!, centerView")
                                    }
                                }
                            }


                        }

                        layout.addView(textView_2, param_6)
                        Log.d("ldkjdjjj", "sdasdasdasdad")
                    }
                    else {
                        // First text: fills textView_1, places it with param_5 and then raises
                        // count.
                        textView_1.text = elementsList[element].displayText
                        textView_1.setPadding(15,10,15,10)
                        textView_1.setTextColor(textColor)
                        textView_1.textSize = elementsList[element].fontSize.toFloat()
                        textView_1.setBackgroundColor(backgroundColor)

                        if (elementsList[element].fontBold) {
                            textView_1.setTypeface(null,Typeface.BOLD)
                        } else {
                            textView_1.setTypeface(null,Typeface.NORMAL)
                        }
                        if (elementsList[element].fontItalic) {
                            textView_1.setTypeface(null,typefaceStyle(elementsList[element].fontBold, elementsList[element].fontItalic))
                        } else {
                            textView_1.setTypeface(null,typefaceStyle(elementsList[element].fontBold, elementsList[element].fontItalic))
                        }

                        if (elementsList[element].fontUnderlined) {
                            textView_1.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        } else {
                            textView_1.setTypeface(null,typefaceStyle(elementsList[element].fontBold, elementsList[element].fontItalic))
                        }

                        when (elementsList[element].verticalAlignment) {
                            TOP_VIEW -> {
                                when (elementsList[element].textAlignment) {
                                    LEFT_VIEW -> {/* Box View alignment*/
                                        param_5.addRule(RelativeLayout.ALIGN_TOP)
                                        param_5.addRule(RelativeLayout.ALIGN_PARENT_LEFT)

                                    }
                                    CENTER_VIEW -> {

                                        param_5.addRule(RelativeLayout.ALIGN_TOP)
                                        param_5.addRule(RelativeLayout.CENTER_HORIZONTAL)
                                    }
                                    RIGHT_VIEW -> {

                                        param_5.addRule(RelativeLayout.ALIGN_TOP)
                                        param_5.addRule(RelativeLayout.BELOW, close.id)
                                        param_5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                    }
                                    else -> {
                                        Log.d("else case", "Something went wrong!, centerView")
                                    }
                                }
                            }
                            MIDDLE_VIEW -> {
                                when (elementsList[element].textAlignment) {
                                    LEFT_VIEW -> {/* Box View alignment*/
                                        param_5.addRule(RelativeLayout.CENTER_VERTICAL)
                                        param_5.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1)
                                    }
                                    CENTER_VIEW -> {

                                        param_5.addRule(RelativeLayout.CENTER_IN_PARENT,-1)
                                        param_5.addRule(RelativeLayout.CENTER_HORIZONTAL,-1)

                                    }
                                    RIGHT_VIEW -> {

                                        param_5.addRule(RelativeLayout.CENTER_VERTICAL,-1)
                                        param_5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1)
                                    }
                                    else -> {
                                        Log.d("else case", "Something went wrong!, centerView")
                                    }
                                }
                            }
                            BOTTOM_VIEW -> {
                                when (elementsList[element].textAlignment) {
                                    LEFT_VIEW -> {/* Box View alignment*/
                                        param_5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                        param_5.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1)
                                    }
                                    CENTER_VIEW -> {
                                        param_5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1)
                                        param_5.addRule(RelativeLayout.CENTER_HORIZONTAL,-1)
                                    }
                                    RIGHT_VIEW -> {
                                        param_5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1)
                                        param_5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1)
                                    }
                                    else -> {
                                        Log.d("else case", "Something went wrong!, centerView")
                                    }
                                }
                            }
                        }

                        layout.addView(textView_1, param_5)

                        // Count the first element so the next one uses the second view
                        count++
                    }
                }
                else{
                    // An unrecognized type shows a toast for each such element and leaves count
                    // unchanged, so the next recognized element still gets a first view.
                    Toaster.shortToast("Something went wrong buddy!")
                }
            }
            }else{
            // With an empty elements list, textView_1 shows a fixed message in white on green,
            // centered in the layout.
            textView_1.text = "Content or Views not found!"
            textView_1.setBackgroundColor(Color.parseColor("#467537"))
            textView_1.setTextColor(Color.parseColor("#FFFFFF"))
                textView_1.textSize = 20f
            param_5.addRule(RelativeLayout.CENTER_VERTICAL)
            param_5.addRule(RelativeLayout.CENTER_HORIZONTAL,-1)
            layout.addView(textView_1, param_5)
        }

        }
        catch (e:Exception){
            Log.d("no. of element","There is no element into this list!! :${e.message}")
        }
        // Shown after building, even when the loop stopped on an exception. The image downloads
        // started above update their views afterwards.
        dialog.show()
    }





    // Loads a promo image for the second image element
    private fun getMiniImage2URL(image2: ImageView, backgroundImage: String?) {
        // The URL is baseURL, then storage/Promotion, the busLocId preference, the image name and
        // Formated, followed by the ClientId and MimeType=image/png query. A missing busLocId
        // falls back to its own key name.
        val tennet_ID = SharedPref.get()["busLocId", "busLocId"]
        val baseURL = SharedPref.get()["baseURL",""]
        val location = SharedPref.get()["busLocId", "busLocId"]
        val cliendID = SharedPref.get()["user_id",""] as String

        val location_url = "storage/Promotion/$location"
        val completeURL ="$baseURL$location_url/$backgroundImage/"+"Formated?ClientId=$cliendID&MimeType=image/png "

        RetrofitClient.getNewUserApi().
        getPromosbackgroundImage(completeURL).
        enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    // Logging calls ResponseBody.toString, which describes the object without
                    // reading it, so the stream is still unread for the decoding below.
                    UserTracker.logUserInfo(
                        TAG,
                        "getMiniImage2URL()",
                        UserTracker.ApiInfo(
                            responseCode = response.code(),
                            response = response.body().toString()
                        )
                    )
                    // use closes the body after decoding. BitmapFactory.decodeStream returns null
                    // for data it cannot decode, and setImageBitmap(null) leaves the view without
                    // an image.
                    val bmp = response.body()?.use { BitmapFactory.decodeStream(it.byteStream()) }
                    image2.setImageBitmap(bmp)

                } else if (response.code() == 500) {
                    // A 500 from an image download shows the same outage helper and toast as the
                    // list request, once for each failing image.
                    UserTracker.logUserInfo(
                        TAG,
                        "getMiniImage2URL()",
                        UserTracker.ApiInfo(response.code(), null,
                            "Sorry for the inconvenience, Server is down!")
                    )
                    activity?.let { Error_401_Helper().ServicenotAvailable(it,"Sorry for the inconvenience, Server is down!", true) }
                    Toaster.shortToast("Sorry for the inconvenience, Server is down!")
                } else {
                    UserTracker.logUserInfo(
                        TAG,
                        "getMiniImage2URL()",
                        UserTracker.ApiInfo(
                            response.code(),
                            null,
                            "Branding API Error #somethingWentWrong"
                        )
                    )
                }
            }

            // A failed download is only logged, and the ImageView stays empty.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // log user failure api
                UserTracker.logUserInfo(
                    TAG,
                    "getMiniImage2URL() => onFailure => ${t.message}"
                )
            }
        })


    }
    /**
     * Same download as getMiniImage2URL, except the path segment after storage/Promotion is the
     * constant Cons.TENNET_ID rather than a preference. The result goes into the first image view.
     */
    private fun getMiniImageURL(image: ImageView, backgroundImage: String?) {
        val baseURL = SharedPref.get()["baseURL",""]
        val tennet_ID = Cons.TENNET_ID
        val cliendID = SharedPref.get()["user_id",""] as String
        val url = "storage/Promotion/$tennet_ID"
        val completeURL = "$baseURL$url/$backgroundImage/"+"Formated?ClientId=$cliendID&MimeType=image/png "

        RetrofitClient.getNewUserApi().
        getPromosbackgroundImage(completeURL).
        enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    UserTracker.logUserInfo(
                        TAG,
                        "getMiniImageURL()",
                        UserTracker.ApiInfo(
                            responseCode = response.code(),
                            response = response.body().toString()
                        )
                    )
                    val bmp = response.body()?.use { BitmapFactory.decodeStream(it.byteStream()) }
                    image.setImageBitmap(bmp)
                } else if (response.code() == 500) {
                    UserTracker.logUserInfo(
                        TAG,
                        "getMiniImageURL()",
                        UserTracker.ApiInfo(response.code(), null,
                            "Sorry for the inconvenience, Server is down!")
                    )
                    activity?.let { Error_401_Helper().ServicenotAvailable(it,"Sorry for the inconvenience, Server is down!", true) }
                    Toaster.shortToast("Sorry for the inconvenience, Server is down!")

                } else {
                    UserTracker.logUserInfo(
                        TAG,
                        "getMiniImageURL()",
                        UserTracker.ApiInfo(
                            response.code(),
                            null,
                            "Branding API Error #somethingWentWrong"
                        )
                    )
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // log user failure api
                UserTracker.logUserInfo(
                    TAG,
                    "getMiniImageURL() => onFailure => ${t.message}"
                )
            }
        })

    }
    /**
     * Downloads the promo background and sets it as the dialog layout's background. The path uses
     * storage/Promotion/Background followed by the busTenId preference.
     */
    private fun getCompleteImageURL(backgroundImage: String?, imageView: ImageView, layout:RelativeLayout) {

        val baseURL = SharedPref.get()["baseURL",""]
        val tennet_ID = SharedPref.get()["busTenId", "busTenId"]
        val cliendID = SharedPref.get()["user_id",""] as String

        val url = "storage/Promotion/Background/$tennet_ID"
        val completeURL ="$baseURL$url/$backgroundImage/"+"Formated?ClientId=$cliendID&MimeType=image/png "


        RetrofitClient.getNewUserApi().
        getPromosbackgroundImage(completeURL).
        enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    UserTracker.logUserInfo(
                        TAG,
                        "getCompleteImageURL()",
                        UserTracker.ApiInfo(
                            responseCode = response.code(),
                            response = response.body().toString()
                        )
                    )
                    // The decoded bitmap is wrapped in a BitmapDrawable that replaces the layout
                    // background. If decoding returned null, the drawable draws nothing.
                    val bmp = response.body()?.use { BitmapFactory.decodeStream(it.byteStream()) }
                    val drawable: Drawable = BitmapDrawable(bmp)
                    layout.background = drawable

                } else if (response.code() == 500) {
                    UserTracker.logUserInfo(
                        TAG,
                        "getCompleteImageURL()",
                        UserTracker.ApiInfo(response.code(), null,
                            "Sorry for the inconvenience, Server is down!")
                    )
                    activity?.let { Error_401_Helper().ServicenotAvailable(it,"Sorry for the inconvenience, Server is down!", true) }
                    Toaster.shortToast("Sorry for the inconvenience, Server is down!")

                } else {
                    UserTracker.logUserInfo(
                        TAG,
                        "getCompleteImageURL()",
                        UserTracker.ApiInfo(
                            response.code(),
                            null,
                            "Branding API Error #somethingWentWrong"
                        )
                    )
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // log user failure api
                UserTracker.logUserInfo(
                    TAG,
                    "getCompleteImageURL() => onFailure => ${t.message}"
                )
            }
        })

    }

    /**
     * Combines style flags: bold gives Typeface.BOLD (1) and italic gives Typeface.ITALIC (2).
     * Both together give 3, which equals Typeface.BOLD_ITALIC, and neither gives 0,
     * Typeface.NORMAL.
     */
    private fun typefaceStyle(bold: Boolean, italic: Boolean): Int =
        (if (bold) Typeface.BOLD else 0) or (if (italic) Typeface.ITALIC else 0)

    /**
     * Holds the argument keys used by newInstance and the alignment codes that each element's
     * verticalAlignment and textAlignment are compared against.
     */
    companion object {
        private const val EXTRA_CREATE_REPORT = "extra.report"
        private const val EXTRA_DATA = "extra.data"

        // Vertical alignment codes sent by the server
        private const val TOP_VIEW = 11045210
        private const val MIDDLE_VIEW = 11045211
        private const val BOTTOM_VIEW = 11045212

        // Horizontal alignment codes sent by the server
        private const val LEFT_VIEW = 11045214
        private const val CENTER_VIEW = 11045215
        private const val RIGHT_VIEW = 11045216

        // Creates the fragment with pos stored under extra.data and createReport under
        // extra.report in its arguments bundle.
        fun newInstance(pos: Int,createReport: Boolean): PromosFragment {
            val f = PromosFragment()
            val args = Bundle()
            args.putInt(EXTRA_DATA, pos)
            args.putBoolean(EXTRA_CREATE_REPORT, createReport)
            f.setArguments(args)
            return f
        }

    }

}
