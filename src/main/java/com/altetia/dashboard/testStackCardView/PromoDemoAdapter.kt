/*
 * Shows each promotion as a card in a RecyclerView. Binding a card first fetches that promotion's
 * details from the server by id. The callback then builds the card: a background image or colour
 * gradient, plus stacks of text, button and image elements, and the background and each image are
 * separate asynchronous downloads. The set of hidden promotions is a JSON list of ids kept in
 * shared preferences; the hide checkbox writes it and showDialogNew reads it back to set the
 * checkbox. Taps on the card or on its elements report an action to the server and open a URL only
 * after that report succeeds. The context and inflater fields are assigned in onCreateViewHolder,
 * so every other method that uses them depends on it having run first.
 */
package com.altetia.dashboard.testStackCardView

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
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
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.altetia.R
import com.altetia.base.Error_401_Helper
import com.altetia.dashboard.promos.beans.TrialBean
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.AnalyticsLogger
import com.altetia.others.CallBack
import com.altetia.others.Cons
import com.altetia.others.Toaster
import com.altetia.others.UserTracker
import com.altetia.retrofit.RetrofitApi
import com.altetia.retrofit.RetrofitClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Adapter for promo cards: loads promo background images, styles promo
// text with bundled fonts, and holds the nested typeface span, list adapter
// and view holder.
class PromoDemoAdapter(var spots: List<Spot> = ArrayList(), val onClose : CallBack<Boolean>) : RecyclerView.Adapter<PromoDemoAdapter.ViewHolder>() {
    /**
     * Used as the logging tag and also as the view tag that marks the element stacks this adapter
     * adds to a card's layout, so showDialogNew can find and remove them when the card is rebound.
     */
    private val TAG = "PromoDemoAdapter"
    /**
     * Reassigned from the parent on every onCreateViewHolder call; the network callbacks use it to
     * start activities and cast it to Activity for the server-down helper, so it must hold an
     * Activity context.
     */
    lateinit var context: Context
    lateinit var inflater: LayoutInflater

    /**
     * Each new holder inflates the dialog_promo layout without attaching it, as RecyclerView
     * requires, and refreshes the shared context and inflater from the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.dialog_promo, parent, false)
        return ViewHolder(view)
    }

    /**
     * Wires the close button and hide checkbox, then requests the promotion's details; the card's
     * visible content is only built later, in the response callback, through showDialogNew.
     */
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        Log.i("Available element position:", " " + position)
        var promo: Spot? = null

