/*
 * Shows a list of employees, each row with a name, an optional title, a round profile picture or
 * initials, and a star rating. onBindViewHolder resets the recycled row and then starts one
 * main-thread coroutine that runs loadProfileImage and then loadRatingDetails. Only the network
 * calls switch to the IO dispatcher. Fetched bitmaps and ratings go into SimpleEmployeeCache maps,
 * keyed by fileGuid and employeeId, so later binds skip the network. Each launched job is tracked
 * per holder and per position so a rebind can cancel stale work, and filterList rebuilds the shown
 * list from a snapshot taken at construction.
 */
package com.altetia.dashboard.emp_bio

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.altetia.R
import com.altetia.base.Error_401_Helper
import com.altetia.dashboard.emp_bio.beans.SimpleEmployeeCache
import com.altetia.dashboard.emp_bio.ratingHelper.bean.EmpRatingBean
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.Cons
import com.altetia.others.UserTracker
import com.altetia.others.Utils
import com.altetia.retrofit.RetrofitApi
import com.altetia.retrofit.RetrofitClient
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Click callback; it receives the employee at the row's bound position.
 */
typealias OnBioEmpClicked = (ActiveEmployeeBean) -> Unit

/**
 * data is the caller's own list object; filterList clears and refills it, so anyone else holding
 * that list sees the filtered contents.
 */
class EmpBioAdapter(
    private val data: MutableList<ActiveEmployeeBean>,
    private val onClick: OnBioEmpClicked
) : RecyclerView.Adapter<EmpBioAdapter.ViewHolder>(), DefaultLifecycleObserver {

    /**
     * Overwritten by whichever row last set a bitmap, so it holds the most recently loaded image,
     * not the image of any particular row.
     */
    var profileImage: Bitmap? = null

    /**
     * Assigned in onCreateViewHolder and read by Glide and the 401 handling, so it must not be
     * used before the first view holder exists.
     */
    lateinit var context: Context

    /**
     * Snapshot taken once here; items added to data later by other code are not in it, and
     * filterList always restores from it.
     */
    private val tempList = data.toList() // Store original list
    var isShown: Boolean = false
    /**
     * Coroutines launched here run on the UI thread, which lets them touch views directly;
     * blocking calls move to IO through withContext.
     */
    private val adapterScope = CoroutineScope(Dispatchers.Main)
    private val TAG = "EmpBioAdapter"
    /**
     * Maps an adapter position to the last job launched for it; entries are overwritten on each
     * bind and dropped in onDestroy.
     */
    private val bindingJobs = mutableMapOf<Int, Job?>()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val rbBio: RatingBar = itemView.findViewById(R.id.rbBio)
        val imageName: TextView = itemView.findViewById(R.id.tvUsernameImage)
        val imageProfile: ImageView = itemView.findViewById(R.id.im_user_image)
        val clMainEmpBio: ConstraintLayout = itemView.findViewById(R.id.clMainEmpBio)
        val ratingText: TextView = itemView.findViewById(R.id.ratingtext)
        // The job last launched for this holder; it is cancelled on rebind so a late image or
        // rating from the previous employee cannot land in the recycled row.
        var bindJob: Job? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bio, parent, false)
        return ViewHolder(view);
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.clMainEmpBio.setOnClickListener {
            onClick(data[position]) // <-- call the lambda with clicked item
        }
        val employeeBio = data[position]

        // --- 1. Set Basic Info (Name, Title) ---
        val nickName = employeeBio.nickName
        // Example: nickName "Ace" shows "Ace"; a null or empty nickName with first "Ana" and last
        // "Ruiz" shows "Ana Ruiz".
        if (!nickName.isNullOrEmpty()) {
            holder.tvName.text = nickName.toString()
        } else {
            holder.tvName.text = (employeeBio.firstName + " " + employeeBio.lastName)
        }
        holder.tvTitle.text = employeeBio.title
        // The title is shown only when the stored permission flag is true and the title is
        // non-empty; otherwise it is removed from layout.
        if (SharedPref.get().getBooleanValue("canViewEmployeeTitles") && !employeeBio.title.isNullOrEmpty()) holder.tvTitle.visibility =
            View.VISIBLE else {
            holder.tvTitle.visibility = View.GONE
        }

        // --- 2. Reset views to a clean/loading state before binding new data ---
        holder.rbBio.visibility = View.GONE
        holder.ratingText.visibility = View.GONE
        holder.imageProfile.setImageDrawable(null) // Clear previous image

        // The initials view stays hidden until setInitialsImage shows it again for rows without a
        // usable picture.
        holder.imageName.visibility = View.GONE



