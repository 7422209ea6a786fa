package com.altetia.dashboard.testStackCardView

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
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
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PromoDemoAdapter(private var spots: List<Spot> = ArrayList(), val onClose : CallBack<Boolean>) : RecyclerView.Adapter<PromoDemoAdapter.ViewHolder>() {
    private val TAG = "PromoDemoAdapter"
    lateinit var context: Context
    lateinit var inflater: LayoutInflater

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Kept for the error path, which casts it to Activity, so this adapter must sit in a
        // RecyclerView whose context is an Activity.
        context = parent.context
        inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.dialog_promo, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        Log.i("Available element position:", " " + position)
        var promo: Spot? = null

        promo = spots[position]
        promo.let {
            holder.dialog_promo

            holder.imClose.setOnClickListener {
                AnalyticsLogger.logEvent(
                    "button_click",
                    mapOf("button_click" to "Cancel Button - Promotions Screen")
                )
                onClose.onSuccess(true)
            }
            holder.cbHidePromo.setOnClickListener {
                // Only the checked transition stores the id; unchecking leaves it in the hidden
                // list.
                if (holder.cbHidePromo.isChecked) {
                    AnalyticsLogger.logEvent(
                        "button_click",
                        mapOf("button_click" to "Hide Button - Promotions Screen")
                    )

                    // Adds this promo's id to the stored list of hidden promos
                    val list = mutableListOf<String?>()
                    val type = object : TypeToken<ArrayList<String>>() {}.type
                    // The stored value is a JSON array of ids. The empty default means nothing has
                    // been hidden yet, so parsing is skipped.
                    var value = SharedPref.get()["hidden_promo_login_id", ""] as String
                    if (value != ""){
                        list.addAll(Gson().fromJson<ArrayList<String>>(value, type))
                    }
                    // Re-checking appends the same id again, because the list is never
                    // de-duplicated.
                    promo?.let { spot ->
                        list.add(spot.id)
                    }

                    // Overwrites the stored list with the old ids plus this one.
                    SharedPref.get().setList("hidden_promo_login_id",list)
                    Toaster.shortToast("Promo Hidden")
                }
            }
            var BASE_URL = SharedPref.get()["baseURL",""]
            val spot_id = promo?.id
            // Falls back to the Cons tenant and location ids when none are stored.
            val tenID = SharedPref.get()["busTenId", Cons.TENNET_ID]
            val loc_id = SharedPref.get()["busLocId", Cons.LOCATION_ID]
            val clientID = SharedPref.get()["user_id"]
            // baseURL must end with "/". For example, {base} with spot 7, tenant 3, location 5 and
            // client 9 gives {base}Business/Promotion/7/3/5?ClientId=9. A null spot id is rendered
            // as "null".
            val compURL = "${BASE_URL}Business/Promotion/${spot_id}/$tenID/$loc_id?ClientId=$clientID"
            val retrofitApi = RetrofitClient.getUserDetails().create(
                RetrofitApi::class.java)

            Log.d("compURLvv", compURL.toString())
            // Every bind starts a new request, so rebinding a position fetches the promo again.
            retrofitApi.getPromosById(compURL).enqueue(object : Callback<TrialBean?> {
                override fun onResponse(call: Call<TrialBean?>, response: Response<TrialBean?>) {
                    if (response.isSuccessful) {
                        UserTracker.logUserInfo(
                            TAG, "loginRequest()",
                            UserTracker.ApiInfo(response.code(), response.body().toString())
                        )
                        if (response.body() != null) {
                            Log.d("dfsdfsfff", "fsdfsdfsffdsdfgrthrth: ${response.body()}")
                            Log.d("dfsdfsfff", "fsdfsdfsffdsdfgrthrth: ${response.body()}")
                            // The dialog appears only when both the body and the promo id are
                            // non-null.
                            promo?.id?.let { id ->
                                showDialogNew(holder, response.body()!!,holder.rlBGOtherContentMain,holder.dialog_promo,id, holder.progressBar)
                            }
                        }
                    } else {
                        // Only a 500 shows the server-down screen and a toast. Other error codes
                        // are logged silently.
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

                // Network failures are logged only, and the card shows nothing.
                override fun onFailure(call: Call<TrialBean?>, t: Throwable) {
                    UserTracker.logUserInfo(TAG, "loginRequest() => onFailure => " + t.message)
                }
            })
        }
    }

}
