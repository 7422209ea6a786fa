/*
 * Builds the home dashboard from three server calls that onNetworkConnected starts together:
 * business settings, branding and client settings. The settings response is turned into SharedPref
 * flags and a list of dashboard tiles. The branding response sets the logo and the home background
 * (a downloaded image, a two-colour gradient or the default drawable) and stores colour values in
 * "#RRGGBB" form or a fixed default. Every URL is built from the SharedPref keys baseURL,
 * busTenId, busLocId and user_id. The callbacks write to `binding`, so onViewCreated must have run
 * before any response arrives, and downloaded bitmaps are shared through the activity-scoped
 * BitMapImageHolder.
 */
package com.altetia.dashboard

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.altetia.R
import com.altetia.base.App
import com.altetia.base.BaseFragment
import com.altetia.base.BitMapImageHolder
import com.altetia.base.Error_401_Helper
import com.altetia.base.InternetConnectionDialog
import com.altetia.base.LogEnums.LogType
import com.altetia.base.MyLogs
import com.altetia.databinding.DashboardFragmentBinding
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.AnalyticsLogger
import com.altetia.others.Cons
import com.altetia.others.ErrorUtils
import com.altetia.others.MyUtil
import com.altetia.others.Toaster
import com.altetia.others.UserTracker
import com.altetia.retrofit.RetrofitApi
import com.altetia.retrofit.RetrofitClient
import com.altetia.userAction.bean.BusinessBrandingModel
import com.altetia.userAction.bean.BusinessSettingsBeanNew
import com.altetia.userAction.bean.BusinessSettingsBeans

