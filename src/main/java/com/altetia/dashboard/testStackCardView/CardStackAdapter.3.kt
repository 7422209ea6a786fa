package com.altetia.dashboard.testStackCardView

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.altetia.R
import com.altetia.base.Error_401_Helper
import com.altetia.dashboard.promos.beans.TrialBean
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.Cons
import com.altetia.others.Toaster
import com.altetia.others.UserTracker
import com.altetia.retrofit.RetrofitClient
import java.util.Locale
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the card list and provides helpers that style promo text and load promo images into card
 * views.
 */
class CardStackAdapter : RecyclerView.Adapter<CardStackAdapter.ViewHolder>() {
    private val TAG: String = javaClass.simpleName
    lateinit var context: Context
    /**
     * Must be set through setSpots before the RecyclerView asks for the item count, or the
     * lateinit access throws.
     */
    private lateinit var spots: List<Spot>

    @Suppress("DEPRECATION")
    private fun getMiniImage2URL3(image3: ImageView, image: String) {
        // All four image loaders send the same request and differ only in the ImageView they fill.
        RetrofitClient.getNewUserApi().getPromosbackgroundImage("${SharedPref.get()["baseURL", ""]}storage/Promotion/${Cons.TENNET_ID}/${image}/Formated?ClientId=${SharedPref.get()["user_id", ""]}&MimeType=image/png ")
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Retrofit on Android runs this callback on the main thread, so the view can
                    // be updated here.
                    if (response.isSuccessful) {
                        UserTracker.logUserInfo(
                            TAG, "getMiniImage2URL3()",
                            UserTracker.ApiInfo(response.code(), response.body().toString())
                        )
                        Log.d("getMiniImage2URL3", "onResponse: ${response.body()?.byteStream()}")
                        // decodeStream returns null when the bytes are not a decodable image, and
                        // setImageBitmap(null) then clears the view.
                        val bitmap: Bitmap? =
                            BitmapFactory.decodeStream(response.body()?.byteStream()  )
                        Log.d("getMiniImage2URL3", "onResponse: $bitmap")
                        image3.setImageBitmap(bitmap)
                    } else if (response.code() == 500) {
                        UserTracker.logUserInfo(
                            TAG, "getMiniImage2URL3()",
                            UserTracker.ApiInfo(response.code(), response.body().toString())
                        )
                        // Requires context to be assigned and to be an Activity before the
                        // response arrives; otherwise the lateinit access or the cast throws.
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

                // A network failure is only logged; the view keeps whatever it showed before.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    UserTracker.logUserInfo(TAG, "getMiniImage2URL3() => onFailure => ${t.message}")
                }

            })
    }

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
                            BitmapFactory.decodeStream(response.body()?.byteStream() )
                        Log.d("getMiniImage2URL4", "onResponse: $bitmap")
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
                            BitmapFactory.decodeStream(response.body()?.byteStream() )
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
                            BitmapFactory.decodeStream(response.body()?.byteStream() )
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

    fun applyTextStyleAndFont(textView: TextView, element: TrialBean.Element) {
        // The spans cover the full text, from 0 to its length.
        val spannableString = SpannableString(element.displayText)
        val style = when {
            element.fontBold && element.fontItalic -> Typeface.BOLD_ITALIC
            element.fontBold -> Typeface.BOLD
            element.fontItalic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        Log.d("fontfamilyy","${element.fontFamily?.trim()?.lowercase(Locale.ROOT)}")
        // Matches the whole font-family list after trimming and lowercasing, so any other spelling
        // or order falls to the default typeface in the requested style.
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
        // Added before the typeface span; CustomTypefaceSpan compares the style already on the
        // paint with the replacement font and fakes any bold or italic that font lacks.
        if (style != Typeface.NORMAL) {
            spannableString.setSpan(
                StyleSpan(style),
                0,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // getFont can return null, leaving only the StyleSpan on the text.
        if (typeface != null) {
            spannableString.setSpan(
                CustomTypefaceSpan("", typeface),
                0,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        textView.text = spannableString
        // TextView.setTextSize(float) reads the value in sp.
        textView.textSize = element.fontSize
    }

    /**
     * The family name is unused for drawing; the given Typeface is put on the paint directly, both
     * when measuring and when drawing.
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
            // A paint with no typeface counts as style 0, so nothing is faked.
            oldStyle = typeface?.style ?: 0
            // Style bits the current paint typeface has but tf lacks, to be faked. Example: old
            // BOLD_ITALIC (3), tf BOLD (1): 3 and ~1 = 2, so only italic is faked.
            val fakeStyle = oldStyle and tf.style.inv()
            if (fakeStyle and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fakeStyle and Typeface.ITALIC != 0) {
                // Shears the glyphs to imitate italic when the replacement font has no italic
                // style.
                paint.textSkewX = -0.25f
            }
            // Set last so the style comparison above still reads the paint's previous typeface.
            paint.typeface = tf
        }
    }

    override fun getItemCount(): Int {
        return spots.size
    }
    /**
     * Keeps the given list itself, so later changes to it show up here without a copy.
     */
    fun setSpots(spots: List<Spot>) {
        this.spots = spots
    }

    fun getSpots(): List<Spot> {
        return spots
    }


    /**
     * Serves views that were built beforehand; each view is returned as is for its position.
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

        /**
         * Ids are positions, so they are not stable across list changes.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * convertView is ignored because each position already owns its view; a view can have only
         * one parent, so the same view must not also be attached elsewhere.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            return items[position]
        }
    }

    /**
     * The item layout must contain all four ids; a missing one makes findViewById return null into
     * a non-null property and fails when the holder is created.
     */
    class ViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {



        var cbHidePromo: CheckBox = view.findViewById(R.id.cbHidePromo_CardStack)
        var progressBar: ProgressBar = view.findViewById(R.id.progressBarPromo)
        var rlBGOtherContentMain: RelativeLayout = view.findViewById(R.id.rlBGOtherContentMain)
        val imClose: ImageView = view.findViewById(R.id.imClose)


    }
}
