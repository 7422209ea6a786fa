/*
 * Backs a RecyclerView of employee review rows, each showing a name, an optional title, a profile
 * image or initials, and a star rating. Binding a row resets its views, then starts one coroutine
 * on the main scope that loads the image and then the rating, each from SimpleEmployeeCache first
 * and from the network otherwise. Tapping a row fetches that employee's individual reviews and
 * shows them in a nested MiniRatingAdapter. The adapter mutates the dataSource list it is given in
 * filterList, which keeps a growing pool in tempList so that category filters can be switched back
 * and forth. onCreateViewHolder must run before any load, because it sets the shared context.
 */
package com.altetia.dashboard.emp_bio

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.altetia.R
import com.altetia.base.Error_401_Helper
import com.altetia.dashboard.emp_bio.beans.NewReviewRatingBeanKotlin
import com.altetia.dashboard.emp_bio.beans.ReviewRatingForRating
import com.altetia.dashboard.emp_bio.beans.SimpleEmployeeCache
import com.altetia.dashboard.emp_bio.ratingHelper.bean.EmpRatingBean
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.CallBack
import com.altetia.others.Cons
import com.altetia.others.Toaster
import com.altetia.others.UserTracker
import com.altetia.others.Utils
import com.altetia.retrofit.RetrofitApi
import com.altetia.retrofit.RetrofitClient

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements MiniRatingAdapter.hideRecyclerView so that a nested list can report a failure back
 * through hideRcv.
 */
class ReviewAdapter(activity: FragmentActivity, val dataSource:MutableList<EmployeeReviewFragment.ReviewRating>, val onItemClick: CallBack<Boolean>):RecyclerView.Adapter<ReviewAdapter.ViewHolder>(), MiniRatingAdapter.hideRecyclerView {

