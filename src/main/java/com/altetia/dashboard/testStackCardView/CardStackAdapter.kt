/*
 * Shows each Spot as a promotion card in a RecyclerView and lays out the card's content from a
 * promotion fetched from the server. Binding a card starts an asynchronous request by promotion
 * id, and its callback passes the result to showDialogNew, which fills the holder's RelativeLayout
 * with a background and stacked text, button and image views. Images arrive through separate
 * loader methods that decode the raw response body into a bitmap and set it when it arrives. Taps
 * go through companion handlers to HitImpressionCount, which reports the action and opens a link
 * only after the report succeeds. Hidden promotions are kept as a JSON list of ids in SharedPref
 * under hidden_promo_id, written by the hide box and read back on each layout.
 */
package com.altetia.dashboard.testStackCardView

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.altetia.R
import com.altetia.base.Error_401_Helper
import com.altetia.dashboard.promos.beans.TrialBean
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.Cons
import com.altetia.others.Toaster
import com.altetia.others.UserTracker
import com.altetia.retrofit.RetrofitApi
import com.altetia.retrofit.RetrofitClient
import java.lang.reflect.Type
import java.util.Locale
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The promotion cards of the promotions screen, one per Spot. Each card loads its promotion and
 * builds it in place: background, text, buttons and images, with taps reported to the server.
 */