        // promo is assigned directly from the list here, so the null-safe calls on it below always
        // go ahead; a position outside spots throws from the list access.
        promo = spots[position]
        promo.let {
            holder.dialog_promo

            // A close tap only logs the analytics event and reports true through onClose; the
            // adapter itself removes nothing, and the caller decides what closing means.
            holder.imClose.setOnClickListener {
                AnalyticsLogger.logEvent(
                    "button_click",
                    mapOf("button_click" to "Cancel Button - Promotions Screen")
                )
                onClose.onSuccess(true)
            }
            // By the time the click listener runs, the checkbox has already toggled, so isChecked
            // is the new state the user just chose.
            holder.cbHidePromo.setOnClickListener {
                // Checking stores the id in the hidden list; unchecking removes it.
                if (holder.cbHidePromo.isChecked) {
                    AnalyticsLogger.logEvent(
                        "button_click",
                        mapOf("button_click" to "Hide Button - Promotions Screen")
                    )

                    // Adds this promo's id to the stored list of hidden promos
                    val list = mutableListOf<String?>()
                    // The anonymous TypeToken subclass captures the generic ArrayList<String>
                    // type, so Gson can rebuild a typed list from the stored JSON array.
                    val type = object : TypeToken<ArrayList<String>>() {}.type
                    // An empty stored value means no list exists yet, so the new list starts
                    // empty; otherwise the stored array is parsed first. Example: stored ["A"],
                    // hiding card "B" stores ["A","B"].
                    var value = SharedPref.get()["hidden_promo_login_id", ""] as String
                    if (value != ""){
                        list.addAll(Gson().fromJson<ArrayList<String>>(value, type))
                    }
                    // An id that is already stored is not added again.
                    promo?.let { spot ->
                        if (!list.contains(spot.id)) list.add(spot.id)
                    }

                    // Writes the updated list back under the same key that the unchecking branch
                    // and showDialogNew parse as a JSON array.
                    SharedPref.get().setList("hidden_promo_login_id",list)
                    Toaster.shortToast("Promo Hidden")
                } else {
                    // Removes this promo's id from the stored list of hidden promos
                    val value = SharedPref.get()["hidden_promo_login_id", ""] as String
                    if (value != "") {
                        val type = object : TypeToken<ArrayList<String>>() {}.type
                        val list = mutableListOf<String?>()
                        list.addAll(Gson().fromJson<ArrayList<String>>(value, type))
                        // removeAll drops every occurrence of this id, so any duplicates left by
                        // earlier writes are removed as well.
                        list.removeAll { it == promo?.id }
                        SharedPref.get().setList("hidden_promo_login_id", list)
                    }
                }
            }
            // Builds the detail request as
            // {base}Business/Promotion/{id}/{tenant}/{location}?ClientId={user}; for example, id
            // P1, tenant T, location L and user U give {base}Business/Promotion/P1/T/L?ClientId=U.
            var BASE_URL = SharedPref.get()["baseURL",""]
            val spot_id = promo?.id
            // The tenant and location fall back to the Cons defaults when nothing is stored for
            // them.
            val tenID = SharedPref.get()["busTenId", Cons.TENNET_ID]
            val loc_id = SharedPref.get()["busLocId", Cons.LOCATION_ID]
            val clientID = SharedPref.get()["user_id"]
            val compURL = "${BASE_URL}Business/Promotion/${spot_id}/$tenID/$loc_id?ClientId=$clientID"
            // A fresh API instance is created on every bind; the full URL is passed in, so the
            // endpoint comes entirely from the string built above.
            val retrofitApi = RetrofitClient.getUserDetails().create(
                RetrofitApi::class.java)

            Log.d("compURLvv", compURL.toString())
            // The item view is tagged with this bind's URL. If the holder is rebound before the
            // response arrives, the tag changes, and the check in onResponse drops the outdated
            // promotion instead of drawing it on the wrong card.
            holder.itemView.setTag(R.id.dialog_promo, compURL)
            // On Android, Retrofit delivers enqueue callbacks on the main thread, which is why the
            // handlers below can touch views directly.
            retrofitApi.getPromosById(compURL).enqueue(object : Callback<TrialBean?> {
                override fun onResponse(call: Call<TrialBean?>, response: Response<TrialBean?>) {
                    if (response.isSuccessful) {
                        UserTracker.logUserInfo(
                            TAG, "loginRequest()",
                            UserTracker.ApiInfo(response.code(), response.body().toString())
                        )
                        // Both conditions must hold: a null body gives nothing to build, and a tag
                        // that no longer equals compURL means the holder now shows a different
                        // promotion.
                        if (response.body() != null && holder.itemView.getTag(R.id.dialog_promo) == compURL) {
                            Log.d("dfsdfsfff", "fsdfsdfsffdsdfgrthrth: ${response.body()}")
                            Log.d("dfsdfsfff", "fsdfsdfsffdsdfgrthrth: ${response.body()}")
                            // The holder's own background layout, card and progress bar are handed
                            // over, so showDialogNew draws into the views of the holder that made
                            // this request.
                            promo?.id?.let { id ->
                                showDialogNew(holder, response.body()!!,holder.rlBGOtherContentMain,holder.dialog_promo,id, holder.progressBar)
                            }
                        }
                    } else {
                        // A 500 response opens the server-down helper on the adapter's context,
                        // cast to Activity, and also shows a toast; every other error code is only
                        // logged.
                        if (response.code() == 500) {
                            UserTracker.logUserInfo(
                                TAG, "loginRequest()",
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
                                TAG, "loginRequest()",
                                UserTracker.ApiInfo(
                                    response.code(),
                                    null,
                                    "Branding API Error #somethingWentWrong"
                                )
                            )
                        }
                    }
                }

                // A network failure is only logged; this callback changes no views, so the card
                // keeps whatever it already shows.
                override fun onFailure(call: Call<TrialBean?>, t: Throwable) {
                    UserTracker.logUserInfo(TAG, "loginRequest() => onFailure => " + t.message)
                }
            })
        }
    }

    // Records a promo action on the server and, when it succeeds, opens the given URL
    private fun HitImpressionCount(promoId: String, impressionType: Int, url: String?) {
        // The action URL is {base}Business/Promotion/{id}/Action/{type}/{tenant}/{location}. A
        // card tap passes type 0 with the background URL and an element tap passes type 1 with the
        // element's action URL, so promo P1 tapped on an element gives
        // .../Promotion/P1/Action/1/T/L.
        val baseUrl:String? = SharedPref.get()["baseURL", ""]
        val tenantId = SharedPref.get()["busTenId", Cons.TENNET_ID]
        val locationId = SharedPref.get()["busLocId", Cons.LOCATION_ID]

        val completeURL ="${baseUrl}Business/Promotion/"+promoId +"/Action/"+ impressionType+
                "/"+tenantId+"/"+locationId

        val api: RetrofitApi = RetrofitClient.getUserDetails().create(RetrofitApi::class.java)
        // Uses the same getPromosById call as the detail fetch; the body that comes back is only
        // logged, and the call matters mainly for whether it succeeds.
        val call: Call<TrialBean> = api.getPromosById(completeURL)
        call.enqueue(object : Callback<TrialBean>{
            override fun onResponse(call: Call<TrialBean>, response: Response<TrialBean>) {
                if(response.isSuccessful){
                    UserTracker.logUserInfo(TAG, "HitImpressionCount()",
                        UserTracker.ApiInfo(response.code(), response.body().toString()))
                    // The URL is opened only after a successful report, so a failed or non-2xx
                    // report, or a null or empty URL, leaves the tap with no visible effect.
                    if (!url.isNullOrEmpty()){
                        val openURL = Intent(Intent.ACTION_VIEW)
                        openURL.data = Uri.parse(url)
                        // startActivity throws ActivityNotFoundException when no installed app
                        // handles the URI, for example one without a usable scheme; that case is
                        // logged instead of crashing.
                        try {
                            context.startActivity(openURL)
                        } catch (e: ActivityNotFoundException) {
                            UserTracker.logUserInfo(TAG, "HitImpressionCount() => no activity for " + url)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<TrialBean>, t: Throwable) {
                UserTracker.logUserInfo(TAG, "HitImpressionCount() => onFailure => " +t.message)
            }
        })
    }

    private fun getCompleteImageURL(backgroundImage: String, layout: RelativeLayout, progressBar: ProgressBar) {

        // Shows the spinner at the start of the download; every branch of the callbacks below
        // hides it again, whether the request succeeds, fails or returns an error code.
        progressBar.visibility = View.VISIBLE

        val color = SharedPref.get()["AccentColor", ""]
        // The tint is applied only when an accent colour is stored; otherwise the progress bar
        // keeps its default tint.
        if (!color.isNullOrEmpty()) {
            progressBar.indeterminateTintList =
                ColorStateList.valueOf(Color.parseColor(SharedPref.get()["AccentColor"] as String))
        }

        val baseUrl =SharedPref.get()["baseURL", ""]
        val tenantId = SharedPref.get()["busTenId", Cons.TENNET_ID]
        val clientId = SharedPref.get()["user_id", ""]

        // The background image path adds a Background segment:
        // {base}storage/Promotion/Background/{tenant}/{image}/Formated?ClientId={client}&MimeType=image/png.
        val completeUrl ="${baseUrl}storage/Promotion/Background/"+tenantId+"/"+backgroundImage+
                "/Formated?ClientId="+clientId+"&MimeType=image/png "


        val call: Call<ResponseBody> = RetrofitClient.getNewUserApi().getPromosbackgroundImage(completeUrl)
        call.enqueue(object : Callback<ResponseBody> {

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                if (response.isSuccessful) {
                    UserTracker.logUserInfo(TAG, "getCompleteImageURL()",
                        UserTracker.ApiInfo(response.code(), response.body().toString()))
                    progressBar.visibility = View.GONE
                    Log.d("fsfsfsfsdfsfsfwerwe", "efwefregesd: ${response.body()?.byteStream()}")
                    // use closes the response body once its stream is decoded; a null body skips
                    // decoding and leaves bitmap null.
                    val bitmap = response.body()?.use { BitmapFactory.decodeStream(it.byteStream()) }
                    Log.d("fsfsfsfsdfsfsfwerwe", "efwefregesd: $bitmap")
                    val drawable = BitmapDrawable(bitmap)
                    // Replaces the layout's whole background, including any gradient set earlier,
                    // with the decoded image.
                    layout.background = drawable
                }else if (response.code() == 500) {
                    progressBar.visibility = View.GONE
                    UserTracker.logUserInfo(TAG, "getCompleteImageURL()",
                        UserTracker.ApiInfo(response.code(), null, "Sorry for the inconvenience, Server is down!"))
                    // Same server-down handling as the detail fetch: the helper shown on the
                    // context cast to Activity, followed by a toast.
                    Error_401_Helper().ServicenotAvailable(context as Activity,"Sorry for the inconvenience, Server is down!",true)
                    Toaster.shortToast("Sorry for the inconvenience, Server is down!")

                }else {
                    progressBar.visibility = View.GONE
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

        // Element images are stored without the Background segment:
        // {base}storage/Promotion/{tenant}/{image}/Formated?ClientId={client}&MimeType=image/png.
        // Unlike the background loader, this one does not touch the progress bar.
        val completeUrl ="${baseUrl}storage/Promotion/" +
                tenantId + "/" + image +
                "/Formated?ClientId=$clientId&MimeType=image/png "

        val call: Call<ResponseBody> = RetrofitClient.getNewUserApi().getPromosbackgroundImage(completeUrl)
        call.enqueue(object : Callback<ResponseBody> {

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {


                if (response.isSuccessful) {
                    UserTracker.logUserInfo(TAG, "getMiniImageURL1()",
                        UserTracker.ApiInfo(response.code(), response.body().toString()))
                    // The body is decoded and closed inside use; if the body is null,
                    // setImageBitmap receives null and the view shows no image.
                    val bitmap = response.body()?.use { BitmapFactory.decodeStream(it.byteStream()) }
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


    /**
     * Fetches the second image element of a card from the same storage path as getMiniImageURL1
     * and sets it on image2, with identical error handling.
     */
    private fun getMiniImage2URL2(image2: ImageView, image: String, progressBar: ProgressBar) {
        val baseURL =
            SharedPref.get().get<String>("baseURL", "")
        val busTemnet = SharedPref.get().get<String>("busTenId", Cons.TENNET_ID)
        val customerId = SharedPref.get().get<String>("user_id", "")
        // The request URL has the same shape as the other element-image loaders, so an element's
        // image name resolves the same way whichever loader handles it.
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
                            "getMiniImage2URL2()",
                            UserTracker.ApiInfo(response.code(), response.body().toString())
                        )
                        val bitmap =
                            response.body()?.use { BitmapFactory.decodeStream(it.byteStream()) }
                        image2.setImageBitmap(bitmap)
                    } else {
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

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    UserTracker.logUserInfo(
                        TAG,
                        "getMiniImage2URL2() => onFailure => ${t.message}"
                    )
                }
            })
    }

    /**
     * Loader for the third image element; the target view is nullable here, so a null view lets
     * the download run but skips setting the bitmap.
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
                            response.body()?.use { BitmapFactory.decodeStream(it.byteStream()) }
                        // The safe call means a null image3 simply ignores the decoded bitmap.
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
     * Loader for the fourth image element, the same as the third apart from its log labels and the
     * debug logging of the stream and bitmap.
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
                        // Calling byteStream here only to log it does not consume the body; the
                        // decode below still reads the stream from the start.
                        Log.d("fsfsfsfsdfsfsfwerwe", "efwefregesd: " +
                                response.body()?.byteStream().toString())
                        val bitmap =
                            response.body()?.use { BitmapFactory.decodeStream(it.byteStream()) }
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
     * Loader for the fifth image element; it takes the byte stream before decoding.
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
                        // If the body exists, its stream is decoded and closed by use. If the body
                        // is null, inputStream is null and the else branch's body()?.use also
                        // yields null, so the view is cleared with a null bitmap.
                        val inputStream = response.body()?.byteStream()
                        if (inputStream != null) {
                            val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                            image5?.setImageBitmap(bitmap)
                        } else {
                            val bitmap = response.body()?.use { BitmapFactory.decodeStream(it.byteStream()) }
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
     * Loader for the sixth and every later image element, since showDialogNew routes every count
     * from five upward here; its steps match the fifth loader.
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
                        // Same two-path decode as the fifth loader: stream decoded when present,
                        // null bitmap set when the body is missing.
                        val inputStream = response.body()?.byteStream()
                        if (inputStream != null) {
                            val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                            image6?.setImageBitmap(bitmap)
                        } else {
                            val bitmap = response.body()?.use { BitmapFactory.decodeStream(it.byteStream()) }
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
     * Both drawing and measuring go through the same replacement, so the text is measured with the
     * same typeface and fake styling it is drawn with, and line widths match what is drawn.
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
            val oldStyle = old?.style ?: 0

            // fake keeps the style bits the old typeface had that tf lacks. Example: old
            // BOLD_ITALIC (3) with a NORMAL tf (0) gives fake 3, so both fake bold and skew are
            // applied; old BOLD with a BOLD tf gives 0, so nothing is faked.
            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }

            if (fake and Typeface.ITALIC != 0) {
                // A negative horizontal skew slants the glyphs to the right, imitating italic on a
                // font that has no italic face.
                paint.textSkewX = -0.25f
            }

            // The typeface is set after the old style is read, because the fake-style check needs
            // the typeface the paint had before.
            paint.typeface = tf
        }
    }

    /**
     * Turns one element's text into a span-styled string: bold and italic flags pick a Typeface
     * style, the font family string picks a bundled font, and both are applied across the whole
     * text.
     */
    fun applyTextStyleAndFont(textView: TextView, element: TrialBean.Element) {
        val spannableString = SpannableString(element.displayText)

        // Example: fontBold true and fontItalic false gives BOLD; both true gives BOLD_ITALIC.
        val style = when {
            element.fontBold && element.fontItalic -> Typeface.BOLD_ITALIC
            element.fontBold -> Typeface.BOLD
            element.fontItalic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        val fontFamilyLower = element.fontFamily?.trim()?.lowercase()
        Log.d("fontfamilyy", "${fontFamilyLower}")

        // The family string must match one of these lists exactly after trimming and lowercasing,
        // so "Helvetica, Arial, Tahoma" matches but "Helvetica,Arial" does not. An empty string
        // and any unknown family both fall back to the default typeface in the chosen style.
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


        // NORMAL adds no StyleSpan, so plain text gets only the typeface span.
        if (style != Typeface.NORMAL) {
            spannableString.setSpan(
                StyleSpan(style),
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // A null typeface adds no typeface span, and the text keeps the TextView's own font.
        if (typeface != null) {
            // The family name passed to TypefaceSpan is empty because CustomTypefaceSpan draws and
            // measures with the given Typeface object instead.
            spannableString.setSpan(
                CustomTypefaceSpan("", typeface),
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        textView.text = spannableString
        // TextView.setTextSize(float) interprets the value in scaled pixels, so a fontSize of 14
        // renders at 14sp.
        textView.textSize = element.fontSize.toFloat()
    }

    override fun getItemCount(): Int {
        // The item count follows spots directly; if spots is replaced, RecyclerView sees the new
        // size only after it is notified of the change.
        return spots.size
    }

    /**
     * Looks up the card's child views once, when the holder is created, so binding can reach them
     * without searching the view tree again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
         val imClose: ImageView
        var progressBar: ProgressBar
        var dialog_promo: CardView
        var cbHidePromo: CheckBox
        var rlBGOtherContentMain: RelativeLayout

        init {
            // All five ids must exist in the dialog_promo layout, since the fields are declared
            // non-null.
            progressBar = view.findViewById(R.id.progressBarPromo)
            dialog_promo = view.findViewById(R.id.dialog_promo)
            cbHidePromo=view.findViewById(R.id.cbHidePromo)
            rlBGOtherContentMain=view.findViewById(R.id.rlBGOtherContentMain)
            imClose=view.findViewById(R.id.imClose)

        }
    }

    /**
     * Adapts a fixed list of prebuilt RelativeLayouts to a list-style AdapterView; position
     * doubles as the item id.
     */
    class ListViewAdapter(val context: Context, val items: List<RelativeLayout>) : BaseAdapter() {

        override fun getCount(): Int {
            return items.size
        }

        override fun getItem(position: Int): Any? {
            return items.get(position)
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * convertView is ignored and the stored layout is returned as it is, so each list row is
         * always the same view instance for its position.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {

            return items.get(position)
        }
    }

    /**
     * Builds the loaded promotion inside its card. The background image (a tap on the card is
     * then reported and opens backgroundUrl) or else the start/end colour gradient fills layout.
     * The elements are stacked at the top, middle or bottom of it by verticalAlignment, in
     * sortOrder, each aligned left, centre or right by textAlignment: text (11045289), buttons
     * (11045290, on their own background colour) and images (11045291, the n-th image through the
     * n-th image loader). A tap on a button or an image is reported and opens its actionUrl. The
     * hide box shows whether this promotion is already hidden.
     */
    private fun showDialogNew(
        holder: ViewHolder,
        spotItem: TrialBean,
        layout: RelativeLayout,
        card: CardView,
        spotItemId: String,
        progressBar: ProgressBar
    ) {
        // Reads the same key the hide checkbox writes. When nothing is stored, the checkbox is
        // left in whatever state the holder already had.
        val hiddenIds = SharedPref.get()["hidden_promo_login_id", ""] as String
        if (hiddenIds != "") {
            holder.cbHidePromo.isChecked =
                Gson().fromJson<List<String>>(hiddenIds, PromoDemoAdapterShowDialogNewMyType().type).contains(spotItemId)
        }

        // A blank or null background image name counts as no image and selects the gradient
        // branch.
        if (!spotItem.backgroundImage.isNullOrBlank()) {
            getCompleteImageURL(spotItem.backgroundImage, layout, progressBar)
            // Only cards with a background image are clickable, and a card tap reports action 0
            // with the background URL.
            card.setOnClickListener { HitImpressionCount(spotItemId, 0, spotItem.backgroundUrl) }
        } else {
            // No download runs in this branch, so the spinner is hidden here, and the click
            // listener is cleared so a recycled card stops reporting taps for the promotion it
            // showed before.
            progressBar.visibility = View.GONE
            card.setOnClickListener(null)
            // Blank colours fall back to the same defaults as the promotions screen.
            val startColor = if (spotItem.backgroundStartColor.isNullOrEmpty()) "#179BC4" else spotItem.backgroundStartColor
            val endColor = if (spotItem.backgroundEndColor.isNullOrEmpty()) "#AF48CE" else spotItem.backgroundEndColor
            // The gradient runs from the start colour at the top to the end colour at the bottom.
            layout.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
            )
        }

        // A recycled card still holds the stacks of the promotion it showed before.
        for (i in layout.childCount - 1 downTo 0) {
            // The loop runs from the last child down because removing index i shifts only later
            // children, which have already been visited. Only views tagged with TAG are removed,
            // so the layout's own children stay.
            if (layout.getChildAt(i).tag == TAG) layout.removeViewAt(i)
        }
        // sortedBy is stable, so elements with equal sortOrder keep the order the server sent them
        // in.
        val body = spotItem.elements.sortedBy { it.sortOrder }
        // One vertical LinearLayout per verticalAlignment value, kept in first-seen order.
        // Example: elements aligned top, bottom, top give two stacks, and the top stack holds the
        // first and third elements.
        val stacks = LinkedHashMap<Int, LinearLayout>()
        var imageCount = 0
        for (element in body) {
            // Only image-type elements become ImageViews; every other type, including any unknown
            // one, becomes a TextView.
            val view: View = if (element.type == 11045291) {
                val image = ImageView(context)
                image.adjustViewBounds = true
                // imageCount grows only for images with a non-blank name, so an image without a
                // name does not use up a loader slot. Example: images named, blank, named go to
                // loaders one and two.
                if (!element.image.isNullOrBlank()) {
                    when (imageCount++) {
                        0 -> getMiniImageURL1(image, element.image, progressBar)
                        1 -> getMiniImage2URL2(image, element.image, progressBar)
                        2 -> getMiniImage2URL3(image, element.image, progressBar)
                        3 -> getMiniImage2URL4(image, element.image, progressBar)
                        4 -> getMiniImage2URL5(image, element.image, progressBar)
                        else -> getMiniImage2URL6(image, element.image, progressBar)
                    }
                }
                image
            } else {
                val textView = TextView(context)
                applyTextStyleAndFont(textView, element)
                textView.setPadding(Cons.tvPaddingLeft, Cons.tvPaddingTop, Cons.tvPaddingRight, Cons.tvPaddingBottom)
                // A missing text colour falls back to white.
                textView.setTextColor(Color.parseColor(if (element.textColor.isNullOrEmpty()) "#FFFFFF" else element.textColor))
                if (element.fontUnderlined) {
                    textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }
                if (element.type == 11045290) {
                    // Only buttons get a background colour, with a default when none is given;
                    // plain text stays transparent over the card background.
                    textView.setBackgroundColor(Color.parseColor(if (element.backgroundColor.isNullOrEmpty()) "#179BC4" else element.backgroundColor))
                }
                textView
            }
            // Text elements get no click listener; buttons, images and any other type report
            // action 1 and then open their actionUrl.
            if (element.type != 11045289) {
                view.setOnClickListener { HitImpressionCount(spotItemId, 1, element.actionUrl) }
            }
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
            // getOrPut creates the stack the first time an alignment value appears and reuses it
            // after that.
            stacks.getOrPut(element.verticalAlignment) {
                LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            }.addView(view, params)
        }
        // Each stack spans the full width and wraps its height; stacks are added to the layout in
        // the order the map holds them.
        for ((verticalAlignment, stack) in stacks) {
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
            // The tag marks the stack as added by this adapter, so the next bind of this card
            // removes it before building new stacks.
            stack.tag = TAG
            layout.addView(stack, params)
        }
    }
}