    /**
     * Taken from the first parent in onCreateViewHolder and reused by Glide, LinearLayoutManager
     * and the 401 handling, which casts it to Activity.
     */
    lateinit var context: Context
    var isShown = false
    /**
     * Pool of every row seen by filterList, so a narrower filter can later be widened again
     * without reloading.
     */
    private var tempList = mutableListOf<EmployeeReviewFragment.ReviewRating>()
    private val TAG = "ReviewAdapter"
    /**
     * Scratch list shared by all rows; each per-employee response refills it, and hideRcv clears
     * it.
     */
    val reviewData = mutableListOf<ReviewRatingForRating>()
    /**
     * Uses the main dispatcher, so the suspend loaders can set views directly after their IO hops.
     */
    private val adapterScope = CoroutineScope(Dispatchers.Main)
    /**
     * Latest load job per adapter position, cancelled when that position is bound again.
     */
    private val profileJob = mutableMapOf<Int, Job>()
    /**
     * Ending the scope with the activity stops pending loads from touching views after ON_DESTROY.
     */
    init {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) adapterScope.cancel()
        })
    }
    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        val clMainReview = itemView.findViewById<ConstraintLayout>(R.id.clMainReview)
        val tvName = itemView.findViewById<TextView>(R.id.tvNameReview)
        val rbBio = itemView.findViewById<RatingBar>(R.id.rbBio)
        val tvRatingOutOf = itemView.findViewById<TextView>(R.id.tvRatingOutOf)
        val tvTitle = itemView.findViewById<TextView>(R.id.tvAbout)
        val progressBar = itemView.findViewById<ProgressBar>(R.id.progressBar)
        val imageName = itemView.findViewById<TextView>(R.id.tvUsernameImage)
        val imageProfile = itemView.findViewById<ImageView>(R.id.im_user_image)
        val singleRl: RelativeLayout = itemView.findViewById(R.id.rlSingleRating)
        val rcvMultiple: RecyclerView = itemView.findViewById(R.id.rcvMultipleRating)
        /**
         * Job that is filling this holder now; a rebind cancels it before starting a new one.
         */
        var loadJob: Job? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Captures the context every time, so it always refers to the latest parent's context.
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_review, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    /**
     * Holders are recycled, so image, initials, rating and title visibility are reset first; the
     * async loads then reveal only what they fill.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val res = dataSource[position]
        holder.imageProfile.setImageDrawable(null)
        holder.imageProfile.visibility = View.GONE
        holder.imageName.visibility = View.GONE
        holder.rbBio.visibility = View.VISIBLE
        holder.tvTitle.visibility = View.VISIBLE

        // The expand state lives on the data item, so it survives recycling and is reapplied here.
        if (res.isExpand) {
            holder.rcvMultiple.visibility = View.VISIBLE
        }else{
            holder.rcvMultiple.visibility = View.GONE
        }

        // Reports on every bind, telling the owner whether the list has rows.
        if (dataSource.size>0){
            onItemClick.onSuccess(true)
        }else{
            onItemClick.onSuccess(false)
        }


        // Tints the spinner with the stored accent colour, or with a fixed default when none is
        // stored; a colour string that cannot be parsed is ignored and the current tint stays.
        try {
            if (SharedPref.get().get("AccentColor", "").isNullOrEmpty()){
                val colorString = "#179BC4"
                val parsedColor = Color.parseColor(colorString)
                holder.progressBar.indeterminateTintList =
                    ColorStateList.valueOf(parsedColor)
            }else{
                val colorString = SharedPref.get().get("AccentColor") as String
                val parsedColor = Color.parseColor(colorString)
                holder.progressBar.indeterminateTintList =
                    ColorStateList.valueOf(parsedColor)
            }
        }catch (_: Exception){}

        Log.e("ReviewCLient", " Id:"+res.rating)

        // The nickname wins; otherwise first and last name are joined with a space.
        if (res.nickName.isNullOrEmpty()){
            holder.tvName.text = res.firstName+" "+res.lastName

        }else{
            holder.tvName.text = res.nickName.toString()

        }
        holder.tvTitle.text = res.title

        // The title shows only when it is non-empty and the stored permission flag allows employee
        // titles.
        if (res.title.isNullOrEmpty().not() && SharedPref.get().getBooleanValue("canViewEmployeeTitles")){
            holder.tvTitle.visibility = View.VISIBLE
        }else{
            holder.tvTitle.visibility = View.GONE
        }


        // A reused holder may still have a job from an earlier bind. Cancelling the holder's job
        // and the one for this position keeps a late image or rating from landing on the row
        // now shown.
        holder.loadJob?.cancel()
        profileJob[position]?.cancel()
        val employeeBio = res
        // Image and rating load one after the other in a single job, so the rating waits for the
        // image request to finish.
        holder.loadJob = adapterScope.launch {
            try {
                loadProfileImage(holder, employeeBio)
                loadRatingDetails(holder, employeeBio)
            } catch (e: CancellationException) {
                Log.d(TAG, "Job for position $position was cancelled.")
            }
        }

        holder.loadJob?.let { profileJob[position] = it }
        // A tap on a collapsed row shows the spinner and starts the fetch, marking the row
        // expanded before the response arrives; a tap on an expanded row only hides the nested
        // list.
        holder.clMainReview.setOnClickListener {
            if (res.isExpand){
                holder.rcvMultiple.visibility = View.GONE
                res.isExpand = false
            }else {
                holder.progressBar.visibility = View.VISIBLE
                getEmpReviewById(res.employeeId, holder.progressBar, holder.rcvMultiple)
                res.isExpand = true
            }
        }



    }
    /**
     * Fills the rating from the per-employee cache when possible; otherwise calls the rating API
     * with location, tenant and employee ids, renders the result and caches it by employeeId.
     */
    private suspend fun loadRatingDetails(holder: ViewHolder, employeeBio: EmployeeReviewFragment.ReviewRating) {
        val employeeLocationMap = HashMap<String, String>()
        // Stored business ids are used, falling back to the Cons defaults when none are saved.
        employeeLocationMap["locationid"] = SharedPref.get().get("busLocId", Cons.LOCATION_ID)
        employeeLocationMap["tenantId"] = SharedPref.get().get("busTenId", Cons.TENNET_ID)
        employeeLocationMap["EmployeeId"] = employeeBio.employeeId.toString()

        val cachedRatings = SimpleEmployeeCache.getCharacterMap()[employeeBio.employeeId]

        if (cachedRatings!=null){
            setRatingDetails(holder, cachedRatings)
        }else{
            val apiInterface = RetrofitClient.getUserDetails().create(RetrofitApi::class.java)
            try{
                val response = withContext(Dispatchers.IO){
                    apiInterface.getEmpRating(employeeLocationMap)
                }
                // Accepts any 2xx status, and 200 explicitly.
                if (response.isSuccessful || response.code() == 200){
                    UserTracker.logUserInfo(
                        TAG,
                        "loadRatingDetails()",
                        UserTracker.ApiInfo(response.code(), response.body().toString())
                    )
                    // The body is parsed with Gson into EmpRatingBean before the row is filled and
                    // the cache is written.
                    val res = Gson().fromJson(response.body(), EmpRatingBean::class.java)
                    setRatingDetails(holder, res)
                    SimpleEmployeeCache.getCharacterMap().put(employeeBio.employeeId!!, res)
                }else if (response.code() == 401){
                    UserTracker.logUserInfo(
                        TAG,
                        "loadRatingDetails()",
                        UserTracker.ApiInfo(response.code(), null, "Session Expired!")
                    )
                    val error401Helper = Error_401_Helper()
                    // An expired session is handed to Error_401_Helper with the hosting activity.
                    error401Helper.unAuthenticated(context as Activity, "Session Expired!", true)
                }else{
                    UserTracker.logUserInfo(
                        TAG,
                        "loadRatingDetails()",
                        UserTracker.ApiInfo(
                            response.code(),
                            null,
                            "Sorry for the inconvenience, Server is down!"
                        )
                    )
                    Log.e("Error msg in rating","Something went wrong while fetching the rating by user ID")
                }
            }catch (e:Exception){
                UserTracker.logUserInfo(
                    TAG,
                    "loadRatingDetails() => Exception => ${e.message}"
                )
                Log.e("NetworkError", "Failed to fetch image", e)
            }
        }
    }

    /**
     * Shows or hides the stars and text by the stored ratings permission, then writes both from
     * res.ratings.
     */
    private fun setRatingDetails(holder: ViewHolder,
        res: EmpRatingBean
    ) {

        if (SharedPref.get().get("canViewEmployeeRatings", false)){
            holder.rbBio.visibility = View.VISIBLE
            holder.tvRatingOutOf.visibility = View.VISIBLE
        }else{
            holder.rbBio.visibility = View.GONE
            holder.tvRatingOutOf.visibility = View.GONE
        }
        val rating = res.ratings.toString()
        // Text comes from Utils.decimalFormatOneDigit first and is replaced below for whole
        // numbers.
        holder.tvRatingOutOf.text = "${Utils.decimalFormatOneDigit(rating.toFloat())} out of 5 stars"
        // Whole ratings are shown without the trailing ".0"
        if (rating.endsWith(".0")){
            val formattedRating = rating.split(".0")
            holder.tvRatingOutOf.text = "${formattedRating[0]} out of 5 stars"
        }



        // The star bar always gets the raw value, even while hidden.
        holder.rbBio.rating = res.ratings
    }

    /**
     * A missing fileGuid goes straight to initials; a cached bitmap is drawn at once; otherwise
     * the image is downloaded.
     */
    private suspend fun loadProfileImage(holder: ViewHolder, data: EmployeeReviewFragment.ReviewRating) {
        if (data.fileGuid.isNullOrEmpty()){
            setInitialsImage(holder.imageProfile, holder.imageName, data)
        }else{
            // The bitmap cache is keyed by fileGuid, and getUserReviewImage fills it after a
            // successful decode.
            val image = SimpleEmployeeCache.getEmpImageMap2()[data.fileGuid]
            if (image == null){
                getUserReviewImage(data.fileGuid!!,holder.imageProfile, holder.imageName, data, holder)
            }else{
                holder.imageProfile.setImageDrawable(null)

                val requestOptions = RequestOptions
                    .circleCropTransform().override(110, 110)

                Glide
                    .with(context)
                    .load(image)
                    .placeholder(R.drawable.loading_image)
                    .error(R.drawable.error_image)
                    .circleCrop()
                    .into(holder.imageProfile)
                holder.imageProfile.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Downloads the image for one fileGuid, caches the decoded bitmap and draws it, falling back
     * to initials on any failure.
     */
    private suspend fun getUserReviewImage(
        pathGuid: String,
        imageProfile: ImageView,
        imageName: TextView,
        data: EmployeeReviewFragment.ReviewRating,
        holder: ViewHolder
    ) {
        try {
            // The URL is built from the stored base URL, the tenant constant, the guid and the
            // stored user id as ClientId.
            val url = "${SharedPref.get().get("baseURL", "")}" +
                    "storage/Employee/${Cons.TENNET_ID}/${pathGuid}/Formated" +
                    "?ClientId=${SharedPref.get().get("user_id","")}&MimeType=image/png "
            val response = withContext(Dispatchers.IO) {
                RetrofitClient.getNewUserApi().getPromosbackgroundImage1(url)
            }
            if (response.isSuccessful) {
                UserTracker.logUserInfo(
                    TAG,
                    "getUserReviewImage()",
                    UserTracker.ApiInfo(response.code(), response.body().toString())
                )
                // With a null body the stream is null, and BitmapFactory returns null for it, so
                // that case also ends in initials.
                response.body()?.byteStream().use { inputStream ->
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    if (bitmap == null) {
                        setInitialsImage(imageProfile, imageName, data)
                    } else {
                        SimpleEmployeeCache.getEmpImageMap2().put(pathGuid, bitmap)
                        setProfileImage(imageProfile, bitmap, holder)
                    }
                }
            }else{
                UserTracker.logUserInfo(
                    TAG,
                    "getUserReviewImage()",
                    UserTracker.ApiInfo(
                        response.code(),
                        null,
                        "Sorry for the inconvenience, Server is down!"
                    )
                )
                // A non-success status, an undecodable image or an exception falls back to
                // initials.
                setInitialsImage(imageProfile, imageName, data)
            }
        }catch (e: CancellationException){
            // Rethrowing lets a cancelled job end without the generic catch below drawing initials
            // into a row that has been rebound.
            throw e
        }catch (e:Exception){
            UserTracker.logUserInfo(
                TAG,
                "getUserReviewImage() => Exception => ${e.message}"
            )
            Log.e("NetworkError", "Failed to fetch image", e)
            setInitialsImage(imageProfile, imageName, data)
        }
    }
    /**
     * Glide crops the bitmap into a circle and loads it into the view, and the view is made
     * visible because the bind hid it.
     */
    private fun setProfileImage(
        imageProfile: ImageView,
        bmp: Bitmap,
        holder: ViewHolder
    ) {
        holder.imageProfile.setImageDrawable(null)
        val requestOptions = RequestOptions
            .circleCropTransform().override(110, 110)
        Glide
            .with(context)
            .load(bmp)
            .placeholder(R.drawable.loading_image)
            .error(R.drawable.error_image)
            .circleCrop()
            .into(imageProfile)

        holder.imageProfile.visibility = View.VISIBLE
    }
    /**
     * Replaces the image with an initials label sized 60dp square; when either name part is null
     * or empty nothing changes, so both views stay hidden as the bind left them.
     */
    private fun setInitialsImage(
        imageProfile: ImageView?,
        imageName: TextView,
        data: EmployeeReviewFragment.ReviewRating
    ){
        // Both parts must be present because fullName[0] and the space-joined name rely on them.
        if (data.firstName.isNullOrEmpty().not() && data.lastName.isNullOrEmpty().not()) {
            imageProfile?.visibility = View.GONE
            val fullName = data.firstName + " " + data.lastName
            // First letter plus the letter after every whitespace
            var initials = fullName[0].toString().uppercase()
            // For example, "anna maria" and "lee" give "anna maria lee", and the loop adds "m" and
            // "l" after "A", so the label reads "AML".
            for (i in 0 until fullName.length) {
                if (fullName[i].isWhitespace() && i + 1 < fullName.length) initials += fullName[i + 1]
            }
            imageName.visibility = View.VISIBLE
            imageName.text = initials.uppercase()
            val x = imageName.context?.let { dpToPx(60, it) }!!
            val y = imageName.context?.let { dpToPx(60, it) }!!
            imageName.layoutParams = RelativeLayout.LayoutParams(x, y)
        }
    }
    /**
     * Converts by screen density and truncates; 60dp at density 2.75 gives 165px.
     */
    fun dpToPx(dp: Int, context: Context): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    /**
     * Called by a MiniRatingAdapter; true shows a generic error toast, empties the shared
     * reviewData and redraws every row, while false does nothing.
     */
    override fun hideRcv(bool: Boolean) {
        if (bool){
            Toaster.somethingWentWrong()
            reviewData.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Rows share one reviewData list. Each response replaces its contents and gives the tapped row
     * a new MiniRatingAdapter over a copy of that list. Retrofit delivers these callbacks on the Android
     * main thread, so views are touched directly.
     */
    private fun getEmpReviewById(employeeId: String?, progressBar: ProgressBar?, rcvMultiple: RecyclerView) {
        // The ids are read without defaults and stringified, and the employee id goes under the
        // plural EmployeeIds key.
        val empIds = HashMap<String, String>()
        empIds["tenantId"] =  SharedPref.get().get("busTenId").toString()
        empIds["locationid"] =  SharedPref.get().get("busLocId").toString()
        empIds["EmployeeIds"] = employeeId.toString()
        Log.d("ReviewAdapter", "ReviewAdapter Before hitting API: ")
        val apiInterface = RetrofitClient.getUserDetails().create(RetrofitApi::class.java)

        // Each tap enqueues its own call, so several rows can have requests in flight against the
        // same reviewData.
        apiInterface.getEmpReviewById(empIds).enqueue(object :
            Callback<List<NewReviewRatingBeanKotlin.ReviewRating>> {
            override fun onFailure(
                call: Call<List<NewReviewRatingBeanKotlin.ReviewRating>>,
                t: Throwable
            ) {
                UserTracker.logUserInfo(
                    TAG,
                    "getEmpReviewById() => onFailure => ${t.message}"
                )
                Log.d("onFailure ", "Something went wrong while getting data by it's Id.")
                // Only the spinner is hidden; the row stays marked expanded with its list hidden,
                // so the next tap takes the collapse branch and a second tap retries.
                progressBar?.visibility = View.GONE
            }

            override fun onResponse(
                call: Call<List<NewReviewRatingBeanKotlin.ReviewRating>>,
                response: Response<List<NewReviewRatingBeanKotlin.ReviewRating>>
            ) {
                progressBar?.visibility = View.GONE
                var list = mutableListOf<NewReviewRatingBeanKotlin.ReviewRating>()
                // Cleared before the status is checked, so every response, including errors,
                // empties the shared list.
                reviewData.clear()
                if (response.code() == 200) {
                    UserTracker.logUserInfo(
                        TAG,
                        "getEmpReviewById()",
                        UserTracker.ApiInfo(response.code(), response.body().toString())
                    )

                    // A null or empty body leaves the nested list hidden and only hides the
                    // spinner.
                    if (!response.body().isNullOrEmpty()){
                        Log.d("ReviewAdapterByID", "The response list data: " + response.body())
                        rcvMultiple.visibility = View.VISIBLE
                        response.body()?.let { list.addAll(it) }
                        for (i in list.indices){
                            try {
                                // An empty or null review becomes a single space, so each rating
                                // still has a text entry.
                                if (list[i].review.isNullOrEmpty()){
                                    val newList = ReviewRatingForRating(
                                        rating = list[i].rating,
                                        review = " "
                                    )
                                    reviewData.addAll(listOf(newList))
                                }else{
                                    val newList = ReviewRatingForRating(
                                        rating = list[i].rating,
                                        review = list[i].review
                                    )
                                    reviewData.addAll(listOf(newList))
                                }
                            }catch (e:Exception){
                                progressBar?.visibility = View.GONE
                                Log.d("ReviewAdapter Line:154", "Exeception whle adding data into list: ${e.message}")
                            }
                        }
                        val linearLayoutManager = LinearLayoutManager(context)
                        rcvMultiple.layoutManager = linearLayoutManager
                        // The nested adapter gets a copy, so later clears of reviewData by other
                        // taps or by hideRcv do not change rows already shown.
                        rcvMultiple.adapter = MiniRatingAdapter(reviewData.toMutableList())
                        rcvMultiple.adapter!!.notifyDataSetChanged()
                    }else {
                        progressBar?.visibility = View.GONE
                        Log.d("ReviewAdapterByID", "The response list is empty! " + response.body())
                    }
                }else if (response.code() == 401) {
                    UserTracker.logUserInfo(
                        TAG,
                        "getEmpReviewById()",
                        UserTracker.ApiInfo(response.code(), null, "Session Expired!")
                    )
                    val error401Helper = Error_401_Helper()
                    error401Helper.unAuthenticated(context as Activity, "Session Expired!", true)
                }else if (response.code() != 200){
                    UserTracker.logUserInfo(
                        TAG,
                        "getEmpReviewById()",
                        UserTracker.ApiInfo(
                            response.code(),
                            null,
                            "Sorry for the inconvenience, Server is down!"
                        )
                    )
                    progressBar?.visibility = View.GONE
                    Toaster.shortToast("Something went wrong!")
                }
            }
        })
    }

    /**
     * Rebuilds dataSource from the pool: collapses every row, merges the current rows into
     * tempList and removes duplicates, then refills with either all rows or only those whose
     * categoryDisplayName equals value, sorted by the upper-cased nickname or else by first and
     * last name.
     */
    fun filterList(value: String?){
            for (i in dataSource.indices){
                dataSource[i].isExpand = false
            }

        // Adding to the pool before clearing keeps rows that an earlier, narrower filter removed
        // from dataSource.
        tempList.addAll(dataSource)
        deleteDuplicateObjectsFromList(tempList)
        dataSource.clear()

        // "All" is the reserved value that skips category matching.
        if (value == "All"){
            dataSource.addAll(tempList)
            if (dataSource.size>1){
                dataSource.sortBy {
                    it.nickName?.uppercase() ?: (it.firstName?.uppercase() + it.lastName?.uppercase())
                }
            }
        }else{
            for (new in tempList) {
                if (new.categoryDisplayName == value) {
                    dataSource.add(new)
                    if (dataSource.size > 1) {
                        // Sorting runs after each matching row is added, so the list ends sorted
                        // once the loop finishes.
                        dataSource.sortBy {
                            it.nickName?.uppercase()
                                ?: (it.firstName?.uppercase() + it.lastName?.uppercase())
                        }
                    }
                } else {
                    println("Mismatch value: ${new.categoryDisplayName}")
                }

            }
        }
        notifyDataSetChanged()
    }
    /**
     * Removes repeats by the elements' equals and hashCode through a HashSet, so the order of list
     * afterwards follows the set's iteration and not the original order.
     */
    fun deleteDuplicateObjectsFromList(list: MutableList<EmployeeReviewFragment.ReviewRating>) {
        val uniqueObjects = HashSet<EmployeeReviewFragment.ReviewRating>()
        for (s in list) {
            uniqueObjects.add(s)
        }
        list.clear()
        for (uniqueEle in uniqueObjects) {
            list.add(uniqueEle)
        }
    }
}
