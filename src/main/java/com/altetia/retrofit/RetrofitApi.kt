/*
 * Declares the HTTP endpoints as a Retrofit interface; Retrofit generates the implementation when
 * a Retrofit instance calls create on it, and relative paths resolve against that instance's base
 * URL. Most methods return a Call that does nothing until the caller executes or enqueues it, and
 * each Call can run only once. The two suspend methods run the request directly and return the
 * Response. Methods with @Url take the address from the caller instead of an annotation, and
 * QueryMap entries become query parameters.
 */
package com.altetia.retrofit

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.altetia.dashboard.business_hour.bean.BusinessHoursBean
import com.altetia.dashboard.business_hour.bean.HolidaysBean
import com.altetia.dashboard.changeLocation.bean.ChangeLocationModel
import com.altetia.dashboard.changeLocation.bean.UpdatePatchToken
import com.altetia.dashboard.chat.newbean.MessageBeanNew
import com.altetia.dashboard.edit_profile.bean.MyProfileResponseBeanNew
import com.altetia.dashboard.emp_bio.beans.EmpbioResponseBean
import com.altetia.dashboard.emp_bio.beans.NewReviewRatingBeanKotlin
import com.altetia.dashboard.my_apt.future.bean.CancelAptBean
import com.altetia.dashboard.my_apt.future.bean.CheckInBeanNew
import com.altetia.dashboard.my_apt.future.bean.FutureAppointmentBeanNew
import com.altetia.dashboard.my_apt.past.bean.PastAppointmentResBean
import com.altetia.dashboard.package_menu.beans.EmployeeCategoriesBean
import com.altetia.dashboard.package_menu.beans.PackageResponsebeanNew
import com.altetia.dashboard.package_menu.beans.ServiceRequestBeansNew
import com.altetia.dashboard.promos.beans.PromoResponseBeans
import com.altetia.dashboard.promos.beans.TrialBean
import com.altetia.dashboard.purchase_history.bean.PurchaseHistoryBeansItem
import com.altetia.userAction.bean.BusinessBrandingModel
import com.altetia.userAction.bean.BusinessClientSettingsBean
import com.altetia.userAction.bean.SessionTokenBean
import com.altetia.userAction.login.bean.LoginBeanNew
import com.altetia.userAction.signup.beans.CreatePasswordRequestBean
import com.altetia.userAction.signup.beans.EnterEmailBeans
import com.altetia.userAction.signup.beans.SignUpRequest