class CardStackAdapter(
    private var spots: List<Spot> = ArrayList(),
    private val onCloseClick: () -> Unit
) : RecyclerView.Adapter<CardStackAdapter.ViewHolder>() {

    /**
     * Used as the log tag and also as the view tag that marks the stacks showDialogNew adds to a
     * card, so that the next bind of the same card can find and remove them.
     */
    private val TAG = "CardStackAdapter"
    /**
     * Set in onCreateViewHolder; it holds nothing before the first holder is created.
     */
    lateinit var inflater: LayoutInflater
    /**
     * Taken from the parent of the latest onCreateViewHolder call and used when building views and
     * in the callbacks; the status 500 branches cast it to Activity, so the RecyclerView must live
     * in an Activity context or that cast throws ClassCastException.
     */
    lateinit var context: Context

    /**
     * Captures context and inflater before inflating, because the bind and network code reads both
     * fields later. The card is inflated with attachToRoot false, since the RecyclerView attaches
     * holder views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        inflater = LayoutInflater.from(parent.context)
        Log.d("promo sizee", spots.size.toString() + "")

        return ViewHolder(
            inflater.inflate(
                R.layout.dialog_promo_for_card_stack_adapter,
                parent, false
            )
        )
    }

    /**
     * Wires the close and hide controls, then starts the promotion request; the card's content is
     * built only later, in the response callback, so a freshly bound card shows whatever the
     * holder last held until the response arrives.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val promo = spots[position]
        Log.d("promo namee", promo.name.toString() + "")
        // Only calls the supplied callback; the spots list and the adapter are not changed here.
        holder.imClose.setOnClickListener {
            onCloseClick()
        }

        holder.cbHidePromo.setOnClickListener {
            // Checking the box stores this promo's id once; unchecking removes it.
            run {
                // Update this promo's id in the stored list of hidden promo ids
                val qList: ArrayList<Any?> = ArrayList()
                // Gson needs this TypeToken to know the JSON should become an ArrayList rather
                // than a raw object.
                val type2: Type = object : TypeToken<ArrayList<Any?>?>() {}.type
                // An empty stored value means no list has been saved yet, so parsing is skipped
                // and the list starts empty.
                val s: String = SharedPref.get()["hidden_promo_id", ""]
                if (s != "") {
                    val strArr: ArrayList<String> = Gson().fromJson(s, type2)
                    qList.addAll(strArr)
                }
                // All copies of the id are removed first and it is added back only when checked.
                // With stored [a, b], checking b gives [a, b] and unchecking gives [a].
                promo?.let { qList.removeAll { id -> id == it.id }; if (holder.cbHidePromo.isChecked) qList.add(it.id) }

                // The whole list is written back on every tap, including when it has become empty.
                SharedPref.get().setList("hidden_promo_id", qList)
                // Only checking shows a toast; unchecking updates the stored list silently.
                if (holder.cbHidePromo.isChecked) Toaster.shortToast("Promo Hidden")
            }
        }

        // Tenant and location ids come from SharedPref and fall back to the Cons values when
        // nothing is stored.
        var baseURL = SharedPref.get()["baseURL", ""]
        val bindPID= promo?.id
        val tennetId = SharedPref.get()["busTenId", Cons.TENNET_ID]
        val brandId = SharedPref.get()["busLocId", Cons.LOCATION_ID]
        val userId = SharedPref.get()["user_id"]

        // With baseURL "X/", promo id P1, tenant T, brand B and user U this gives
        // "X/Business/Promotion/P1/T/B/?ClientId=U"; baseURL must end with a slash for the path to
        // join.
        val dataDeeplink= "${baseURL}Business/Promotion/$bindPID/$tennetId/$brandId/?ClientId=$userId"

        val getSpecificPromoDeeplink = RetrofitClient.getUserDetails().create(RetrofitApi::class.java)

        // getPromosById takes the full URL; HitImpressionCount reuses the same call with an action
        // URL.
        val modelDeepLink = getSpecificPromoDeeplink.getPromosById(dataDeeplink)
        // The callback runs after the request completes, by which time the holder may have been
        // rebound to another position, which is why the position check below is made.
        modelDeepLink.enqueue(object : Callback<TrialBean?> {
            override fun onResponse(call: Call<TrialBean?>, response: Response<TrialBean?>) {
                if (response.isSuccessful) {
                    UserTracker.logUserInfo(
                        TAG, "loginRequest()", UserTracker.ApiInfo(
                            response.code(),
                            "" + response.body()
                        )
                    )
                    // The dialog is shown only when the body is present and the holder still
                    // shows this position. A successful empty response shows nothing.
                    if (response.body() != null && holder.adapterPosition == position) {
                        promo?.let {

                            // The holder's own views are passed so the promotion is built into
                            // this card's layout, spinner and hide box.
                            showDialogNew(response.body()!!,holder.rlBGOtherContentMain,promo.id,holder.progressBar,holder.cbHidePromo)

                        }
                    }
                }else if (response.code() == 500) {
                    UserTracker.logUserInfo(
                        TAG,
                        "loginRequest()",
                        UserTracker.ApiInfo(
                            response.code(),
                            null,
                            "Sorry for the inconvenience, Server is down!"
                        )
                    )

                    // Requires context to be an Activity, otherwise the cast throws.
                    Error_401_Helper().ServicenotAvailable(context as Activity,
                        "Sorry for the inconvenience, Server is down!", true)
                    Toaster.shortToast("Sorry for the inconvenience, Server is down!")
                }else {
                    UserTracker.logUserInfo(
                        TAG, "loginRequest()", UserTracker.ApiInfo(
                            response.code(),
                            null,
                            "Branding API Error #somethingWentWrong"
                        )
                    )
                }
            }
            // A failed request is only logged; the card keeps whatever content and spinner state
            // it had.
            override fun onFailure(call: Call<TrialBean?>, t: Throwable) {
                UserTracker.logUserInfo(TAG, "loginRequest() => onFailure => ${t.message}")
            }
        })

    }

    /**
     * Loads the third image of a promotion (imageCount 2 in showDialogNew). The URL uses
     * Cons.TENNET_ID rather than the stored busTenId, and the bitmap is set on the given view
     * whenever the response arrives.
     */
    @Suppress("DEPRECATION")
    private fun getMiniImage2URL3(image3: ImageView, image: String) {
        RetrofitClient.getNewUserApi().getPromosbackgroundImage("${SharedPref.get()["baseURL", ""]}storage/Promotion/${Cons.TENNET_ID}/${image}/Formated?ClientId=${SharedPref.get()["user_id", ""]}&MimeType=image/png ")
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (response.isSuccessful) {
                        UserTracker.logUserInfo(
                            TAG, "getMiniImage2URL3()",
                            UserTracker.ApiInfo(response.code(), response.body().toString())
                        )
                        Log.d("getMiniImage2URL3", "onResponse: ${response.body()?.byteStream()}")
                        val bitmap: Bitmap? =
                            response.body()?.use { BitmapFactory.decodeStream(it.byteStream()) }
                        Log.d("getMiniImage2URL3", "onResponse: $bitmap")
                        // Runs on the thread Retrofit delivers callbacks on; on Android that is
                        // the main thread, which setImageBitmap requires.
                        image3.setImageBitmap(bitmap)
                    } else if (response.code() == 500) {
                        UserTracker.logUserInfo(
                            TAG, "getMiniImage2URL3()",
                            UserTracker.ApiInfo(response.code(), response.body().toString())
                        )
                        Error_401_Helper().ServicenotAvailable(
                            context as Activity,
                            "Sorry for the inconvenience, Server is down!",
                            true
                        )
                        Toaster.shortToast("Sorry for the inconvenience, Server is down!")
                    } else {
                        UserTracker.logUserInfo(
                            TAG, "getMiniImage2URL3()",
                            UserTracker.ApiInfo(response.code(), null, "Branding API Error #somethingWentWrong")
                        )
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    UserTracker.logUserInfo(TAG, "getMiniImage2URL3() => onFailure => ${t.message}")
                }

            })
    }

    /**
     * Same request and handling as getMiniImage2URL3, used for the fourth image (imageCount 3).
     */
    @Suppress("DEPRECATION")
    private fun getMiniImage2URL4(image4: ImageView, image: String) {
        RetrofitClient.getNewUserApi().getPromosbackgroundImage("${SharedPref.get()["baseURL", ""]}storage/Promotion/${Cons.TENNET_ID}/${image}/Formated?ClientId=${SharedPref.get()["user_id", ""]}&MimeType=image/png ")
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (response.isSuccessful) {
                        UserTracker.logUserInfo(
                            TAG, "getMiniImage2URL4()",
                            UserTracker.ApiInfo(response.code(), response.body().toString())
                        )
                        Log.d("getMiniImage2URL4", "onResponse: ${response.body()?.byteStream()}")
                        val bitmap: Bitmap? =
                            response.body()?.use { BitmapFactory.decodeStream(it.byteStream()) }
                        Log.d("getMiniImage2URL4", "onResponse: $bitmap")
                        // The view gets the bitmap even if it has since been removed from the card
                        // by a rebind; it is then simply not shown.
                        image4.setImageBitmap(bitmap)
                    } else if (response.code() == 500) {
                        UserTracker.logUserInfo(
                            TAG, "getMiniImage2URL4()",
                            UserTracker.ApiInfo(
                                response.code(),
                                null,
                                "Sorry for the inconvenience, Server is down!"
                            )
                        )
                        Error_401_Helper().ServicenotAvailable(
                            context as Activity,
                            "Sorry for the inconvenience, Server is down!",
                            true
                        )
                        Toaster.shortToast("Sorry for the inconvenience, Server is down!")
                    } else {
                        UserTracker.logUserInfo(
                            TAG, "getMiniImage2URL4()",
                            UserTracker.ApiInfo(response.code(), null, "Branding API Error #somethingWentWrong")
                        )
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    UserTracker.logUserInfo(TAG, "getMiniImage2URL4() => onFailure => ${t.message}")
                }

            })
    }

    /**
     * Same request and handling as getMiniImage2URL3, used for the fifth image (imageCount 4).
     */
    @Suppress("DEPRECATION")
    private fun getMiniImage2URL5(image5: ImageView, image: String) {
        RetrofitClient.getNewUserApi().getPromosbackgroundImage("${SharedPref.get()["baseURL", ""]}storage/Promotion/${Cons.TENNET_ID}/${image}/Formated?ClientId=${SharedPref.get()["user_id", ""]}&MimeType=image/png ")
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (response.isSuccessful) {
                        UserTracker.logUserInfo(
                            TAG, "getMiniImage2URL5()",
                            UserTracker.ApiInfo(response.code(), response.body().toString())
                        )
                        val bitmap: Bitmap? =
                            response.body()?.use { BitmapFactory.decodeStream(it.byteStream()) }
                        image5.setImageBitmap(bitmap)
                    } else if (response.code() == 500) {
                        UserTracker.logUserInfo(
                            TAG, "getMiniImage2URL5()",
                            UserTracker.ApiInfo(
                                response.code(),
                                null,
                                "Sorry for the inconvenience, Server is down!"
                            )
                        )
                        Error_401_Helper().ServicenotAvailable(
                            context as Activity,
                            "Sorry for the inconvenience, Server is down!",
                            true
                        )
                        Toaster.shortToast("Sorry for the inconvenience, Server is down!")
                    } else {
                        UserTracker.logUserInfo(
                            TAG, "getMiniImage2URL5()",
                            UserTracker.ApiInfo(response.code(), null, "Branding API Error #somethingWentWrong")
                        )
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    UserTracker.logUserInfo(TAG, "getMiniImage2URL5() => onFailure => ${t.message}")
                }

            })
    }

    /**
     * Same request and handling as getMiniImage2URL3, used for the sixth and every later image,
     * since showDialogNew sends any imageCount of 5 or more here.
     */
    @Suppress("DEPRECATION") private fun getMiniImage2URL6(image6: ImageView, image: String) {
        RetrofitClient.getNewUserApi().getPromosbackgroundImage("${SharedPref.get()["baseURL", ""]}storage/Promotion/${Cons.TENNET_ID}/${image}/Formated?ClientId=${SharedPref.get()["user_id", ""]}&MimeType=image/png ")
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (response.isSuccessful) {
                        UserTracker.logUserInfo(
                            TAG, "getMiniImage2URL6()",
                            UserTracker.ApiInfo(response.code(), response.body().toString())
                        )
                        val bitmap: Bitmap? =
                            response.body()?.use { BitmapFactory.decodeStream(it.byteStream()) }
                        image6.setImageBitmap(bitmap)
                    } else if (response.code() == 500) {
                        UserTracker.logUserInfo(
                            TAG, "getMiniImage2URL6()",
                            UserTracker.ApiInfo(
                                response.code(),
                                null,
                                "Sorry for the inconvenience, Server is down!"
                            )
                        )
                        Error_401_Helper().ServicenotAvailable(
                            context as Activity,
                            "Sorry for the inconvenience, Server is down!",
                            true
                        )
                        Toaster.shortToast("Sorry for the inconvenience, Server is down!")
                    } else {
                        UserTracker.logUserInfo(
                            TAG, "getMiniImage2URL6()",
                            UserTracker.ApiInfo(
                                response.code(),
                                null,
                                "Branding API Error #somethingWentWrong"
                            )
                        )
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    UserTracker.logUserInfo(TAG, "getMiniImage2URL6() => onFailure => ${t.message}")
                }

            })
    }

    /**
     * Sets the element's text with a style span from the bold and italic flags and a typeface span
     * chosen from fontFamily, then sets the size. For fontBold true, fontItalic false and
     * fontFamily " Impact, Charcoal, sans-serif " the key becomes "impact, charcoal, sans-serif",
     * so the text gets a BOLD StyleSpan and the bundled impact font.
     */
    fun applyTextStyleAndFont(textView: TextView, element: TrialBean.Element) {
        val spannableString = SpannableString(element.displayText)
        val style = when {
            element.fontBold && element.fontItalic -> Typeface.BOLD_ITALIC
            element.fontBold -> Typeface.BOLD
            element.fontItalic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        Log.d("fontfamilyy","${element.fontFamily?.trim()?.lowercase(Locale.ROOT)}")
        // Matching is on the trimmed, lower-cased string, so case and outer spaces do not matter
        // but the inner commas and spaces must match exactly; an empty, null or unknown family
        // falls back to the default typeface in the computed style.
        val typeface: Typeface? = when (element.fontFamily?.trim()?.lowercase(Locale.ROOT)) {
            "courier new, monaco" -> ResourcesCompat.getFont(textView.context, R.font.courier)
            "helvetica, arial, tahoma" -> ResourcesCompat.getFont(textView.context, R.font.arial1)
            "" -> Typeface.defaultFromStyle(style)
            "times new roman, georgia" -> ResourcesCompat.getFont(textView.context, R.font.times)
            "comic sans ms, cursive, sans-serif" -> ResourcesCompat.getFont(
                textView.context,
                R.font.comic
            )
            "century gothic, sans-serif" -> ResourcesCompat.getFont(
                textView.context,
                R.font.century_gothic
            )
            "impact, charcoal, sans-serif" -> ResourcesCompat.getFont(textView.context, R.font.impact)
            else -> Typeface.defaultFromStyle(style)
        }
        // Plain text gets no StyleSpan, so only the typeface span shapes it.
        if (style != Typeface.NORMAL) {
            spannableString.setSpan(
                StyleSpan(style),
                0,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // When no typeface was found only the StyleSpan applies.
        if (typeface != null) {
            spannableString.setSpan(
                CustomTypefaceSpan("", typeface),
                0,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        textView.text = spannableString
        // TextView.setTextSize(float) takes scaled pixels, so fontSize is read as sp.
        textView.textSize = element.fontSize.toFloat()
    }

    /**
     * A TypefaceSpan that applies a given Typeface object instead of a family name, for both
     * drawing and measuring so the measured width matches the drawn text; the family string passed
     * in is not used by the overrides.
     */
    class CustomTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {
        override fun updateDrawState(ds: TextPaint) {
            applyCustomTypeFace(ds, newType)
        }

        override fun updateMeasureState(paint: TextPaint) {
            applyCustomTypeFace(paint, newType)
        }

        // Fakes bold/italic that the old typeface had but the new one lacks
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            val oldStyle: Int
            val typeface = paint.typeface
            oldStyle = typeface?.style ?: 0
            // Keeps the style bits the paint had that the new typeface lacks. Paint BOLD (1) with
            // a NORMAL (0) font gives 1, so bold is faked; the same paint with a BOLD_ITALIC (3)
            // font gives 0 and nothing is faked.
            val fakeStyle = oldStyle and tf.style.inv()
            if (fakeStyle and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fakeStyle and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            // Set last because the old style has to be read from the paint before it is replaced.
            paint.typeface = tf
        }
    }

    override fun getItemCount(): Int {
        return spots.size
    }
    /**
     * Only replaces the list; nothing here notifies the adapter, so the caller must call a notify
     * method for the cards to change.
     */
    fun setSpots(spots: List<Spot>) {
        this.spots = spots
    }

    fun getSpots(): List<Spot> {
        return spots
    }


    /**
     * A ListView adapter over views that are already built: each row is returned as is and its id
     * is its position.
     */
    internal class ListViewAdapter(
        val context: Context,
        val items: List<RelativeLayout>
    ) : BaseAdapter() {

        override fun getCount(): Int {
            return items.size
        }

        override fun getItem(position: Int): Any {
            return items[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * convertView is ignored and the same view instance is returned for a position every time,
         * so each view must not already have another parent.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            return items[position]
        }
    }

    /**
     * Looks up the card's views once per holder so binding does not search the tree again.
     */
    class ViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {



        var cbHidePromo: CheckBox = view.findViewById(R.id.cbHidePromo_CardStack)
        var progressBar: ProgressBar = view.findViewById(R.id.progressBarPromo)
        /**
         * The card's content area; showDialogNew sets its background and adds the element stacks
         * to it.
         */
        var rlBGOtherContentMain: RelativeLayout = view.findViewById(R.id.rlBGOtherContentMain)
        val imClose: ImageView = view.findViewById(R.id.imClose)


    }

    /**
     * The handlers take the adapter as an argument because companion functions have no adapter
     * instance of their own.
     */
    companion object {

        // click handlers of the promotion dialog
        private fun showDialogNewLambda3(
            adapter: CardStackAdapter, spotItemId: String, spotItem: TrialBean, view: View
        ) {
            // Type 0 reports a tap on the card background; backgroundUrl is opened only after the
            // report succeeds.
            val impressType = 0
            adapter.HitImpressionCount(spotItemId, impressType, spotItem.backgroundUrl)
        }

        private fun showDialogNewLambda4(
            adapter: CardStackAdapter, spotItemId: String, body: MutableList<TrialBean.Element>,
            idx: Int, view: View
        ) {
            // Type 1 reports a tap on an element; body[idx] is read at tap time from the sorted
            // list showDialogNew captured, so idx counts in sortOrder, not in server order.
            val impressType = 1
            adapter.HitImpressionCount(spotItemId, impressType, body[idx].actionUrl)
        }

        private fun showDialogNewLambda10(
            adapter: CardStackAdapter, spotItemId: String, body: MutableList<TrialBean.Element>,
            idx: Int, view: View
        ) {
            // Same report as showDialogNewLambda4: action type 1 with the actionUrl of body[idx].
            val impressType = 1
            adapter.HitImpressionCount(spotItemId, impressType, body[idx].actionUrl)
        }

        private fun showDialogNewLambda11(
            adapter: CardStackAdapter, spotItemId: String, body: MutableList<TrialBean.Element>,
            idx: Int, view: View
        ) {
            val impressType = 1
            adapter.HitImpressionCount(spotItemId, impressType, body[idx].actionUrl)
        }

        private fun showDialogNewLambda19(
            adapter: CardStackAdapter, spotItemId: String, body: MutableList<TrialBean.Element>,
            idx: Int, view: View
        ) {
            val impressType = 1
            adapter.HitImpressionCount(spotItemId, impressType, body[idx].actionUrl)
        }

        private fun showDialogNewLambda20(
            adapter: CardStackAdapter, spotItemId: String, body: MutableList<TrialBean.Element>,
            idx: Int, view: View
        ) {
            val impressType = 1
            adapter.HitImpressionCount(spotItemId, impressType, body[idx].actionUrl)
        }

        private fun showDialogNewLambda21(
            adapter: CardStackAdapter, spotItemId: String, body: MutableList<TrialBean.Element>,
            idx: Int, view: View
        ) {
            val impressType = 1
            adapter.HitImpressionCount(spotItemId, impressType, body[idx].actionUrl)
        }

        private fun showDialogNewLambda22(
            adapter: CardStackAdapter, spotItemId: String, body: MutableList<TrialBean.Element>,
            idx: Int, view: View
        ) {
            val impressType = 1
            adapter.HitImpressionCount(spotItemId, impressType, body[idx].actionUrl)
        }

        private fun showDialogNewLambda23(
            adapter: CardStackAdapter, spotItemId: String, body: MutableList<TrialBean.Element>,
            idx: Int, view: View
        ) {
            val impressType = 1
            adapter.HitImpressionCount(spotItemId, impressType, body[idx].actionUrl)
        }

        private fun showDialogNewLambda24(
            adapter: CardStackAdapter, spotItemId: String, body: MutableList<TrialBean.Element>,
            idx: Int, view: View
        ) {
            val impressType = 1
            adapter.HitImpressionCount(spotItemId, impressType, body[idx].actionUrl)
        }

        private fun showDialogNewLambda25(
            adapter: CardStackAdapter, spotItemId: String, body: MutableList<TrialBean.Element>,
            idx: Int, view: View
        ) {
            val impressType = 1
            adapter.HitImpressionCount(spotItemId, impressType, body[idx].actionUrl)
        }

        private fun showDialogNewLambda26(
            adapter: CardStackAdapter, spotItemId: String, body: MutableList<TrialBean.Element>,
            idx: Int, view: View
        ) {
            val impressType = 1
            adapter.HitImpressionCount(spotItemId, impressType, body[idx].actionUrl)
        }

        private fun showDialogNewLambda27(
            adapter: CardStackAdapter, spotItemId: String, body: MutableList<TrialBean.Element>,
            idx: Int, view: View
        ) {
            val impressType = 1
            adapter.HitImpressionCount(spotItemId, impressType, body[idx].actionUrl)
        }

        private fun showDialogNewLambda28(
            adapter: CardStackAdapter, spotItemId: String, body: MutableList<TrialBean.Element>,
            idx: Int, view: View
        ) {
            val impressType = 1
            adapter.HitImpressionCount(spotItemId, impressType, body[idx].actionUrl)
        }

        private fun showDialogNewLambda29(
            adapter: CardStackAdapter, spotItemId: String, body: MutableList<TrialBean.Element>,
            idx: Int, view: View
        ) {
            val impressType = 1
            adapter.HitImpressionCount(spotItemId, impressType, body[idx].actionUrl)
        }

        private fun showDialogNewLambda30(
            adapter: CardStackAdapter, spotItemId: String, body: MutableList<TrialBean.Element>,
            idx: Int, view: View
        ) {
            val impressType = 1
            adapter.HitImpressionCount(spotItemId, impressType, body[idx].actionUrl)
        }

        private fun showDialogNewLambda31(
            adapter: CardStackAdapter, spotItemId: String, body: MutableList<TrialBean.Element>,
            idx: Int, view: View
        ) {
            val impressType = 1
            adapter.HitImpressionCount(spotItemId, impressType, body[idx].actionUrl)
        }

        private fun showDialogNewLambda32(
            adapter: CardStackAdapter, spotItemId: String, body: MutableList<TrialBean.Element>,
            idx: Int, view: View
        ) {
            val impressType = 1
            adapter.HitImpressionCount(spotItemId, impressType, body[idx].actionUrl)
        }

        private fun showDialogNewLambda33(
            adapter: CardStackAdapter, spotItemId: String, body: MutableList<TrialBean.Element>,
            idx: Int, view: View
        ) {
            val impressType = 1
            adapter.HitImpressionCount(spotItemId, impressType, body[idx].actionUrl)
        }

        private fun showDialogNewLambda34(
            adapter: CardStackAdapter, spotItemId: String, body: MutableList<TrialBean.Element>,
            idx: Int, view: View
        ) {
            val impressType = 1
            adapter.HitImpressionCount(spotItemId, impressType, body[idx].actionUrl)
        }

        private fun showDialogNewLambda35(
            adapter: CardStackAdapter, spotItemId: String, body: MutableList<TrialBean.Element>,
            idx: Int, view: View
        ) {
            val impressType = 1
            adapter.HitImpressionCount(spotItemId, impressType, body[idx].actionUrl)
        }

        private fun showDialogNewLambda36(
            adapter: CardStackAdapter, spotItemId: String, body: MutableList<TrialBean.Element>,
            idx: Int, view: View
        ) {
            val impressType = 1
            adapter.HitImpressionCount(spotItemId, impressType, body[idx].actionUrl)
        }


    }


    //notify server that action has been performed
    private fun HitImpressionCount(spotItemId: String, impressType: Int, actionUrl: String?) {
        // The three values are read on each call, so a change in SharedPref applies to the next
        // tap. Unlike the image loaders this uses the stored busTenId, falling back to
        // Cons.TENNET_ID.
        val baseURL = SharedPref.get().get("baseURL", "")
        val businessTennetId = SharedPref.get().get("busTenId", Cons.TENNET_ID)
        val busLocationId = SharedPref.get().get("busLocId", Cons.LOCATION_ID)
        // With baseURL "X/", promo P1, type 1, tenant T and location B the URL is
        // "X/Business/Promotion/P1/Action/1/T/B".
        val url = "$baseURL" + "Business/Promotion/" + spotItemId + "/Action/" +
                "" + impressType +
                "/" + businessTennetId + "/" + busLocationId

        val retrofit1 = RetrofitClient.getUserDetails()
        val retrofitApi = retrofit1.create(RetrofitApi::class.java)
        // The response body is only logged; nothing from it is shown.
        val call = retrofitApi.getPromosById(url)

        call.enqueue(object : Callback<TrialBean> {
            override fun onResponse(call: Call<TrialBean>, response: Response<TrialBean>) {

                if (response.isSuccessful) {
                    UserTracker.logUserInfo(TAG, "HitImpressionCount()", UserTracker.ApiInfo(response.code(),
                        response.body().toString()))

                    // The link opens only after a successful report and only for a non-empty URL;
                    // on status 500 or a failed request nothing is opened.
                    if (!actionUrl.isNullOrEmpty()) {
                        val url = actionUrl
                        val i = Intent(Intent.ACTION_VIEW)
                        // Uri.parse does not check the string; a URL no installed app can handle
                        // is caught below.
                        i.data = Uri.parse(url)
                        try {
                            context.startActivity(i)
                        } catch (e: ActivityNotFoundException) {
                            UserTracker.logUserInfo(TAG, "HitImpressionCount() => no activity for " + url)
                        }
                    }
                } else if (response.code() == 500) {
                    UserTracker.logUserInfo(
                        TAG, "HitImpressionCount()", UserTracker.ApiInfo(response.code(), null,
                            "Sorry for the inconvenience, Server is down!"))
                    val error401Helper = Error_401_Helper()
                    error401Helper.ServicenotAvailable(
                        context as Activity,
                        "Sorry for the inconvenience, Server is down!",
                        true
                    )
                    Toaster.shortToast("Sorry for the inconvenience, Server is down!")

                } else {
                    UserTracker.logUserInfo(
                        TAG, "HitImpressionCount()", UserTracker.ApiInfo(response.code(), null,
                            "Branding API Error #somethingWentWrong"))
                }


            }

            override fun onFailure(call: Call<TrialBean>, error: Throwable) {
                UserTracker.logUserInfo(
                    TAG,
                    "HitImpressionCount() => onFailure => " + error.message)

            }
        })

    }


    //get background image
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getCompleteImageURL(
        backgroundImage: String?,
        cardItemNew: RelativeLayout,
        progressBar: ProgressBar
    ) {

        // The spinner is hidden once any response arrives and in onFailure.
        progressBar.visibility = View.VISIBLE
        // When an accent colour is stored the spinner takes it as its tint; otherwise its default
        // tint stays.
        val sharedAccentColor = SharedPref.get().get("AccentColor", "")

        if (!sharedAccentColor.isNullOrEmpty()) {

            val sharedAccentColor = SharedPref.get().get("AccentColor") as String
            // The stored value must be a colour string Color.parseColor accepts, such as
            // "#RRGGBB", or it throws IllegalArgumentException.
            progressBar.indeterminateTintList = ColorStateList.valueOf(Color.parseColor(sharedAccentColor))
        }

        val baseURLImage = SharedPref.get().get("baseURL", "")
        val TennetId = Cons.TENNET_ID
        val user_id = SharedPref.get().get("user_id", "")

        val url =
            "$baseURLImage" + "storage/Promotion/Background/" + TennetId + "/" + backgroundImage + "/Formated?ClientId=" + user_id + "&MimeType=" +
                    "image/png " + ""


        val retrofit1 = RetrofitClient.getNewUserApi()

        val call = retrofit1.getPromosbackgroundImage(url)

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                // Hidden before the status is checked, so the spinner goes away on error responses
                // too.
                progressBar.visibility = View.GONE
                if (response.isSuccessful) {
                    UserTracker.logUserInfo(TAG, "getCompleteImageURL()", UserTracker.ApiInfo(response.code(),
                        response.body().toString()))
                    progressBar.visibility = View.GONE

                    // A null bitmap from undecodable data still yields a drawable, which then
                    // draws nothing.
                    val bitmap = response.body()?.use { BitmapFactory.decodeStream(it.byteStream()) }
                    val dr: Drawable = BitmapDrawable(bitmap)
                    // Replaces whatever background the card had, including one left by a previous
                    // promotion on a recycled card.
                    cardItemNew.background = dr

                } else if (response.code() == 500) {
                    UserTracker.logUserInfo(
                        TAG,
                        "getCompleteImageURL()",
                        UserTracker.ApiInfo(
                            response.code(),
                            null,
                            "Sorry for the inconvenience, Server is down!"))
                    val error401Helper = Error_401_Helper()
                    error401Helper.ServicenotAvailable(
                        context as Activity,
                        "Sorry for the inconvenience, Server is down!",
                        true
                    )
                    Toaster.shortToast("Sorry for the inconvenience, Server is down!")

                } else {
                    UserTracker.logUserInfo(
                        TAG, "getCompleteImageURL()", UserTracker.ApiInfo(response.code(), null,
                            "Branding API Error #somethingWentWrong"))
                }


            }

            override fun onFailure(call: Call<ResponseBody>, error: Throwable) {

                progressBar.visibility = View.GONE
                UserTracker.logUserInfo(
                    TAG, "getCompleteImageURL() => onFailure => " + error.message)
            }
        })

    }

    //get mini image
    private fun getMiniImageURL1(
        minisavedimage2: ImageView,
        iconUrl: String?
    ) {

        // Loads the first image (imageCount 0). The URL has the same shape as in
        // getMiniImage2URL3: Cons.TENNET_ID, the image name and the stored user_id.
        val baseURLImage = SharedPref.get().get("baseURL", "")
        val TennetId = Cons.TENNET_ID
        val user_id = SharedPref.get().get("user_id", "")

        val url =
            "$baseURLImage" + "storage/Promotion/" + TennetId + "/" + iconUrl + "/Formated?ClientId=" + user_id + "&MimeType=" +
                    "image/png " + ""


        val retrofit1 = RetrofitClient.getNewUserApi()

        val call = retrofit1.getPromosbackgroundImage(url)

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                if (response.isSuccessful) {
                    UserTracker.logUserInfo(TAG, "getMiniImageURL1()", UserTracker.ApiInfo(response.code(),
                        response.body().toString()))



                    Log.d("getMiniImageURL1", "onResponse: " + response.body()?.byteStream())

                    // use closes the body after decoding; undecodable data gives a null bitmap,
                    // which clears the view.
                    val bitmap = response.body()?.use { BitmapFactory.decodeStream(it.byteStream()) }

                    Log.d("getMiniImageURL1", "onResponse: " + bitmap)

                    minisavedimage2.setImageBitmap(bitmap)

                } else if (response.code() == 500) {
                    UserTracker.logUserInfo(
                        TAG,
                        "getMiniImageURL1()",
                        UserTracker.ApiInfo(
                            response.code(),
                            null,
                            "Sorry for the inconvenience, Server is down!"))
                    val error401Helper = Error_401_Helper()
                    error401Helper.ServicenotAvailable(
                        context as Activity,
                        "Sorry for the inconvenience, Server is down!",
                        true
                    )
                    Toaster.shortToast("Sorry for the inconvenience, Server is down!")

                } else {
                    UserTracker.logUserInfo(
                        TAG, "getMiniImageURL1()", UserTracker.ApiInfo(response.code(), null,
                            "Branding API Error #somethingWentWrong"))
                }


            }

            override fun onFailure(call: Call<ResponseBody>, error: Throwable) {


                UserTracker.logUserInfo(
                    TAG, "getMiniImageURL1() => onFailure => " + error.message)
            }
        })

    }

    //get mini image
    private fun getMiniImage2URL2(
        minisavedimage2: ImageView,
        iconUrl: String?
    ) {

        // Loads the second image (imageCount 1); the request, decoding and error handling are the
        // same as in getMiniImageURL1.
        val baseURLImage = SharedPref.get().get("baseURL", "")
        val TennetId = Cons.TENNET_ID
        val user_id = SharedPref.get().get("user_id", "")

        val url =
            "$baseURLImage" + "storage/Promotion/" + TennetId + "/" + iconUrl + "/Formated?ClientId=" + user_id + "&MimeType=" +
                    "image/png " + ""


        val retrofit1 = RetrofitClient.getNewUserApi()

        val call = retrofit1.getPromosbackgroundImage(url)

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                if (response.isSuccessful) {
                    UserTracker.logUserInfo(TAG, "getMiniImage2URL2()", UserTracker.ApiInfo(response.code(),
                        response.body().toString()))



                    Log.d("getMiniImage2URL2", "onResponse: " + response.body()?.byteStream())

                    val bitmap = response.body()?.use { BitmapFactory.decodeStream(it.byteStream()) }

                    Log.d("getMiniImage2URL2", "onResponse: " + bitmap)

                    // Set whenever the response arrives, even if the card has been rebound since.
                    minisavedimage2.setImageBitmap(bitmap)


                } else if (response.code() == 500) {
                    UserTracker.logUserInfo(
                        TAG,
                        "getMiniImage2URL2()",
                        UserTracker.ApiInfo(
                            response.code(),
                            null,
                            "Sorry for the inconvenience, Server is down!"))
                    val error401Helper = Error_401_Helper()
                    error401Helper.ServicenotAvailable(
                        context as Activity,
                        "Sorry for the inconvenience, Server is down!",
                        true
                    )
                    Toaster.shortToast("Sorry for the inconvenience, Server is down!")

                } else {
                    UserTracker.logUserInfo(
                        TAG, "getMiniImage2URL2()", UserTracker.ApiInfo(response.code(), null,
                            "Branding API Error #somethingWentWrong"))
                }


            }

            override fun onFailure(call: Call<ResponseBody>, error: Throwable) {


                UserTracker.logUserInfo(
                    TAG, "getMiniImage2URL2() => onFailure => " + error.message)
            }
        })

    }

    /**
     * Builds the loaded promotion inside its card. The background image (a tap on it is reported
     * as a card tap and opens backgroundUrl) or else the start/end colour gradient fills layout.
     * The elements are stacked at the top, middle or bottom of it by verticalAlignment, in
     * sortOrder, each aligned left, centre or right by textAlignment: text (11045289), buttons
     * (11045290, on their own background colour) and images (11045291, the n-th image through the
     * n-th image loader). A tap on a button or an image is reported and opens its actionUrl. The
     * hide box shows whether this promotion is already hidden.
     */
    private fun showDialogNew(
        spotItem: TrialBean,
        layout: RelativeLayout,
        spotItemId: String,
        progressBar: ProgressBar,
        cbHidePromo: CheckBox
    ) {
        // The box is set only when a list is stored; with no stored value its checked state is
        // left as it was.
        val hiddenIds: String = SharedPref.get()["hidden_promo_id", ""]
        if (hiddenIds != "") {
            // The stored JSON is parsed as a list of strings and the box is checked when it
            // contains this id.
            cbHidePromo.isChecked =
                Gson().fromJson<List<String>>(hiddenIds, CardStackAdapterMyType().type).contains(spotItemId)
        }

        // A non-blank image name selects the downloaded background; a null, empty or blank one
        // selects the colour gradient.
        if (!spotItem.backgroundImage.isNullOrBlank()) {
            getCompleteImageURL(spotItem.backgroundImage, layout, progressBar)
            // Setting a listener replaces one left on the card by an earlier bind.
            layout.setOnClickListener { showDialogNewLambda3(this, spotItemId, spotItem, it) }
        } else {
            progressBar.visibility = View.GONE
            // Cleared so a recycled card does not report taps for a promotion it no longer shows.
            layout.setOnClickListener(null)
            // Blank colours fall back to the same defaults as the promotions screen.
            val startColor = if (spotItem.backgroundStartColor.isNullOrEmpty()) "#179BC4" else spotItem.backgroundStartColor
            val endColor = if (spotItem.backgroundEndColor.isNullOrEmpty()) "#AF48CE" else spotItem.backgroundEndColor
            // TOP_BOTTOM puts the start colour at the top and the end colour at the bottom; both
            // strings must parse with Color.parseColor or it throws.
            layout.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
            )
        }

        // A recycled card still holds the stacks of the promotion it showed before.
        for (i in layout.childCount - 1 downTo 0) {
            // Walks from the last child down so removing one does not shift the indices still to
            // be visited; only views tagged with TAG are removed, so the layout's own children
            // stay.
            if (layout.getChildAt(i).tag == TAG) layout.removeViewAt(i)
        }
        // sortedBy is stable, so elements with equal sortOrder keep their server order; the click
        // handlers index into this sorted list.
        val body: MutableList<TrialBean.Element> = spotItem.elements.sortedBy { it.sortOrder }.toMutableList()
        // One vertical stack per verticalAlignment value, in the order each value is first seen.
        // Sorted values [11045210, 11045212, 11045210] give two stacks, the first holding the
        // first and third elements.
        val stacks = LinkedHashMap<Int, LinearLayout>()
        var imageCount = 0
        for (idx in body.indices) {
            val element = body[idx]
            // Only type 11045291 becomes an ImageView; every other type, including an unknown one,
            // becomes a TextView.
            val view: View = if (element.type == 11045291) {
                val image = ImageView(context)
                image.adjustViewBounds = true
                if (!element.image.isNullOrBlank()) {
                    // The counter advances only for images with a name. Images named a, blank, b
                    // send a to getMiniImageURL1 and b to getMiniImage2URL2, while the blank one
                    // stays an empty view.
                    when (imageCount++) {
                        0 -> getMiniImageURL1(image, element.image)
                        1 -> getMiniImage2URL2(image, element.image)
                        2 -> getMiniImage2URL3(image, element.image)
                        3 -> getMiniImage2URL4(image, element.image)
                        4 -> getMiniImage2URL5(image, element.image)
                        else -> getMiniImage2URL6(image, element.image)
                    }
                }
                image
            } else {
                val textView = TextView(context)
                applyTextStyleAndFont(textView, element)
                // Padding comes from the Cons values for every text and button element.
                textView.setPadding(Cons.tvPaddingLeft, Cons.tvPaddingTop, Cons.tvPaddingRight, Cons.tvPaddingBottom)
                // Text defaults to white when no colour is given.
                textView.setTextColor(Color.parseColor(if (element.textColor.isNullOrEmpty()) "#FFFFFF" else element.textColor))
                if (element.fontUnderlined) {
                    textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }
                if (element.type == 11045290) {
                    // Only buttons get a background; an empty colour falls back to the same
                    // default start colour as the gradient.
                    textView.setBackgroundColor(Color.parseColor(if (element.backgroundColor.isNullOrEmpty()) "#179BC4" else element.backgroundColor))
                }
                textView
            }
            // Type 11045289 gets no listener; every other element, images included, reports type 1
            // and may open its actionUrl when tapped.
            if (element.type != 11045289) {
                view.setOnClickListener { showDialogNewLambda4(this, spotItemId, body, idx, it) }
            }
            // Wrap-content size lets the gravity below place the view within the full-width stack.
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // textAlignment 11045214 is left and 11045216 right; anything else is centred.
            params.gravity = when (element.textAlignment) {
                11045214 -> Gravity.START
                11045216 -> Gravity.END
                else -> Gravity.CENTER_HORIZONTAL
            }
            // getOrPut creates the stack the first time an alignment value is met and reuses it
            // after that.
            stacks.getOrPut(element.verticalAlignment) {
                LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            }.addView(view, params)
        }
        for ((verticalAlignment, stack) in stacks) {
            // Full width, so the horizontal gravity of the children spans the whole card.
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            // verticalAlignment 11045210 is the top and 11045212 the bottom; anything else is the
            // middle.
            params.addRule(
                when (verticalAlignment) {
                    11045210 -> RelativeLayout.ALIGN_PARENT_TOP
                    11045212 -> RelativeLayout.ALIGN_PARENT_BOTTOM
                    else -> RelativeLayout.CENTER_VERTICAL
                }
            )
            // The tag lets the removal loop above find this stack on the next bind of the same
            // card.
            stack.tag = TAG
            // Stacks are added after the layout's existing children, so they draw above them.
            layout.addView(stack, params)
        }
    }
}