import java.util.ArrayList

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DashboardFragment : BaseFragment() {
  private lateinit var binding: DashboardFragmentBinding
  val TAG = "DashboardFragment"
  private var countPromoNoty: Int = 0
  private var viewModel: MainViewModel? = null
  private var socialData = BusinessSettingsBeans().data
  private var busMobileNum : String? = null


  /**
   * Dashboard tiles in display order. Each successful settings response clears and rebuilds the
   * list, so repeated responses never leave duplicate tiles.
   */
  private val mDashboardItems: MutableList<DashboardListBeans> =
    ArrayList()


  /**
   * Only inflates the layout. The view binding is attached to the same view later, in
   * onViewCreated.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.dashboard_fragment, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Every network callback in this class writes through `binding`, so this assignment must come
    // before any response is handled.
    binding = DashboardFragmentBinding.bind(view)
    
    // AccentColor is written by saveProcessedColor during an earlier branding response; when it is
    // missing or empty the progress bar keeps its theme tint.
    if (!SharedPref.get().get("AccentColor", "").isNullOrEmpty()) {
      val progresColor: Int = Color.parseColor(SharedPref.get().get("AccentColor") as String?)
      binding.progressBar.indeterminateTintList = ColorStateList.valueOf(progresColor)
    }

        // An empty store name is only logged; the toolbar text is left as it was.
        val currentBusName = SharedPref.get().get("busStoreName", "")
    
    if(currentBusName.isEmpty()){
      Log.e("DashboardActivity", "Selected store name #null")
    }else{
      val actualBusName = SharedPref.get().get("busStoreName", "")
      Log.i("DashboardActivity", "Here's the selected storeName: " + SharedPref.get().get("busStoreName", "").toString())
      (activity as? DashboardActivity)?.tvToolbarSingleBusiness?.text = actualBusName.toString()
    }
  }
  
  
  /**
   * Runs each time the fragment becomes visible. It logs the screen view and makes the host
   * activity's indicator and bottom navigation visible again. The safe casts make these calls do
   * nothing when the fragment is hosted by a different activity.
   */
  override fun onResume() {
    super.onResume()
    AnalyticsLogger.logScreenView("Dashboard Screen", "DashboardFragment")
    AnalyticsLogger.logEvent("screen_name", mapOf("screen_name" to "Dashboard Screen"))
    (activity as? DashboardActivity)?.indicator?.visibility = View.VISIBLE
    (activity as? DashboardActivity)?.bottomNav?.visibility = View.VISIBLE
    (activity as? DashboardActivity)?.setupHomeButton()
  }
  
  /**
   * The ViewModel is scoped to this fragment. If creating it throws, the exception is only logged
   * and viewModel stays null.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    try {
      viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
    } catch (e: Exception) {
      Log.e("Dashboard", "DashboardFragment, while exposing image!: "+e.message)
    }
  }

  /**
   * Fetches the business settings for the stored tenant and location. It saves each permission
   * flag to SharedPref and adds one tile for each allowed feature. The connectivity check only
   * runs while an activity is attached; without one the request is still sent. ivHome is made
   * unclickable here and made clickable again in onResponse and onFailure.
   */
  private fun businessSettings2() {
    activity?.let {
      if (!App.get().isConnected()) {
        InternetConnectionDialog(it, null).show()
        return
      }
    }
    binding.progressBar.visibility = View.VISIBLE
    (activity as? DashboardActivity)?.ivHome?.isClickable = false

    try {
      if (!SharedPref.get().get("AccentColor", "").isNullOrEmpty()) {
        val progresColor: Int =
          Color.parseColor(SharedPref.get().get("AccentColor") as String?)
        ColorStateList.valueOf(progresColor)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }

    val baseUrl = SharedPref.get().get("baseURL", "")
    val tenantId = SharedPref.get().get("busTenId", "")
    val locationId = SharedPref.get().get("busLocId", "")
    // With baseURL B, busTenId "7" and busLocId "3", the url is B + "Business/settings/7/3". B
    // must end in "/", and missing prefs give empty path segments.
    var url = baseUrl.toString() + "Business/settings/" + tenantId + "/" + locationId
    val retrofitApi: RetrofitApi =
      RetrofitClient.getUserDetails().create(RetrofitApi::class.java)
    retrofitApi.getBusinessSettingWithURL(url)
      .enqueue(object : Callback<JsonObject> {
        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
          // Hidden first, so the spinner stops whatever the status code turns out to be.
          binding.progressBar.visibility = View.GONE
          (activity as? DashboardActivity)?.ivHome?.isClickable = true
          try {
            if (response.code() == 200) {
              UserTracker.logUserInfo(
                TAG, "businessSettings2()",
                UserTracker.ApiInfo(
                  response.code(),
                  response.body().toString()
                )
              )
              Log.d("Dashboard", "Business setting response: " + response.body().toString())
              // A 200 response with no body is handled like an expired session: a message is shown
              // and Error_401_Helper is invoked.
              if (response.body() == null) {
                binding.tvNoData.visibility = View.VISIBLE
                binding.tvNoData.setTextColor(Color.parseColor("#FFFFFF"))
                binding.tvNoData.text =
                  "Session has expired. Please close the app and login again. Thank you!"
                activity?.let {
                  Error_401_Helper().unAuthenticated(
                    it,
                    "Session has expired. Please close the app and login again. Thank you!",
                    true
                  )
                }
              } else {
                binding.tvNoData.visibility = View.GONE
                // The raw JsonObject is mapped onto BusinessSettingsBeanNew by Gson. Fields
                // missing from the JSON keep whatever defaults that class gives them.
                val bbn = Gson().fromJson(
                  response.body(),
                  BusinessSettingsBeanNew::class.java
                )
                mDashboardItems.clear()
                SharedPref.get().save("allowOnlineBooking", bbn.allowOnlineBooking)

                // The order of the add calls below sets the tile order: book appointment, gift
                // card, my appointments, buy product, service menu, send message, employee bio,
                // purchase history. Each tile is added only when its flag is true.
                if (bbn.allowOnlineBooking) {
                  mDashboardItems.add(DashboardListBeans(Cons.BOOK_APT, R.drawable.ic_dash_book_apt, true))
                }
                try {
                  // The cast is not safe-cast, so a host that is not a DashboardActivity throws
                  // here. The surrounding catch then skips only this loyalty block.
                  // show_client_point_value is saved only when showClientPoints is true; otherwise
                  // the previously stored value stays.
                  if (bbn.showClientPoints) {
                    (activity as DashboardActivity).nvView
                      .findViewById<View>(R.id.tvLoyaltyPoints).visibility =
                      View.VISIBLE
                    if (bbn.showClientPointValue) {
                      SharedPref.get().save("show_client_point_value", true)
                    } else {
                      SharedPref.get().save("show_client_point_value", false)
                    }
                  } else {
                    (activity as DashboardActivity).nvView
                      .findViewById<View>(R.id.tvLoyaltyPoints).visibility =
                      View.GONE
                  }
                } catch (e: Exception) {
                  e.printStackTrace()
                }
                try {
                  // Null URLs are stored as an empty string, so code reading product_url or the
                  // Cons.BUY_GIFT key gets "" rather than a missing value.
                  if (bbn.productUrl!=null){
                    SharedPref.get().save("product_url", bbn.productUrl)
                  }else{
                    SharedPref.get().save("product_url", "")
                  }
                  if (bbn.egiftCardUrl!=null){
                    SharedPref.get().save(Cons.BUY_GIFT, bbn.egiftCardUrl)
                  }else{
                    SharedPref.get().save(Cons.BUY_GIFT, "")
                  }
                  if (bbn.canViewEmployeeRatings){
                    SharedPref.get().save("canViewEmployeeRatings", bbn.canViewEmployeeRatings)
                  }else{
                    SharedPref.get().save("canViewEmployeeRatings", false)
                  }
                  // canViewEmployeeTitles is checked for null before use, so a null value is
                  // stored as false.
                  if (bbn.canViewEmployeeTitles!=null && bbn.canViewEmployeeTitles){
                    SharedPref.get().save("canViewEmployeeTitles", bbn.canViewEmployeeTitles)
                  }else{
                    SharedPref.get().save("canViewEmployeeTitles", false)
                  }

                  if (bbn.canViewEmployeeBios){
                    SharedPref.get().save("canViewEmployeeBios", bbn.canViewEmployeeBios)
                  }else{
                    SharedPref.get().save("canViewEmployeeBios", false)
                  }

                  if (bbn.canViewEmployeeReviews){
                    SharedPref.get().save("canViewEmployeeReviews", bbn.canViewEmployeeReviews)
                  }else{
                    SharedPref.get().save("canViewEmployeeReviews", false)
                  }

                  if (bbn.canViewPricesPaid){
                    SharedPref.get().save("can_view_prices_paid", bbn.canViewPricesPaid)
                  }else{
                    SharedPref.get().save("can_view_prices_paid", false)
                  }
                  if (bbn.canViewPackages){
                    SharedPref.get().save("canViewPackages", bbn.canViewPackages)
                  }else{
                    SharedPref.get().save("canViewPackages", false)
                  }
                  Log.d("canCancelFutureAppointments", bbn.canCheckInForAppointments.toString())
                  if (!bbn.canCancelFutureAppointments){
                    SharedPref.get().save("canCancelFutureAppointments", true)
                  }else{
                    SharedPref.get().save("canCancelFutureAppointments", false)
                  }

                  if (bbn.canCheckInForAppointments){
                    SharedPref.get().save("canCheckInForAppointments", true)
                  }else{
                    SharedPref.get().save("canCheckInForAppointments", false)
                  }
                  // From here each permission is saved as received and, when true, adds its tile.
                  // One exception anywhere in this try stops all later saves and tiles, but keeps
                  // those already done.
                  SharedPref.get().save("canPurchaseEgiftCards", bbn.canPurchaseEgiftCards)
                  if (bbn.canPurchaseEgiftCards) {
                    mDashboardItems.add(DashboardListBeans(Cons.BUY_GIFT, R.drawable.ic_dash_gift_card, true))
                  }
                  SharedPref.get().save("canViewFutureAppointments", bbn.canViewFutureAppointments)
                  if (bbn.canViewFutureAppointments) {
                    mDashboardItems.add(DashboardListBeans(Cons.MY_APT, R.drawable.ic_dash_my_apt, true))
                  }
                  SharedPref.get().save("canPurchaseProducts", bbn.canPurchaseProducts)
                  if (bbn.canPurchaseProducts) {
                    mDashboardItems.add(
                        DashboardListBeans(
                            Cons.BUY_PRODUCT,
                            R.drawable.ic_dash_buy_pro,
                            false
                        )
                    )
                  }

                  SharedPref.get().save("canViewServices", bbn.canViewServices)
                  if (bbn.canViewServices) {
                    mDashboardItems.add(
                        DashboardListBeans(
                            Cons.SERVICE_MENU,
                            R.drawable.ic_dash_service_menu,
                            true
                        )
                    )
                  }

                  SharedPref.get().save("canSendReceiveMessages", bbn.canSendReceiveMessages)
                  if (bbn.canSendReceiveMessages) {
                    mDashboardItems.add(
                        DashboardListBeans(
                            Cons.SEND_MESSAGE,
                            R.drawable.ic_dash_send_message,
                            true
                        )
                    )

                  }
                  // Both thresholds are stored as strings. A null or empty value becomes "0", so
                  // readers always find a value.
                  if (bbn.allowCheckInForAppointmentsWithinMinutes.isNullOrEmpty()) {
                    SharedPref.get().save("allowCheckInForAppointmentsWithinMinutes", "0")
                  } else {
                    SharedPref.get().save(
                        "allowCheckInForAppointmentsWithinMinutes",
                        bbn.allowCheckInForAppointmentsWithinMinutes
                    )
                  }
                  if (bbn.preventCancelFutureAppointmentsWithinHours.isNullOrEmpty()) {
                    SharedPref.get()
                        .save("preventCancelFutureAppointmentsWithinHours", "0")
                  } else {
                    SharedPref.get().save(
                        "preventCancelFutureAppointmentsWithinHours",
                        bbn.preventCancelFutureAppointmentsWithinHours
                    )
                  }
                  (activity as? DashboardActivity)?.refreshSideMenu()
                  if (bbn.canViewEmployeeBios){
                    mDashboardItems.add(DashboardListBeans(Cons.EMP_BIO, R.drawable.ic_dash_emp_bio, true))
                  }
                  SharedPref.get().save("canViewTransactionHistory", bbn.canViewTransactionHistory)
                  if (bbn.canViewTransactionHistory){
                    mDashboardItems.add(DashboardListBeans(Cons.PURCHASE_HISTORY, R.drawable.ic_dash_purchase_history, true))
                  }
                }catch (e : Exception){
                  Log.d("business Setting Error", e.toString())
                  e.printStackTrace()
                }
              }
            } else if (response.code() == 401) {
              UserTracker.logUserInfo(
                TAG, "businessSettings2()",
                UserTracker.ApiInfo(response.code(), null, "Session Expired!")
              )
              activity?.let {
                Error_401_Helper().unAuthenticated(
                  it,
                  "Session has expired. Please close the app and login again. Thank you!",
                  true
                )
              }
            } else if (response.code() in 402..499) {
              val errorText = response.errorBody()?.string()
              UserTracker.logUserInfo(
                TAG, "businessSettings2()",
                UserTracker.ApiInfo(
                  response.code(),
                  null, errorText
                )
              )
              ErrorUtils.parseError(errorText)
            } else {
              UserTracker.logUserInfo(
                TAG,
                "businessSettings2()",
                UserTracker.ApiInfo(
                  response.code(),
                  null,
                  "Sorry for the inconvenience, Server is down!"
                )
              )
              (activity as? DashboardActivity)?.ivHome?.isClickable = true
              Toaster.somethingWentWrong()
            }
          } catch (e: Exception) {
            Log.d("business Setting Error", e.toString())
            e.printStackTrace()
          }
        }
        // A transport or conversion failure is shown to the user as an expired session. The
        // default background is set, the spinner is hidden and Error_401_Helper is invoked, just
        // as for a 401.
        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
          UserTracker.logUserInfo(TAG, "businessSettings2()" + " => onFailure => " + t.message)
          try {
            binding.ll.setBackgroundResource(R.drawable.ic_dashboard)
            binding.tvNoData.visibility = View.VISIBLE
            binding.tvNoData.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tvNoData.text =
              "Session has expired. Please close the app and login again. Thank you!"
            binding.progressBar.visibility = View.GONE
            (activity as? DashboardActivity)?.ivHome?.isClickable = true
            activity?.let {
              Error_401_Helper().unAuthenticated(
                it,
                "Session has expired. Please close the app and login again. Thank you!",
                true
              )
            }
            t.stackTrace
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
      })
  }

/**
 * Unlike businessSettings2, missing tenant and location prefs fall back to Cons.TENNET_ID and
 * Cons.LOCATION_ID. Both are sent as separate call arguments rather than joined into a URL, and
 * BusinessClientSettingsCallback handles the response.
 */
private fun businessClientSettings() {
  val tenantId = SharedPref.get().get("busTenId", Cons.TENNET_ID).toString()
  val locationId = SharedPref.get().get("busLocId", Cons.LOCATION_ID).toString()
  val retrofitApi: RetrofitApi =
    RetrofitClient.getUserDetails().create(RetrofitApi::class.java)
  retrofitApi.getBusinessClientSettings(tenantId, locationId)
    .enqueue(BusinessClientSettingsCallback())
}

  /**
   * Fetches branding for the stored tenant and location. It applies the logo and the home
   * background, then saves every branding value to SharedPref for other screens. A disabled
   * location stops at an error dialog and saves nothing.
   */
  private fun brandingSetup() {
    activity?.let {
      if (!App.get().isConnected()) {
        InternetConnectionDialog(it, null).show()
        return
      }
    }
    val tenantId = SharedPref.get().get("busTenId", Cons.TENNET_ID)
    val locationId = SharedPref.get().get("busLocId", Cons.LOCATION_ID)
    // With tenant "7" and location "3" this is "Business/Branding/7/3", which is then appended to
    // baseURL. Here missing prefs fall back to the Cons defaults.
    val branding = "Business/Branding/" + tenantId + "/" + locationId
    val url = SharedPref.get().get("baseURL", "").toString() + branding
    val retrofitApi: RetrofitApi =
      RetrofitClient.getUserDetails().create(RetrofitApi::class.java)
    retrofitApi.businessBranding(url).enqueue(object : Callback<BusinessBrandingModel?> {
      override fun onResponse(
        call: Call<BusinessBrandingModel?>,
        response: Response<BusinessBrandingModel?>
      ) {
        if (response.code() == 200) {
          UserTracker.logUserInfo(TAG, "brandingSetup()", UserTracker.ApiInfo(response.code(), response.body().toString()))
          try {
            MyLogs.addLog(LogType.MyInfo, "Dashboard", "Branding response: " + response.body().toString())
            // Only an explicit false reaches this branch. A null body or null isEnabled goes to
            // the else, fails the true check there and only resets the background.
            if (response.body()?.isEnabled == false) {
              binding.ll.setBackgroundResource(R.drawable.ic_dashboard)

              Error_dialog("The Logged in location is currently disabled. Please re-verify business by providing phone number.")
            } else {
              if (response.body()?.isEnabled == true) {
                MyLogs.addLog(LogType.MyInfo, "Dashboard", "Enable status:  " + response.body()?.isEnabled.toString())
                val bLogo = response.body()?.businessLogo
                // Without a logo id the bundled logo is shown and no download starts.
                if (bLogo != null) {
                  getBusinessLogo(binding.ivBrandingLogo, bLogo)
                } else {
                  binding.ivBrandingLogo.setImageDrawable(
                    ResourcesCompat.getDrawable(
                      resources,
                      R.drawable.mego_logo,
                      null
                    )
                  )
                }
                // homeScreenType 0 with a non-empty image id downloads the image, and 1 draws a
                // gradient. Anything else, including type 0 with an empty image id, gets the
                // default ic_dashboard drawable.
                val imageType = response.body()?.homeScreenType == 0
                val homeBgUrl = response.body()?.homeScreenImage
                var martialColorCode1: String?
                var martialColorCode2: String?
                if (imageType && !homeBgUrl.isNullOrEmpty()) {
                  SharedPref.get().save("HomeScreenType", response.body()?.homeScreenType)
                  getBusinessDashBoardBackGround(binding.ll, response.body()?.homeScreenImage)
                } else if (response.body()?.homeScreenType == 1) {
                  SharedPref.get().save("HomeScreenType", response.body()?.homeScreenType)
                  try {
                    // Clears the activity-scoped cached background bitmap, so screens reading
                    // BitMapImageHolder do not keep showing an earlier image once gradient mode is
                    // chosen.
                    activity?.let { ac ->
                      ViewModelProvider(
                        ac
                      ).get(BitMapImageHolder::class.java).bitmapImageBG = null
                    }
                  } catch (e: Exception) {
                    Log.e("Dashboard", "DashboardFragment, while esposing BitmapImage")
                  }
                  martialColorCode1 = response.body()?.homeScreenStartColor
                  martialColorCode2 = response.body()?.homeScreenEndColor
                  // resolveColorCode is called with no default, so a malformed code returns null
                  // and the else below uses the default drawable. For example, "#1A2" is expanded,
                  // "#179BC4" is kept and "blue" yields null.
                  martialColorCode1 = resolveColorCode(martialColorCode1)
                  martialColorCode2 = resolveColorCode(martialColorCode2)
                  if (martialColorCode1 != null && martialColorCode2 != null) {
                    // The gradient runs from homeScreenStartColor at the top to homeScreenEndColor
                    // at the bottom.
                    val bgMeterial = GradientDrawable(
                      GradientDrawable.Orientation.TOP_BOTTOM,
                      intArrayOf(Color.parseColor(martialColorCode1), Color.parseColor(martialColorCode2))
                    )
                    binding.ll.setBackground(bgMeterial)
                  } else {
                    binding.ll.setBackgroundResource(R.drawable.ic_dashboard)
                  }
                }else{
                  binding.ll.setBackgroundResource(R.drawable.ic_dashboard)
                }
                Log.d("DashboardFrag logo", response.body()?.businessLogo.toString())
                // From here on, branding values are saved whatever background was chosen. Colours
                // go through saveProcessedColor, so each key ends up holding either an accepted
                // form or the hard-coded default given alongside it.
                SharedPref.get().save("BusinessLogo", response.body()?.businessLogo)
                SharedPref.get().save("CustomMessageFontBold", response.body()?.customMessageFontBold)
                SharedPref.get().save("CustomMessageFontItalic", response.body()?.customMessageFontItalic)
                SharedPref.get().save(
                  "CustomMessageFontUnderlined", response.body()?.customMessageFontUnderlined)
                SharedPref.get().save("IsEnabled", response.body()?.isEnabled)
                saveProcessedColor(response.body()?.accentColor, "#179BC4", "AccentColor")
                saveProcessedColor(response.body()?.accentTextColor, "#FFFFFF", "AccentTextColor")
                saveProcessedColor(response.body()?.buttonColor, "#179BC4", "ButtonColor")
                saveProcessedColor(response.body()?.buttonTextColor, "#FFFFFF", "ButtonTextColor")

                // An empty custom message is stored as null, so readers only have to check for
                // null.
                if (response.body()?.customMessage.isNullOrEmpty()) {
                  SharedPref.get().save("CustomMessage", null)
                } else {
                  SharedPref.get().save("CustomMessage", response.body()?.customMessage)
                }
                saveProcessedColor(response.body()?.customMessageTextColor, "#FFFFFF", "CustomMessageTextColor")
                saveProcessedColor(response.body()?.homeScreenStartColor,   "#179BC4", "HomeScreenStartColor")
                saveProcessedColor(response.body()?.homeScreenEndColor,   "#AF48CE", "HomeScreenEndColor")
                SharedPref.get().save("HomeScreenImage", response.body()?.homeScreenImage)
                // Saved again for every home screen type, including the types that skipped the
                // saves in the branches above.
                SharedPref.get().save("HomeScreenType", response.body()?.homeScreenType)
                saveProcessedColor(response.body()?.loginScreenBackgroundStartColor, "#3E6375", "LoginScreenBackgroundStartColor")
                saveProcessedColor(response.body()?.loginScreenBackgroundEndColor, "#214955","LoginScreenBackgroundEndColor")
                SharedPref.get().save("LoginScreenBackgroundImage", response.body()?.loginScreenBackgroundImage)
                SharedPref.get().save("LoginScreenBackgroundType", response.body()?.loginScreenBackgroundType)

              }else{
                binding.ll.setBackgroundResource(R.drawable.ic_dashboard)
              }
            }
          } catch (e: Exception) {
            // Any exception, such as Color.parseColor rejecting a code, is only logged. Saves
            // after the failing line are then skipped.
            Log.d("onError", "Logged..: " + e.message)
          }
        }
        else if (response.code() == 401){
          UserTracker.logUserInfo(TAG, "brandingSetup()",
            UserTracker.ApiInfo(response.code(), null, "Session Expired!")
          )
          activity?.let {
            Error_401_Helper().unAuthenticated(it, "Session Expired!", true)
          }
        }
        else if (response.code() in 402..499){
          UserTracker.logUserInfo(TAG, "brandingSetup()",
              UserTracker.ApiInfo(response.code(), null, "Server not responding. Please try again later!")
          )
          activity?.let {
            Error_401_Helper().unAuthenticated(it, "Server not responding. Please try again later!",  true)
          }
        }else if (response.code() == 500) {
          UserTracker.logUserInfo(TAG, "brandingSetup()",
            UserTracker.ApiInfo(response.code(),  null, "Sorry for the inconvenience, Server is down!") )
          activity?.let {
            Error_401_Helper().ServicenotAvailable(it, "Sorry for the inconvenience, Server is down!", true)
          }
        }else{
          MyLogs.addLog(LogType.MyInfo, "Dashboard", "Unknown error")
        }
      }
      // A transport failure is only logged, so the dashboard keeps its current logo and
      // background.
      override fun onFailure(call: Call<BusinessBrandingModel?>, t: Throwable) {
        MyLogs.addLog(LogType.MyError, "Dashboard","onFailure in Branding API please verify!  " + t.message)
      }
    })
  }
  
  /**
   * Downloads the home background image and sets it on the given layout. The decoded bitmap is
   * also stored in BitMapImageHolder; 404, other errors and failures all fall back to
   * ic_dashboard.
   */
  private fun getBusinessDashBoardBackGround(ll: ConstraintLayout, loginBGid: Any?) {
    val baseUrl = SharedPref.get().get("baseURL", "").toString()
    val tenantId = SharedPref.get().get("busTenId", Cons.TENNET_ID)

    val ImageID = loginBGid
    val UserID = SharedPref.get().get("user_id", "")
    // For tenant "7", image id 42 and user "u1" the path is
    // "storage/Home/Screen/7/42/Formated?ClientId=u1&MimeType=image/png" after baseURL.
    val url =
      "${baseUrl}storage/Home/Screen/${tenantId}/${ImageID}/Formated?ClientId=${UserID}&MimeType=image/png "
    MyLogs.addLog(LogType.MyInfo, "DashboardActivity", "HomeScreen Image from branding: ImageId: ${ImageID}, UserId: ${SharedPref.get().get("user_id", "")}, complete Url to load image: ${url}")

    val retrofitApi: RetrofitApi = RetrofitClient.getUserDetails().create(RetrofitApi::class.java)
    retrofitApi.getDashBoardBackgroundImage(url).enqueue(object : Callback<ResponseBody> {
      override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
      ) {
        if (response.code() == 200) {
          UserTracker.logUserInfo(TAG, "getBusinessDashBoardBackGround()", UserTracker.ApiInfo(response.code(), response.body().toString()))
          val drawable: Drawable
          var bitmap: Bitmap? = null
          // `use` closes the body after decoding. decodeStream returns null when the bytes are not
          // an image, and that null is stored and wrapped below without a check.
          bitmap = response.body()?.use { BitmapFactory.decodeStream(it.byteStream()) }
          try {
            // The holder is scoped to the activity, so other fragments of the same activity can
            // read the bitmap without downloading it again.
            activity?.let { ac ->
              ViewModelProvider(
                ac
              ).get(BitMapImageHolder::class.java).bitmapImageBG = bitmap
            }
          } catch (e: Exception) {
            Log.e("Dashboard", "DashboardFragment, while esposing BitmapImage")
          }
          drawable = BitmapDrawable(bitmap)
          ll.setBackground(drawable)
        }else if(response.code()==404){
          UserTracker.logUserInfo(TAG, "getBusinessDashBoardBackGround()", UserTracker.ApiInfo(response.code(),
              null , "NOT FOUND EXCEPTION" ))
          binding.ll.setBackgroundResource(R.drawable.ic_dashboard)
        }else{
          UserTracker.logUserInfo(TAG, "getBusinessDashBoardBackGround()", UserTracker.ApiInfo(response.code(),
              null , "Sorry for the inconvenience, Server is down!" ))
          binding.ll.setBackgroundResource(R.drawable.ic_dashboard)
        }
      }
      override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        UserTracker.logUserInfo(
          TAG, "getClientInformation()" + " => onFailure => " + t.message
        )
        binding.ll.setBackgroundResource(R.drawable.ic_dashboard)
      }
    })
  }
  
  /**
   * Downloads the business logo into the given ImageView and shares the bitmap through
   * BitMapImageHolder.bitmapImageLOGO. Unlike the background download, any 2xx status counts as
   * success here.
   */
  private fun getBusinessLogo(ivBrandingLogo: ImageView, logoId: Any?) {
    val baseUrl = SharedPref.get().get("baseURL", "").toString()
    val tenantId = SharedPref.get().get("busTenId", Cons.TENNET_ID)
    val ImageID = logoId
    val UserId = SharedPref.get().get("user_id", "")
    // For tenant "7", logo id 9 and user "u1" the path is
    // "storage/Business/Logo/7/9/Formated?ClientId=u1&MimeType=image/png" after baseURL.
    val url = "${baseUrl}storage/Business/Logo/${tenantId}/${ImageID}/Formated?ClientId=" +
        "${UserId}&MimeType=image/png "
    
    val retrofitApi: RetrofitApi = RetrofitClient.getUserDetails().create(RetrofitApi::class.java)
    retrofitApi.getPromosbackgroundImage(url).enqueue(object : Callback<ResponseBody> {
      override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
      ) {
        if (response.isSuccessful) {
          UserTracker.logUserInfo(TAG, "getBusinessLogo()", UserTracker.ApiInfo(response.code(), response.body().toString()))
          val drawable: Drawable
          var bitmap: Bitmap? = null
          bitmap = response.body()?.use { BitmapFactory.decodeStream(it.byteStream()) }
          try {
            activity?.let { ac ->
              ViewModelProvider(
                ac
              ).get(BitMapImageHolder::class.java).bitmapImageLOGO = bitmap
            }
          } catch (e: Exception) {
            Log.e("Dashboard", "DashboardFragment, while exposing image!: "+e.message)
          }
          drawable = BitmapDrawable(bitmap)
          ivBrandingLogo.setImageDrawable(drawable)
        }else if (response.code() == 500) {
          ivBrandingLogo.setImageDrawable(
            ResourcesCompat.getDrawable(
              ivBrandingLogo.resources,
              R.drawable.mego_logo,
              null
            )
          )
          UserTracker.logUserInfo(TAG, "getBusinessLogo()", UserTracker.ApiInfo(response.code(),
            null , "Sorry for the inconvenience, Server is down!" ))
          activity?.let { Error_401_Helper().ServicenotAvailable(it, "Sorry for the inconvenience, Server is down!",  true) }
          Toaster.shortToast("Sorry for the inconvenience, Server is down!")
        }else{
          ivBrandingLogo.setImageDrawable(
            ResourcesCompat.getDrawable(
              ivBrandingLogo.resources,
              R.drawable.mego_logo,
              null
            )
          )
          UserTracker.logUserInfo(TAG, "getBusinessLogo()", UserTracker.ApiInfo(response.code(),
            null , "Branding API Error #somethingWentWrong" ))
        }
      }
      // A transport failure shows the bundled logo and logs the message; no dialog is shown.
      override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        ivBrandingLogo.setImageDrawable(
          ResourcesCompat.getDrawable(
            ivBrandingLogo.resources,
            R.drawable.mego_logo,
            null
          )
        )
        UserTracker.logUserInfo(TAG, "getBusinessLogo()" + " => onFailure => " + t.message)
      }
    })
  }

  /**
   * Shows a dialog that cannot be cancelled, so its OK button is the only way out. The button
   * deletes this device's FCM token for the stored tenant and location, and the dialog, its
   * progress bar and this fragment are passed on to DeleteFcmTokenCallback. Nothing is shown when
   * no activity is attached.
   */
  fun Error_dialog(msg: String) {
    activity?.let {
      val error_dialog = Dialog(it)
      error_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
      error_dialog.setCancelable(false)
      error_dialog.setContentView(R.layout.error_dailog)
      // The window exists once content has been set. A transparent window background leaves only
      // the shape drawn by the error_dailog layout.
      error_dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

      error_dialog.findViewById<TextView>(R.id.tv_message_dialog).text = msg
      val btnOkError = error_dialog.findViewById<TextView>(R.id.tv_ok_error_dialog)
      val progress_Bar = error_dialog.findViewById<ProgressBar>(R.id.progressBar)
      btnOkError.setOnClickListener { view: View? ->
        try {
          progress_Bar.visibility = View.VISIBLE
          val fcmToken = SharedPref.get().get("fcm_token", "")
          val tenantId = SharedPref.get().get("busTenId", Cons.TENNET_ID)
          val locationId = SharedPref.get().get("busLocId", Cons.LOCATION_ID)
           // For tenant "7", location "3" and token T, this gives "Messenger/Tokens/7/3/T".
           val endPoint = "Messenger/Tokens/" + tenantId + "/" + locationId + "/" + fcmToken
          val retrofitApi: RetrofitApi = RetrofitClient.getUserDetails().create(RetrofitApi::class.java)
          retrofitApi.deleteFCMToken(endPoint).enqueue(
            DeleteFcmTokenCallback(
              progress_Bar,
              this,
              error_dialog
            )
          )
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
      error_dialog.show()
    }

  }

  // Expands "#RGB" to "#RRGGBB"; anything that is not "#RRGGBB" falls back to the default.
  private fun saveProcessedColor(inputColor: String?, defaultColor: String, prefKey: String) {
    // Only the length and the leading '#' are checked, not the digits. So "#fff" goes to
    // MyUtil.getHexCode, "#179BC4" is kept as given, and "179BC4" (no '#') or null both store
    // defaultColor.
    val colorCode = if (!inputColor.isNullOrEmpty()) {
      if (inputColor.length == 4 && inputColor[0] == '#') {
        MyUtil.getHexCode(inputColor)
      } else if (inputColor.length == 7 && inputColor[0] == '#') {
        inputColor
      } else {
        defaultColor
      }
    } else {
      defaultColor
    }
    SharedPref.get().save(prefKey, colorCode)
  }

  /**
   * Uses the same rules as saveProcessedColor but returns the result instead of saving it. With
   * the default left as null, a null or malformed code gives null, which callers treat as "no
   * colour".
   */
  private fun resolveColorCode(code: String?, default: String? = null): String? {
    return if (!code.isNullOrEmpty()) {
      if (code.length == 4 && code[0] == '#') {
        MyUtil.getHexCode(code)
      } else if (code.length == 7 && code[0] == '#') {
        code
      } else {
        default
      }
    } else {
      default
    }
  }

  /**
   * Starts the three requests one after another without waiting, so their responses can arrive in
   * any order. businessSettings2 therefore reads whatever AccentColor an earlier branding response
   * saved, not the one this branding call will save.
   */
  override fun onNetworkConnected() {
    businessSettings2()
    brandingSetup()
    businessClientSettings()
  }
}