// If the employee has no bio, cancel any existing job for this position.
        if (employeeBio.employeeBio.isNullOrEmpty()) {
            // This cancels only the job recorded for this position; the holder's own job is
            // cancelled on the next line in every case.
            bindingJobs[position]?.cancel()
        }
        holder.bindJob?.cancel()

        // The two loads run one after the other, so the rating request starts only after the image
        // is shown, cached or replaced by initials.
        val jobForThisViewHolder = adapterScope.launch {
            try {
                // These are suspend functions that will run on the main thread
                // as they are launched from a Main-dispatched coroutine.
                loadProfileImage(holder, employeeBio)
                loadRatingDetails(holder, employeeBio)
            } catch (e: CancellationException) {
                Log.d(TAG, "Job for position $position was cancelled.")
            }
        }
        // Stored under both keys, so either the position path or the holder path can cancel it
        // later.
        bindingJobs[position] = jobForThisViewHolder
        holder.bindJob = jobForThisViewHolder

    }

    private suspend fun loadProfileImage(holder: ViewHolder, employeeBio: ActiveEmployeeBean) {
        val fileGuid = employeeBio.fileGuid

        // Three outcomes: a cached bitmap is drawn at once, a non-empty fileGuid that is not
        // cached is fetched, and a null or empty fileGuid gets initials.
        if (!fileGuid.isNullOrEmpty()) {
            holder.imageProfile.visibility = View.VISIBLE

            // 1. Check if the bitmap is already in the cache.
            val cachedBitmap = SimpleEmployeeCache.getEmpImageMap()[employeeBio.fileGuid]

            if (cachedBitmap != null) {
                // 2a. Bitmap found in cache, set it immediately.
                val requestOption = RequestOptions.circleCropTransform().override(50, 50)

                this@EmpBioAdapter.profileImage = cachedBitmap
                // Use Glide to load the bitmap for consistent styling (placeholder, error, circle crop).
                Log.d("empImageee", cachedBitmap.toString())
                // Glide circle-crops the bitmap and shows the loading or error drawable in place
                // of the picture while needed.
                Glide.with(context).load(cachedBitmap)
                    .placeholder(R.drawable.loading_image)
                    .error(R.drawable.error_image)
                    .circleCrop()
                    .into(holder.imageProfile)
            } else {
                // 2b. Bitmap not in cache, fetch it from the network.
                // This function handles network loading and setting the image/initials.
                getUserReviewImage(
                    fileGuid,
                    holder.imageProfile,
                    holder.imageName,
                    employeeBio,
                )
            }
        } else {
            // 3. No fileGuid, just set initials.
            setInitialsImage(holder.imageProfile, holder.imageName, employeeBio)
        }
    }

    /**
     * Used after a network fetch; like the cached path, it also records the bitmap in
     * profileImage.
     */
    private fun setProfileImage(imageProfile: ImageView, bmp: Bitmap) {

        val requestOption = RequestOptions.circleCropTransform().override(50, 50)
        profileImage = bmp
        Glide.with(context)
            .load(bmp)
            .placeholder(R.drawable.loading_image)
            .error(R.drawable.error_image)
            .circleCrop()
            .into(imageProfile)
    }

    private fun setInitialsImage(
        imageProfile: ImageView,
        imageName: TextView,
        employeeBio: ActiveEmployeeBean
    ) {
        var initials: String

        val nickName = employeeBio.nickName
        // Build initials from the nickname when present, otherwise from first and last name
        if (!nickName.isNullOrEmpty()) {
            // A nickname yields two letters from getInitials; for example "Big Tom" gives "BT".
            initials = this.getInitials(nickName)
        } else {
            // Without a nickname, the first letters of the first and last names are used, and a
            // missing part adds nothing: firstName "ana" with a null lastName gives "A".
            initials = "${employeeBio.firstName?.firstOrNull()?.uppercase() ?: ""}${
                employeeBio.lastName?.firstOrNull()?.uppercase() ?: ""
            }"
        }

        // The picture is hidden and the initials text takes its place.
        imageProfile.visibility = View.GONE
        imageName.visibility = View.VISIBLE
        imageName.text = initials
        // Size the initials view
        val localLayoutParams =
            RelativeLayout.LayoutParams(dpToPx(60, imageName.context), dpToPx(60, imageName.context))
        imageName.layoutParams = localLayoutParams
    }

    fun getInitials(nickname: String): String {
        // Trimming and splitting on runs of whitespace: "  Mary  Jane Lee " becomes three words,
        // and the result is "ML" from the first and last words.
        val names = nickname.trim().split("\\s+".toRegex())
        return when {
            names.size >= 2 -> {
                ("" + names.first()[0] + names.last()[0]).uppercase()
            }

            // A single word uses its own first and last letters, so "Sam" gives "SM" and "A" gives
            // "AA"; a blank nickname splits to one empty string and falls to the else branch.
            names.size == 1 && names[0].isNotEmpty() -> {
                val name = names[0]
                ("" + name.first() + name.last()).uppercase()
            }

            else -> "" // Return an empty string if the nickname is blank
        }
    }

    /**
     * The result is truncated, not rounded: 15dp at density 1.5 is 22.5, which becomes 22.
     */
    fun dpToPx(dp: Int, context: Context): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density).toInt()
    }

    private suspend fun loadRatingDetails(holder: ViewHolder, employeeBio: ActiveEmployeeBean) {
        // Request parameters: location and tenant come from shared preferences with Cons defaults,
        // and the employee id is sent as a string.
        val hashMap = HashMap<String, String>()
        hashMap["locationid"] = SharedPref.get().get("busLocId", Cons.LOCATION_ID)
        hashMap["tenantId"] = SharedPref.get().get("busTenId", Cons.TENNET_ID)
        hashMap["EmployeeId"] = employeeBio.employeeId.toString()

        // Check if the rating is already cached
        val cachedRating = SimpleEmployeeCache.getCharacterMap()[employeeBio.employeeId]

        if (cachedRating != null) {
            // If cached, use it directly
            setRatingDetails(holder, cachedRating)
        } else {
            // If not cached, fetch from the network
            val api = RetrofitClient.getUserDetails().create(RetrofitApi::class.java)
            try {
                val response =
                    withContext(Dispatchers.IO) { api.getEmpRating(hashMap) } // Perform network call on IO dispatcher
                if (response.isSuccessful || response.code() == 200) {
                    UserTracker.logUserInfo(
                        TAG,
                        "loadRatingDetails()",
                        UserTracker.ApiInfo(response.code(), "${response.body()}")
                    )
                    // The rating is shown first and cached afterwards, so later binds of the same
                    // employee read it from the map.
                    val empRatingBean =
                        Gson().fromJson(response.body(), EmpRatingBean::class.java)

                    setRatingDetails(holder, empRatingBean)
                    // Cache the rating for future use
                    SimpleEmployeeCache.getCharacterMap()[employeeBio.employeeId!!] = empRatingBean
                } else if (response.code() == 401) {
                    UserTracker.logUserInfo(
                        TAG,
                        "loadRatingDetails()",
                        UserTracker.ApiInfo(response.code(), null, "Session Expired!")
                    )
                    // Handle session expired
                    val Error401Helper = Error_401_Helper()
                    // Uses the context captured in onCreateViewHolder as the Activity for the
                    // session-expired handling.
                    Error401Helper.unAuthenticated(
                        context as Activity,
                        "Session Expired!",
                        true
                    )
                } else {
                    UserTracker.logUserInfo(
                        TAG,
                        "loadRatingDetails()",
                        UserTracker.ApiInfo(
                            response.code(),
                            null,
                            "Sorry for the inconvenience, Server is down!"
                        )
                    )
                    // Handle other errors
                    Log.e(
                        "Error msg in rating",
                        "Something went wrong while fetching the rating by user ID"
                    )
                }
            } catch (e: Exception) {
                // This catch also receives coroutine cancellation during the request and does not
                // rethrow it, so a cancelled rating load ends here, not in onBindViewHolder's
                // handler.
                UserTracker.logUserInfo(
                    TAG,
                    "loadRatingDetails() => Exception => ${e.message}"
                )
                Log.e("NetworkError", "Failed to fetch image", e)
            }
        }

    }

    private fun setRatingDetails(
        holder: ViewHolder,
        empRatingBean: EmpRatingBean,
    ) {
        // The permission flag only controls visibility; the bar and text below are still filled in
        // when hidden.
        if (SharedPref.get().get("canViewEmployeeRatings", false)) {
            holder.rbBio.visibility = View.VISIBLE
            holder.ratingText.visibility = View.VISIBLE
        } else {
            holder.rbBio.visibility = View.GONE
            holder.ratingText.visibility = View.GONE
        }

        // A whole rating drops the decimal: 4.0 becomes "4.0", is split at ".0", and shows "4 out
        // of 5 stars"; other values use Utils.decimalFormatOneDigit plus " / 5 Stars".
        val ratingtext = empRatingBean.ratings.toString()
        holder.rbBio.rating = empRatingBean.ratings
        var formattedText =
            Utils.decimalFormatOneDigit(ratingtext.toFloat()) + " / 5 Stars"

        if (ratingtext.endsWith(".0")) {
            formattedText = ratingtext.split(".0")[0]
            formattedText = "$formattedText out of 5 stars"
        }
        holder.ratingText.text = formattedText
    }

    private suspend fun getUserReviewImage(
        url: String,
        imageProfile: ImageView,
        imageName: TextView,
        employeeBio: ActiveEmployeeBean
    ) {

        // This overwrites the shared Cons.TENNET_ID, which loadRatingDetails also uses as its
        // fallback tenant.
        Cons.TENNET_ID = SharedPref.get().get("busTenId") as String

        val baseUrlImage = "${SharedPref.get().get("baseURL", "")}"
        val tenantId = Cons.TENNET_ID
        val userId = SharedPref.get().get("user_id", "")

        // The URL is the stored base URL followed by
        // storage/Employee/<tenant>/<fileGuid>/Formated, with the user id as ClientId and a PNG
        // mime type as query parameters.
        val fullUrlImage =
            "${baseUrlImage}storage/Employee/$tenantId/$url/Formated?ClientId=$userId&MimeType=image/png"

        try {
            // Use the global RetrofitClient
            // The API call runs on the IO dispatcher
            val response =
                withContext(Dispatchers.IO) { RetrofitClient.getNewUserApi().getPromosbackgroundImage1(fullUrlImage) }

            // Only a successful response is decoded; any other status falls back to initials.
            if (response.isSuccessful) {
                UserTracker.logUserInfo(
                    TAG,
                    "getUserReviewImage()",
                    UserTracker.ApiInfo(response.code(), "${response.body()}")
                )
                // Decode the image stream and close it afterwards.
                response.body()?.byteStream().use { inputStream ->
                    // Create a Bitmap from the stream's byte data.
                    val bitmap = BitmapFactory.decodeStream(inputStream)

                    // Store the newly fetched bitmap in the cache
                    SimpleEmployeeCache.getEmpImageMap()[url] = bitmap

                    // Update the UI with the new bitmap
                    setProfileImage(imageProfile, bitmap!!)
                }
            } else {
                UserTracker.logUserInfo(
                    TAG,
                    "getUserReviewImage()",
                    UserTracker.ApiInfo(
                        response.code(),
                        null,
                        "Sorry for the inconvenience, Server is down!"
                    )
                )
                // If the request fails, show the initials instead
                setInitialsImage(imageProfile, imageName, employeeBio)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so a rebound row does not get this employee's initials and
            // the launch block logs the cancellation.
            if (e is CancellationException) throw e
            UserTracker.logUserInfo(TAG, "getUserReviewImage() => Exception => ${e.message}")
            Log.e("NetworkError", "Failed to fetch image", e)
            setInitialsImage(imageProfile, imageName, employeeBio)
        }
    }

    /**
     * This runs only if the adapter is registered with a lifecycle; cancelChildren stops the
     * running binds but leaves the scope usable.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        adapterScope.coroutineContext.cancelChildren()
        bindingJobs.clear()
    }

    /**
     * Null, empty or "All" restores every item; any other value keeps items whose
     * categoryDisplayName equals it exactly, for example "Sales", in snapshot order.
     */
    fun filterList(value: String?) {
        data.clear() // Clear the current filtered list

        if (Utils.isEmptyString(value) || value == "All") {
            data.addAll(tempList) // Restore the original list when "All" is selected
        } else {
            tempList.forEach { item ->
                if (item.categoryDisplayName == value) {
                    data.add(item)
                }
            }
        }

        // A full rebind follows, so positions stored in bindingJobs now refer to the new items.
        notifyDataSetChanged() // Ensure UI updates
    }

}
