/*
 * Retrofit callback that turns a raw image response into a bitmap and shows it in the third image
 * view, if one was given. A successful response is decoded and displayed. A 500 status triggers
 * the server-down helper on the adapter's context plus a toast. Any other error status only writes
 * an info log, and network failures are only logged to Logcat.
 */
package com.altetia.dashboard.testStackCardView

import android.app.Activity
import android.graphics.BitmapFactory
import android.util.Log
import android.widget.ImageView

import com.altetia.base.Error_401_Helper
import com.altetia.base.LogEnums
import com.altetia.base.MyLogs
import com.altetia.others.Toaster

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PromoDemoAdapterGetMiniImage2URL3Callback(
    private val image3: ImageView?,
    private val adapter: PromoDemoAdapter
) : Callback<ResponseBody>
{
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Log.d("fsfsfsfsdfsfsfwerwe", "efwefregesd: ${t.message}")

    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            Log.d("fsfsfsfsdfsfsfwerwe", "efwefregesd: ${response.body()?.byteStream()}")
            // use closes the body after decoding; a null body or unreadable image yields a null
            // bitmap, which clears the view.
            val bitmap = response.body()?.use { BitmapFactory.decodeStream(it.byteStream()) }
            Log.d("fsfsfsfsdfsfsfwerwe", "efwefregesd: $bitmap")
            image3?.setImageBitmap(bitmap)
        } else if (response.code() == 500) {
            // Requires the adapter's context to be an Activity, otherwise the cast throws.
            Error_401_Helper().ServicenotAvailable(adapter.context as Activity, "Sorry for the inconvenience, Server is down!", true)
            Toaster.shortToast("Sorry for the inconvenience, Server is down!")
        } else {
            MyLogs.addLog(LogEnums.LogType.MyInfo, "BrandingAPI called", "Branding API called #somethingWentWrong")
        }
    }
}
