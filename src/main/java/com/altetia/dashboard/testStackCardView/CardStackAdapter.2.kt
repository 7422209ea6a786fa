package com.altetia.dashboard.testStackCardView

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altetia.base.Error_401_Helper
import com.altetia.dashboard.promos.beans.TrialBean
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.Cons
import com.altetia.others.Toaster
import com.altetia.others.UserTracker
import com.altetia.retrofit.RetrofitApi
import com.altetia.retrofit.RetrofitClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Adapter for promotion cards, one per TrialBean in spots. The type string is stored as given.
 * Network callbacks read context, so it must be assigned before any request started here gets a
 * response.
 */
class CardStackAdapter(private var spots: MutableList<TrialBean>, private val type: String) :
    RecyclerView.Adapter<CardStackAdapter.ViewHolder>() {
    private val TAG = CardStackAdapter::class.java.simpleName

    private val viewPool = RecyclerView.RecycledViewPool()
    var spotList: RecyclerView? = null
    var spotlayoutManager: LinearLayoutManager? = null
    /**
     * The callbacks start activities from this context. On HTTP 500 they also cast it to Activity,
     * so it must be an Activity or those branches throw ClassCastException.
     */
    lateinit var context: Context



    /**
     * Binds one promotion: title, description, the element list and the progress tint.
     */
    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        val heading = view.findViewById<View>(R.id.courseTitle) as TextView
        val subHeading = view.findViewById<View>(R.id.courseDesc) as TextView
        val card_Item = view.findViewById<View>(R.id.cardItemNew) as RelativeLayout

        @SuppressLint("WrongConstant")
        fun setData(spot: TrialBean, bgColor: String, type: String?, body: MutableList<TrialBean.Element>) {

            heading.text = spot.heading
            subHeading.text = spot.description

            // The element count picks the list view. Exactly 2 goes to elementRecycler2 with mode
            // "2", exactly 3 goes to elementRecycler3 with mode "3", and any other count,
            // including empty or four and more, goes to elementRecycler with mode "1". Only one of
            // the three gets an adapter per call.
            if (body.size == 2) {
                val ElementAdapter2 : TestStackAdapter = TestStackAdapter(body,bgColor,spot.id,"2")
                itemView.elementRecycler2.adapter = ElementAdapter2
            } else if (body.size == 3) {
                val ElementAdapter3 : TestStackAdapter = TestStackAdapter(body,bgColor,spot.id,"3")
                itemView.elementRecycler3.adapter = ElementAdapter3
            } else{
                val ElementAdapter1 : TestStackAdapter = TestStackAdapter(body,bgColor,spot.id,"1")
                itemView.elementRecycler.adapter = ElementAdapter1
            }

            // The stored accent is read with AppThemeColor.currentColorAccent as the default and
            // converted with toInt(). A result of 0 is treated as no accent and leaves the tint
            // untouched.
            val accentColor = SharedPref.get().get("AccentColor", AppThemeColor.currentColorAccent)
                .toInt()

            // If the card's own color equals bgColor, the accent tints the progress bar. Otherwise
            // bgColor is used, so it must be a string toColorInt accepts, such as #RRGGBB or
            // #AARRGGBB, or IllegalArgumentException is thrown.
            if (bgColor == spot.bgColor) {
                if (accentColor != 0) {
                    // to change the color of progress bar
                    itemView.progress.indeterminateTintList = ColorStateList.valueOf(accentColor)
                }
            } else {
                itemView.progress.indeterminateTintList = ColorStateList.valueOf(bgColor.toColorInt())
            }
        }
    }


    /**
     * Replaces the backing list without notifying the RecyclerView. getItemCount follows the new
     * list, so the caller must trigger the refresh.
     */
    fun setSpots(spots: MutableList<TrialBean>) {
        this.spots = spots
    }

    /**
     * Tap handlers that report an action to the server. impressType 0 is a tap on the card itself
     * and 1 is a tap on one element. After a successful report, the passed URL is opened.
     */
    companion object {

        // click handlers of the promotion dialog
        private fun showDialogNewLambda3(
            adapter: CardStackAdapter, spotItemId: String, spotItem: TrialBean, view: View
        ) {
            // For the card itself the URL opened afterwards is the card's backgroundUrl.
            val impressType = 0
            adapter.HitImpressionCount(spotItemId, impressType, spotItem.backgroundUrl)
        }

        private fun showDialogNewLambda4(
            adapter: CardStackAdapter, spotItemId: String, body: MutableList<TrialBean.Element>,
            idx: Int, view: View
        ) {
            // idx must be a valid index into body, otherwise the lookup throws
            // IndexOutOfBoundsException before any request is made.
            val impressType = 1
            adapter.HitImpressionCount(spotItemId, impressType, body[idx].actionUrl)
        }

        /**
         * Same as showDialogNewLambda4, like each handler below it: impressType 1 with the
         * actionUrl of body[idx].
         */
        private fun showDialogNewLambda10(
            adapter: CardStackAdapter, spotItemId: String, body: MutableList<TrialBean.Element>,
            idx: Int, view: View
        ) {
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

    /**
     * Counts whatever list setSpots last assigned, or the constructor list.
     */
    override fun getItemCount(): Int {
        return spots.size
    }


    //notify server that action has been performed
    private fun HitImpressionCount(spotItemId: String, impressType: Int, actionUrl: String?) {
        // Shape of the URL, for spotItemId "42", impressType 1, tenant T and location L: baseURL +
        // "Business/Promotion/42/Action/1/T/L". Nothing is inserted after baseURL, so the stored
        // value must end with a slash.
        val baseURL = SharedPref.get().get("baseURL", "")
        // Tenant and location come from the stored "busTenId" and "busLocId", falling back to
        // Cons.TENNET_ID and Cons.LOCATION_ID when unset.
        val businessTennetId = SharedPref.get().get("busTenId", Cons.TENNET_ID)
        val busLocationId = SharedPref.get().get("busLocId", Cons.LOCATION_ID)
        val url = "$baseURL" + "Business/Promotion/" + spotItemId + "/Action/" +
                "" + impressType +
                "/" + businessTennetId + "/" + busLocationId

        val retrofit1 = RetrofitClient.getUserDetails()
        val retrofitApi = retrofit1.create(RetrofitApi::class.java)
        val call = retrofitApi.getPromosById(url)

        call.enqueue(object : Callback<TrialBean> {
            override fun onResponse(call: Call<TrialBean>, response: Response<TrialBean>) {

                if (response.isSuccessful) {
                    UserTracker.logUserInfo(TAG, "HitImpressionCount()", UserTracker.ApiInfo(response.code(),
                        response.body().toString()))

                    // The link opens only after the server accepts the report. An HTTP error or a
                    // network failure never opens it, and a null or empty actionUrl only records
                    // the action.
                    if (!actionUrl.isNullOrEmpty()) {
                        val url = actionUrl
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(url)
                        context.startActivity(i)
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

            // Network failures are only logged and the action URL is not opened.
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

        // The spinner is hidden only on success and in onFailure. For a non-success HTTP response
        // it stays visible.
        progressBar.visibility = View.VISIBLE
        // The tint is applied only when a non-empty "AccentColor" string is stored.
        // Color.parseColor must accept it, or it throws IllegalArgumentException.
        val sharedAccentColor = SharedPref.get().get("AccentColor", "")

        if (!sharedAccentColor.isNullOrEmpty()) {

            val sharedAccentColor = SharedPref.get().get("AccentColor") as String
            progressBar.indeterminateTintList = ColorStateList.valueOf(Color.parseColor(sharedAccentColor))
        }

        val baseURLImage = SharedPref.get().get("baseURL", "")
        // The path uses Cons.TENNET_ID directly, not the stored "busTenId" that HitImpressionCount
        // uses.
        val TennetId = Cons.TENNET_ID
        val user_id = SharedPref.get().get("user_id", "")

        // Shape: baseURL + "storage/Promotion/Background/" + tenant + "/" + backgroundImage +
        // "/Formated?ClientId=" + user_id + "&MimeType=image/png". A null backgroundImage is
        // concatenated as the text "null".
        val url =
            "$baseURLImage" + "storage/Promotion/Background/" + TennetId + "/" + backgroundImage + "/Formated?ClientId=" + user_id + "&MimeType=" +
                    "image/png " + ""


        val retrofit1 = RetrofitClient.getNewUserApi()

        val call = retrofit1.getPromosbackgroundImage(url)

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                if (response.isSuccessful) {
                    UserTracker.logUserInfo(TAG, "getCompleteImageURL()", UserTracker.ApiInfo(response.code(),
                        response.body().toString()))
                    // The spinner is hidden before decoding, so it goes away even if the body does
                    // not decode.
                    progressBar.visibility = View.GONE

                    // decodeStream returns null when the bytes are not a decodable image.
                    val bitmap = BitmapFactory.decodeStream(response.body()?.byteStream())
                    val dr: Drawable = BitmapDrawable(bitmap)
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

                    // A body that does not decode gives a null bitmap, and setImageBitmap(null)
                    // leaves the ImageView empty.
                    val bitmap = BitmapFactory.decodeStream(response.body()?.byteStream())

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


                // Failures are only logged, and the ImageView keeps whatever image it already had.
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

        // Builds the same request as getMiniImageURL1 and handles responses the same way. Only the
        // log tags differ.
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

                    val bitmap = BitmapFactory.decodeStream(response.body()?.byteStream())

                    Log.d("getMiniImage2URL2", "onResponse: " + bitmap)

                    // A null bitmap here leaves the ImageView empty.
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
}
