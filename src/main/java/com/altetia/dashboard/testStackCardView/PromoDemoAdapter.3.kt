package com.altetia.dashboard.testStackCardView

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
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

import androidx.cardview.widget.CardView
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

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response

// Adapter for promo cards: loads promo background images, styles promo
// text with bundled fonts, and holds the nested typeface span, list adapter
// and view holder.
class PromoDemoAdapter(var spots: List<Spot>) :
    RecyclerView.Adapter<PromoDemoAdapter.ViewHolder>() {
    lateinit var context: Context
    private val TAG: String = javaClass.simpleName

    private fun getMiniImage2URL2(image2: ImageView, image: String, progressBar: ProgressBar) {
        val baseURL =
            SharedPref.get().get<String>("baseURL", "")
        // If no busTenId is stored, Cons.TENNET_ID is used. baseURL and user_id default to an
        // empty string.
        val busTemnet = SharedPref.get().get<String>("busTenId", Cons.TENNET_ID)
        val customerId = SharedPref.get().get<String>("user_id", "")
        val uri =
            "${baseURL}storage/Promotion/${busTemnet}/${image}/Formated?ClientId=${customerId}&MimeType=image/png "
        // Retrofit on Android delivers enqueue callbacks on the main thread, so the ImageView can
        // be updated inside them.
        RetrofitClient.getNewUserApi().getPromosbackgroundImage(uri)
            .enqueue(object : retrofit2.Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>,
                ) {
                    if (response.isSuccessful) {
                        UserTracker.logUserInfo(
                            TAG,
                            "getMiniImage2URL2()",
                            UserTracker.ApiInfo(response.code(), response.body().toString())
                        )
                        // decodeStream returns null for an empty or undecodable body, and
                        // setImageBitmap(null) then clears the image.
                        val bitmap =
                            BitmapFactory.decodeStream(response.body()?.byteStream())
                        image2.setImageBitmap(bitmap)
                    } else {
                        // Only a 500 shows the service dialog and toast. Any other non-success
                        // code is only logged, and the image is left as it was.
                        if (response.code() == 500) {
                            UserTracker.logUserInfo(
                                TAG,
                                "getMiniImage2URL2()",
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
                                TAG,
                                "getMiniImage2URL2()",
                                UserTracker.ApiInfo(
                                    response.code(),
                                    null,
                                    "Branding API Error #somethingWentWrong"
                                )
                            )
                        }
                    }
                }

                // On a network failure the error is only logged, and the image is left unchanged.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    UserTracker.logUserInfo(
                        TAG,
                        "getMiniImage2URL2() => onFailure => ${t.message}"
                    )
                }
            })
    }

    /**
     * Same request and handling as getMiniImage2URL2, for image3. A null ImageView still triggers
     * the request, but the result is dropped.
     */
    private fun getMiniImage2URL3(image3: ImageView?, image: String, progressBar: ProgressBar) {
        val baseURL =
            SharedPref.get().get<String>("baseURL", "")
        val busTemnet = SharedPref.get().get<String>("busTenId", Cons.TENNET_ID)
        val customerId = SharedPref.get().get<String>("user_id", "")
        val uri =
            "${baseURL}storage/Promotion/${busTemnet}/${image}/Formated?ClientId=${customerId}&MimeType=image/png "
        RetrofitClient.getNewUserApi().getPromosbackgroundImage(uri)
            .enqueue(object : retrofit2.Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>,
                ) {
                    if (response.isSuccessful) {
                        UserTracker.logUserInfo(
                            TAG,
                            "getMiniImage2URL3()",
                            UserTracker.ApiInfo(response.code(), response.body().toString())
                        )
                        val bitmap =
                            BitmapFactory.decodeStream(response.body()?.byteStream())
                        image3?.setImageBitmap(bitmap)
                    } else {
                        if (response.code() == 500) {
                            UserTracker.logUserInfo(
                                TAG,
                                "getMiniImage2URL3()",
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
                                TAG,
                                "getMiniImage2URL3()",
                                UserTracker.ApiInfo(
                                    response.code(),
                                    null,
                                    "Branding API Error #somethingWentWrong"
                                )
                            )
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    UserTracker.logUserInfo(
                        TAG,
                        "getMiniImage2URL3() => onFailure => ${t.message}"
                    )
                }
            })
    }

    /**
     * Same request and handling as getMiniImage2URL2, for image4. It also logs the stream and the
     * decoded bitmap.
     */
    private fun getMiniImage2URL4(image4: ImageView?, image: String, progressBar: ProgressBar) {
        val baseURL =
            SharedPref.get().get<String>("baseURL", "")
        val busTemnet = SharedPref.get().get<String>("busTenId", Cons.TENNET_ID)
        val customerId = SharedPref.get().get<String>("user_id", "")
        val uri =
            "${baseURL}storage/Promotion/${busTemnet}/${image}/Formated?ClientId=${customerId}&MimeType=image/png "
        RetrofitClient.getNewUserApi().getPromosbackgroundImage(uri)
            .enqueue(object : retrofit2.Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>,
                ) {
                    if (response.isSuccessful) {
                        UserTracker.logUserInfo(
                            TAG,
                            "getMiniImage2URL4()",
                            UserTracker.ApiInfo(response.code(), response.body().toString())
                        )
                        Log.d("fsfsfsfsdfsfsfwerwe", "efwefregesd: " +
                                response.body()?.byteStream().toString())
                        val bitmap =
                            BitmapFactory.decodeStream(response.body()?.byteStream())
                        Log.d("fsfsfsfsdfsfsfwerwe", "efwefregesd: $bitmap")
                        image4?.setImageBitmap(bitmap)
                    } else {
                        if (response.code() == 500) {
                            UserTracker.logUserInfo(
                                TAG,
                                "getMiniImage2URL4()",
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
                                TAG,
                                "getMiniImage2URL4()",
                                UserTracker.ApiInfo(
                                    response.code(),
                                    null,
                                    "Branding API Error #somethingWentWrong"
                                )
                            )
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    UserTracker.logUserInfo(
                        TAG,
                        "getMiniImage2URL4() => onFailure => ${t.message}"
                    )
                }
            })
    }

    /**
     * Same request as getMiniImage2URL2, for image5. The body stream is read once and null-checked
     * before decoding.
     */
    private fun getMiniImage2URL5(image5: ImageView?, image: String, progressBar: ProgressBar) {
        val baseURL =
            SharedPref.get().get<String>("baseURL", "")
        val busTemnet = SharedPref.get().get<String>("busTenId", Cons.TENNET_ID)
        val customerId = SharedPref.get().get<String>("user_id", "")
        val uri =
            "${baseURL}storage/Promotion/${busTemnet}/${image}/Formated?ClientId=${customerId}&MimeType=image/png "
        RetrofitClient.getNewUserApi().getPromosbackgroundImage(uri)
            .enqueue(object : retrofit2.Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>,
                ) {
                    if (response.isSuccessful) {
                        UserTracker.logUserInfo(
                            TAG,
                            "getMiniImage2URL5()",
                            UserTracker.ApiInfo(response.code(), response.body().toString())
                        )
                        val inputStream = response.body()?.byteStream()
                        if (inputStream != null) {
                            val bitmap = BitmapFactory.decodeStream(inputStream)
                            image5?.setImageBitmap(bitmap)
                        } else {
                            val bitmap = BitmapFactory.decodeStream(response.body()?.byteStream())
                            image5?.setImageBitmap(bitmap)
                        }
                    } else {
                        if (response.code() == 500) {
                            UserTracker.logUserInfo(
                                TAG,
                                "getMiniImage2URL5()",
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
                                TAG,
                                "getMiniImage2URL5()",
                                UserTracker.ApiInfo(
                                    response.code(),
                                    null,
                                    "Branding API Error #somethingWentWrong"
                                )
                            )
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    UserTracker.logUserInfo(
                        TAG,
                        "getMiniImage2URL5() => onFailure => ${t.message}"
                    )
                }
            })
    }

    /**
     * Same request and handling as getMiniImage2URL5, for image6.
     */
    private fun getMiniImage2URL6(image6: ImageView?, image: String, progressBar: ProgressBar) {
        val baseURL =
            SharedPref.get().get<String>("baseURL", "")
        val busTemnet = SharedPref.get().get<String>("busTenId", Cons.TENNET_ID)
        val customerId = SharedPref.get().get<String>("user_id", "")
        val uri =
            "${baseURL}storage/Promotion/${busTemnet}/${image}/Formated?ClientId=${customerId}&MimeType=image/png "
        RetrofitClient.getNewUserApi().getPromosbackgroundImage(uri)
            .enqueue(object : retrofit2.Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>,
                ) {
                    if (response.isSuccessful) {
                        UserTracker.logUserInfo(
                            TAG,
                            "getMiniImage2URL6()",
                            UserTracker.ApiInfo(response.code(), response.body().toString())
                        )
                        val inputStream = response.body()?.byteStream()
                        if (inputStream != null) {
                            val bitmap = BitmapFactory.decodeStream(inputStream)
                            image6?.setImageBitmap(bitmap)
                        } else {
                            val bitmap = BitmapFactory.decodeStream(response.body()?.byteStream())
                            image6?.setImageBitmap(bitmap)
                        }
                    } else {
                        if (response.code() == 500) {
                            UserTracker.logUserInfo(
                                TAG,
                                "getMiniImage2URL6()",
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
                                TAG,
                                "getMiniImage2URL6()",
                                UserTracker.ApiInfo(
                                    response.code(),
                                    null,
                                    "Branding API Error #somethingWentWrong"
                                )
                            )
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    UserTracker.logUserInfo(
                        TAG,
                        "getMiniImage2URL6() => onFailure => ${t.message}"
                    )
                }
            })
    }

    /**
     * TypefaceSpan that applies a given Typeface object rather than a family name. It also keeps
     * bold or italic from the previous typeface when the new one lacks them.
     */
    class CustomTypefaceSpan(family: String, private val newType: Typeface) :
        TypefaceSpan(family) {
        override fun updateDrawState(ds: TextPaint) {
            applyCustomTypeFace(ds, newType)
        }

        override fun updateMeasureState(paint: TextPaint) {
            applyCustomTypeFace(paint, newType)
        }

        // Fakes the bold/italic the old typeface had but the new one lacks.
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            val old = paint.typeface
            // A paint with no typeface counts as NORMAL, so nothing is faked.
            val oldStyle = old?.style ?: 0

            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }

            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }

            // Set last, because the fake flags are computed from the style of the typeface being
            // replaced.
            paint.typeface = tf
        }
    }

    /**
     * Builds the text for one promo element. It maps the bold and italic flags to a Typeface style
     * and picks a bundled font by family name. The text size is taken from the element.
     */
    fun applyTextStyleAndFont(textView: TextView, element: TrialBean.Element) {
        val spannableString = SpannableString(element.displayText)

        // BOLD_ITALIC is checked first, so a bold and italic element never ends up with only one
        // of the two.
        val style = when {
            element.fontBold && element.fontItalic -> Typeface.BOLD_ITALIC
            element.fontBold -> Typeface.BOLD
            element.fontItalic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        val fontFamilyLower = element.fontFamily?.trim()?.lowercase()
        Log.d("fontfamilyy", "${fontFamilyLower}")

        // Keys are matched against the trimmed, lowercased fontFamily as one whole string, commas
        // and spaces included. "Courier New, Monaco" matches; "courier new" alone falls to the
        // default. A null fontFamily also reaches the else branch.
        val typeface: Typeface? = when (element.fontFamily?.trim()?.lowercase()) {
            "helvetica, arial, tahoma" -> {
                ResourcesCompat.getFont(textView.context, R.font.arial1)
            }

            "times new roman, georgia" -> {
                ResourcesCompat.getFont(textView.context, R.font.times)
            }

            "" -> {
                Typeface.defaultFromStyle(style)
            }

            "courier new, monaco" -> {
                ResourcesCompat.getFont(textView.context, R.font.courier)
            }

            "comic sans ms, cursive, sans-serif" -> {
                ResourcesCompat.getFont(textView.context, R.font.comic)
            }

            "century gothic, sans-serif" -> {
                ResourcesCompat.getFont(textView.context, R.font.century_gothic)
            }

            "impact, charcoal, sans-serif" -> {
                ResourcesCompat.getFont(textView.context, R.font.impact)
            }

            else -> {
                Typeface.defaultFromStyle(style)
            }
        }


        // Both spans cover the whole text. StyleSpan puts a styled typeface on the paint.
        // CustomTypefaceSpan then reads that style and fakes any bold or italic the bundled font
        // lacks.
        if (style != Typeface.NORMAL) {
            spannableString.setSpan(
                StyleSpan(style),
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // getFont can return null when the font resource cannot be loaded. The text then keeps
        // only the StyleSpan, if one was set.
        if (typeface != null) {
            spannableString.setSpan(
                CustomTypefaceSpan("", typeface),
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        textView.text = spannableString
        // TextView.setTextSize(float) treats the value as scaled pixels (sp).
        textView.textSize = element.fontSize
    }

    /**
     * One card per entry in spots.
     */
    override fun getItemCount(): Int {
        return spots.size
    }

    /**
     * Looks up the promo card views once per holder. Every id must exist in the inflated layout,
     * because the properties are non-null.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
         val imClose: ImageView
        var progressBar: ProgressBar
        var dialog_promo: CardView
        var cbHidePromo: CheckBox
        var rlBGOtherContentMain: RelativeLayout

        init {
            progressBar = view.findViewById(R.id.progressBarPromo)
            dialog_promo = view.findViewById(R.id.dialog_promo)
            cbHidePromo=view.findViewById(R.id.cbHidePromo)
            rlBGOtherContentMain=view.findViewById(R.id.rlBGOtherContentMain)
            imClose=view.findViewById(R.id.imClose)

        }
    }

    /**
     * BaseAdapter over views that are already built. Each position returns its own RelativeLayout,
     * and convertView is never reused.
     */
    class ListViewAdapter(val context: Context, val items: List<RelativeLayout>) : BaseAdapter() {

        override fun getCount(): Int {
            return items.size
        }

        override fun getItem(position: Int): Any? {
            return items.get(position)
        }

        override fun getItemId(position: Int): Long {
            // The item id is just the position, so ids are not stable if the items are reordered.
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {

            return items.get(position)
        }
    }
}