import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface RetrofitApi {

    @GET("launchconfig.json")
    fun baseUrl(): Call<JsonObject>

    @GET
    fun getBusinessSettingWithURL(@Url url: String): Call<JsonObject>

    /**
     * The body goes through the Retrofit instance's converter while the map entries are appended
     * as query parameters, so both travel in one request.
     */
    @POST("user/register?")
    fun registerUser(
        @Body body: SignUpRequest, @QueryMap mp: HashMap<String, String>
    ): Call<JsonElement>

    @POST("auth/credentials")
    fun loginService(@QueryMap mp: Map<String, @JvmSuppressWildcards Any?>): Call<LoginBeanNew>


    @GET("user/exists?")
    fun verifyEmail(@QueryMap mp: Map<String, @JvmSuppressWildcards Any?>): Call<EnterEmailBeans>


    @POST("user/password/forgot?")
    fun forgotPassword(@QueryMap mp: Map<String, @JvmSuppressWildcards Any?>): Call<JsonElement>

    @POST("user/password/reset?")
    fun setPassword( @Body body: CreatePasswordRequestBean): Call<JsonElement>


    @PATCH("session")
    fun getUpdatePatchToken(@Body body: UpdatePatchToken):
    Call<JsonElement>


    /**
     * ResponseBody is returned unparsed; the caller must read or close it to release the
     * connection.
     */
    @DELETE
    fun deleteFCMToken (@Url url: String):
    Call<ResponseBody>

    @GET("business/hours")
    fun businessHours(
        @QueryMap mp: HashMap<String, String>
    ):
    Call<BusinessHoursBean>

    /**
     * POST with only query parameters and no body; the reply is parsed as a JSON array of holiday
     * objects.
     */
    @POST("business/holidays/list")
    fun holidays(
        @QueryMap mp: HashMap<String, String>
    ):
    Call<List<HolidaysBean>>

    /**
     * Both values are non-null Strings, so Retrofit always adds tenantId and locationId to the
     * query.
     */
    @GET("Settings/Clients")
    fun getBusinessClientSettings(


        @Query("tenantId") tenantId: String,
        @Query("locationId") locationId: String

    ):
    Call<BusinessClientSettingsBean>


    @POST("Messenger/Send")
    fun sendMessage(
        @QueryMap mp: HashMap<String, String>,

        ):
    Call<ResponseBody>

    @GET
    fun getMessage(@Url url: String):


    Call<List<MessageBeanNew>>

    @POST("Messenger/Client/Tokens")
    fun saveFCMToken(
        @QueryMap mp: Map<String, @JvmSuppressWildcards Any?>,
           ):
    Call<ResponseBody>

    @GET
    fun businessBranding( @Url url: String):
      Call<BusinessBrandingModel>




    @POST("Session/Guest")
    fun tokenForBranding
                (

            @QueryMap
            mp: HashMap<String, String>
    ):
    Call<SessionTokenBean>

    @GET
    fun getDashBoardBackgroundImage( @Url url: String):
            Call<ResponseBody>


    @GET("Business/Info")
    fun businessInfo

            (

            @QueryMap
            mp: HashMap<String, String>
    ):
    Call<JsonObject>


    @GET("client/appointments/future")
    fun getFutureAppointment
                ():
    Call<List<FutureAppointmentBeanNew>>

@GET("client/appointments/past")
    fun getPastAppointment
                    (

            @QueryMap
            mp: HashMap<String, String>
    ):
    Call<List<PastAppointmentResBean>>




    @GET
    fun getEmployeeByPageNo

                (
            @Url url: String,
            @Query("PageNumber") pageNumber: Int,
            @Query("ItemsPerPage") perpageItem: Int
    ):
    Call< List<EmpbioResponseBean> >



    @POST("Client/Appointments/Checkin")
    fun checkInJava(
        @QueryMap mp: Map<String, @JvmSuppressWildcards Any?>, @Body body: CheckInBeanNew
    ):           Call<ResponseBody>








    @POST("Appointment/CancelReason/List")
    fun cancelReasonList(@QueryMap mp: Map<String, @JvmSuppressWildcards Any?>):
    Call<CancelAptBean>

    @POST("client/appointments/cancel")
    fun cancelAppointment(@QueryMap mp: Map<String, @JvmSuppressWildcards Any?>):
         Call<ResponseBody>

    /**
     * The Authorization header is supplied per call, not by the client; deviceId and phoneNumber
     * are URL-encoded into the path, and the reply stays an untyped JsonArray.
     */
    @GET("{deviceId}/location/{phoneNumber}")
    fun findBusiness(
        @Header("Authorization")
        authToken: String,
        @Path("deviceId") deviceId: String,
        @Path("phoneNumber")
        phoneNumber: String

    ):
    Call<JsonArray>

    /**
     * Suspend form: the coroutine gets a Response whether or not the HTTP status is successful,
     * and I/O failures are thrown instead of returned.
     */
    @POST("Employee/Rating")
    suspend fun getEmpRating
                (
            @QueryMap
            mp: HashMap<String, String>):                 Response<JsonObject>

    /**
     * Same endpoint as getEmpReviewById but parsed as List<Any>, so Gson yields generic maps and
     * lists that callers must inspect by hand.
     */
    @POST("Business/Reviews")
    fun getEmpReviewByAllId(@QueryMap mp: HashMap<String, String>):
          Call<List<Any>>

    @POST("Business/Reviews")
    fun getEmpReviewById(@QueryMap mp: HashMap<String, String>):
          Call<List<NewReviewRatingBeanKotlin.ReviewRating>>




    @GET("Client")
    fun getProfileClient
  ():           Call<MyProfileResponseBeanNew>


    /**
     * Uses the same bean type for the request body and the parsed reply.
     */
    @POST("Client")
    fun updateProfile(
        @QueryMap mp: Map<String, @JvmSuppressWildcards Any?>,
        @Body body: MyProfileResponseBeanNew
    ): Call<MyProfileResponseBeanNew>



    @GET("Client/Purchase/History")
    fun getPurchaseHistory ( @Query("tenantId") tenantId: String,
        @Query("locationId") locationId: String

    ):
          Call<List<PurchaseHistoryBeansItem>>



    @GET("Business/Locations?")
    fun getBusinessLocationList( @QueryMap mp: Map<String, @JvmSuppressWildcards Any?>):           Call<List<ChangeLocationModel>>

    @GET
    fun getPromos( @Url url: String):           Call<List<PromoResponseBeans.Data>>

    @GET
    fun getPromosById( @Url url: String):           Call<TrialBean>






    @GET
    fun packages(@Url url :String):
          Call<List<PackageResponsebeanNew>>

    @GET
    fun service( @Url url :String):           Call<List<ServiceRequestBeansNew>>

    @GET
    fun empBio( @Url url :String):           Call<List<EmpbioResponseBean>>


    /**
     * Unlike the other map-taking methods, the map here is serialized as the request body by the
     * converter rather than sent as query parameters.
     */
    @POST("User/RequestPurge")
    fun deleteAccount(
        @Body mp: Map<String, @JvmSuppressWildcards Any?>
    ):    Call<JsonElement>


   @POST("Stash/Token")
        fun getStashID
                (
            @QueryMap
            mp: Map<String, @JvmSuppressWildcards Any?>):                 Call<JsonObject>

    @GET
    fun getPromosbackgroundImage( @Url url: String): Call<ResponseBody>

    /**
     * Suspend twin of getPromosbackgroundImage: same request, but the Response comes back directly
     * and its body still needs closing.
     */
    @GET
    suspend fun getPromosbackgroundImage1(@Url url: String): Response<ResponseBody>

    /**
     * Both ids are substituted into the path in order, e.g. tenant t1 and location l2 give
     * Business/EmployeeCategories/t1/l2.
     */
    @GET("Business/EmployeeCategories/{TenantId}/{LocationId}")
    fun getEmployeeCategories  (  @Path("TenantId") tenantId: String,

        @Path("LocationId") locationId: String,

        ):
            Call<EmployeeCategoriesBean>
}
