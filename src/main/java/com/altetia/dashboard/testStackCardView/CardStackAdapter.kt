package com.altetia.dashboard.testStackCardView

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
import com.altetia.others.Cons
import com.altetia.others.Toaster
import com.altetia.others.UserTracker
import com.altetia.retrofit.RetrofitApi
import com.altetia.retrofit.RetrofitClient
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CardStackAdapter(
    private var spots: List<Spot> = ArrayList(),
    private val onCloseClick: () -> Unit
) : RecyclerView.Adapter<CardStackAdapter.ViewHolder>() {

    private val TAG = "CardStackAdapter"
    lateinit var inflater: LayoutInflater
    lateinit var context: Context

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

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val promo = spots[position]
        Log.d("promo namee", promo.name.toString() + "")
        holder.imClose.setOnClickListener {
            onCloseClick()
        }

        holder.cbHidePromo.setOnClickListener {
            // Only checking the box appends an id. Unchecking removes nothing, and checking again
            // appends the same id a second time.
            if (holder.cbHidePromo.isChecked) {
                // Append this promo's id to the stored list of hidden promo ids
                val qList: ArrayList<Any?> = ArrayList()
                val type2: Type = object : TypeToken<ArrayList<Any?>?>() {}.type
                val s: String = SharedPref.get()["hidden_promo_id", ""]
                // An empty string means nothing is stored yet, so the JSON parse is skipped and
                // the list starts empty.
                if (s != "") {
                    val strArr: ArrayList<String> = Gson().fromJson(s, type2)
                    qList.addAll(strArr)
                }
                promo?.let { qList.add(it.id) }

                // The whole list is written back, so earlier hidden ids are kept alongside the new
                // one.
                SharedPref.get().setList("hidden_promo_id", qList)
                Toaster.shortToast("Promo Hidden")
            }
        }

        var baseURL = SharedPref.get()["baseURL", ""]
        val bindPID= promo?.id
        // Falls back to the Cons defaults when no tenant or location id is stored.
        val tennetId = SharedPref.get()["busTenId", Cons.TENNET_ID]
        val brandId = SharedPref.get()["busLocId", Cons.LOCATION_ID]
        val userId = SharedPref.get()["user_id"]

        // No separator is added after baseURL, so it must end with "/". Example: promo 7, tenant
        // 3, location 5, user 9 gives "{baseURL}Business/Promotion/7/3/5/?ClientId=9".
        val dataDeeplink= "${baseURL}Business/Promotion/$bindPID/$tennetId/$brandId/?ClientId=$userId"

        val getSpecificPromoDeeplink = RetrofitClient.getUserDetails().create(RetrofitApi::class.java)

        val modelDeepLink = getSpecificPromoDeeplink.getPromosById(dataDeeplink)
        // A request is sent on every bind. The callback fills the holder captured here when the
        // response arrives.
        modelDeepLink.enqueue(object : Callback<TrialBean?> {
            override fun onResponse(call: Call<TrialBean?>, response: Response<TrialBean?>) {
                if (response.isSuccessful) {
                    UserTracker.logUserInfo(
                        TAG, "loginRequest()", UserTracker.ApiInfo(
                            response.code(),
                            "" + response.body()
                        )
                    )
                    // The dialog is shown only when the body is present. A successful empty
                    // response shows nothing.
                    if (response.body() != null) {
                        promo?.let {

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

                    // This requires the parent view's context to be an Activity.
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
            // Network failures are only logged. The user gets no message.
            override fun onFailure(call: Call<TrialBean?>, t: Throwable) {
                UserTracker.logUserInfo(TAG, "loginRequest() => onFailure => ${t.message}")
            }
        })

    }

}
