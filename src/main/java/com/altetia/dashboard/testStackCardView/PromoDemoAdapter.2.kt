package com.altetia.dashboard.testStackCardView

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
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

class PromoDemoAdapter : RecyclerView.Adapter<PromoDemoAdapter.ViewHolder>() {

    /**
     * Must be set before any request starts. The callbacks use it to open links, and a 500
     * response casts it to Activity.
     */
    lateinit var context: Context

    private val TAG = PromoDemoAdapter::class.java.simpleName

    // Records a promo action on the server and, when it succeeds, opens the given URL
    private fun HitImpressionCount(promoId: String, impressionType: Int, url: String?) {
        val baseUrl:String? = SharedPref.get()["baseURL", ""]
        // Tenant and location fall back to the Cons defaults when nothing is stored.
        val tenantId = SharedPref.get()["busTenId", Cons.TENNET_ID]
        val locationId = SharedPref.get()["busLocId", Cons.LOCATION_ID]

        // The base URL must end with a slash, since none is added. Example: base "B/", promo "7",
        // type 2, tenant "T", location "L" gives "B/Business/Promotion/7/Action/2/T/L".
        val completeURL ="${baseUrl}Business/Promotion/"+promoId +"/Action/"+ impressionType+
                "/"+tenantId+"/"+locationId

        val api: RetrofitApi = RetrofitClient.getUserDetails().create(RetrofitApi::class.java)
        val call: Call<TrialBean> = api.getPromosById(completeURL)
        call.enqueue(object : Callback<TrialBean>{
            override fun onResponse(call: Call<TrialBean>, response: Response<TrialBean>) {
                if(response.isSuccessful){
                    UserTracker.logUserInfo(TAG, "HitImpressionCount()",
                        UserTracker.ApiInfo(response.code(), response.body().toString()))
                    // The link opens only after the action is recorded. A failed call, an error
                    // code or an empty URL opens nothing.
                    if (!url.isNullOrEmpty()){
                        val openURL = Intent(Intent.ACTION_VIEW)
                        openURL.data = Uri.parse(url)
                        context.startActivity(openURL)
                    }
                }
            }

            override fun onFailure(call: Call<TrialBean>, t: Throwable) {
                UserTracker.logUserInfo(TAG, "HitImpressionCount() => onFailure => " +t.message)
            }
        })
    }

    private fun getCompleteImageURL(backgroundImage: String, layout: RelativeLayout, progressBar: ProgressBar) {

        progressBar.visibility = View.VISIBLE

        val color = SharedPref.get()["AccentColor", ""]
        // The tint is applied only when an accent colour is stored. Otherwise the default tint
        // stays.
        if (!color.isNullOrEmpty()) {
            progressBar.indeterminateTintList =
                ColorStateList.valueOf(Color.parseColor(SharedPref.get()["AccentColor"]))
        }

        val baseUrl =SharedPref.get()["baseURL", ""]
        val tenantId = SharedPref.get()["busTenId", Cons.TENNET_ID]
        val clientId = SharedPref.get()["user_id", ""]

        // Example: base "B/", tenant "T", image "bg.png", client "5" gives
        // "B/storage/Promotion/Background/T/bg.png/Formated?ClientId=5&MimeType=…".
        val completeUrl ="${baseUrl}storage/Promotion/Background/"+tenantId+"/"+backgroundImage+
                "/Formated?ClientId="+clientId+"&MimeType=image/png "


        val call: Call<ResponseBody> = RetrofitClient.getNewUserApi().getPromosbackgroundImage(completeUrl)
        // Retrofit on Android runs these callbacks on the main thread, so the views can be changed
        // here directly.
        call.enqueue(object : Callback<ResponseBody> {

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                if (response.isSuccessful) {
                    UserTracker.logUserInfo(TAG, "getCompleteImageURL()",
                        UserTracker.ApiInfo(response.code(), response.body().toString()))
                    progressBar.visibility = View.GONE
                    Log.d("fsfsfsfsdfsfsfwerwe", "efwefregesd: ${response.body()?.byteStream()}")
                    // decodeStream returns null when the body is not a decodable image.
                    val bitmap = BitmapFactory.decodeStream(response.body()?.byteStream())
                    Log.d("fsfsfsfsdfsfsfwerwe", "efwefregesd: $bitmap")
                    val drawable = BitmapDrawable(bitmap)
                    layout.background = drawable
                }else if (response.code() == 500) {
                    UserTracker.logUserInfo(TAG, "getCompleteImageURL()",
                        UserTracker.ApiInfo(response.code(), null, "Sorry for the inconvenience, Server is down!"))
                    Error_401_Helper().ServicenotAvailable(context as Activity,"Sorry for the inconvenience, Server is down!",true)
                    Toaster.shortToast("Sorry for the inconvenience, Server is down!")

                }else {
                    UserTracker.logUserInfo(TAG, "getCompleteImageURL()",
                        UserTracker.ApiInfo(response.code(), null, "Branding API Error #somethingWentWrong"))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                progressBar.visibility = View.GONE
                UserTracker.logUserInfo(TAG, "getCompleteImageURL() => onFailure => " +t.message)
            }

        })

    }

    private fun getMiniImageURL1(imageView: ImageView, image: String, progressBar: ProgressBar) {

        val baseUrl =SharedPref.get()["baseURL", ""]
        val tenantId = SharedPref.get()["busTenId", Cons.TENNET_ID]
        val clientId = SharedPref.get()["user_id", ""]

        // This is the same storage path as the background image but without the "Background"
        // segment.
        val completeUrl ="${baseUrl}storage/Promotion/" +
                tenantId + "/" + image +
                "/Formated?ClientId=$clientId&MimeType=image/png "

        val call: Call<ResponseBody> = RetrofitClient.getNewUserApi().getPromosbackgroundImage(completeUrl)
        call.enqueue(object : Callback<ResponseBody> {

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {


                if (response.isSuccessful) {
                    UserTracker.logUserInfo(TAG, "getMiniImageURL1()",
                        UserTracker.ApiInfo(response.code(), response.body().toString()))
                    val bitmap = BitmapFactory.decodeStream(response.body()?.byteStream())
                    // A null bitmap clears the image view.
                    imageView.setImageBitmap(bitmap)
                }else if (response.code() == 500) {
                    UserTracker.logUserInfo(TAG, "getMiniImageURL1()",
                        UserTracker.ApiInfo(response.code(), null, "Sorry for the inconvenience, Server is down!"))
                    Error_401_Helper().ServicenotAvailable(context as Activity,"Sorry for the inconvenience, Server is down!",true)
                    Toaster.shortToast("Sorry for the inconvenience, Server is down!")
                } else {
                    UserTracker.logUserInfo(TAG, "getMiniImageURL1()",
                        UserTracker.ApiInfo(response.code(), null, "Branding API Error #somethingWentWrong"))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                UserTracker.logUserInfo(TAG, "getMiniImageURL1() => onFailure => " +t.message)
            }

        })

    }

}
