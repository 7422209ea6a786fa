/*
 * Shows one employee's name, title, bio, profile picture and reviews, using a parcelable bean
 * passed in the fragment arguments. newInstance stores the bean under the "data" key and onCreate
 * reads it back into userData; onCreateView, onViewCreated and onResume all read userData
 * afterwards. Reviews are fetched in onResume through Retrofit, and the callback refills the
 * shared list that the RecyclerView adapter was built on in onViewCreated. onStop empties that
 * list again. The dashboard's home and back icons are switched on while the fragment is visible,
 * and onPause resets them.
 */
package com.altetia.dashboard.emp_bio

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.altetia.R
import com.altetia.base.BaseFragment
import com.altetia.base.Error_401_Helper
import com.altetia.dashboard.DashboardActivity
import com.altetia.dashboard.emp_bio.beans.NewReviewRatingBeanKotlin.ReviewRating
import com.altetia.dashboard.emp_bio.beans.SimpleEmployeeCache
import com.altetia.databinding.FragmentEmployeeReviewsBinding
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.Toaster
import com.altetia.others.UserTracker
import com.altetia.retrofit.RetrofitApi
import com.altetia.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmployeeReviews : BaseFragment() {
    private lateinit var binding: FragmentEmployeeReviewsBinding
    /**
     * Changed only in place (clear and addAll) and followed by notifyDataSetChanged, so the
     * instance handed to ReviewsAdapter is never replaced.
     */
    private var list: ArrayList<ReviewRating> = ArrayList()
    lateinit var userData: ActiveEmployeeBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 (TIRAMISU) added the class-typed getParcelable overload; older versions use the
        // deprecated generic form, and both yield null when the key is absent.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(Data, ActiveEmployeeBean::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<ActiveEmployeeBean>(Data)
        }
        // When no bean was passed, userData stays uninitialized, and the first later read of it
        // throws UninitializedPropertyAccessException.
        if (data != null) {
            userData = data
        }
    }
    override fun onResume() {
        super.onResume()
        activity?.findViewById<TextView>(R.id.tvCustomText)?.text = "Employee's Bio and Reviews"
        activity?.findViewById<ImageView>(R.id.closeScreen)?.visibility = View.INVISIBLE
        activity?.findViewById<ImageView>(R.id.popback)?.visibility = View.VISIBLE
        (activity as? DashboardActivity)?.ivHome?.apply {
            setImageResource(R.drawable.ic_home)
            setOnClickListener {
                (activity as? DashboardActivity)?.bottomNav?.setSelectedItemId(R.id.homeFragment)
            }
        }

        // Runs on every resume, so coming back to the fragment fetches the reviews again; a null
        // employeeId is sent as an empty string.
        getReviews(userData.employeeId?:"")

    }

    override fun onPause() {
        super.onPause()
        (activity as? DashboardActivity)?.ivHome?.setImageResource(R.drawable.ic_profile)
        activity?.findViewById<ImageView>(R.id.popback)?.visibility = View.GONE
    }

    companion object {
        private const val Data = "data"

        /**
         * The literal "data" matches the Data key that onCreate reads back.
         */
        fun newInstance(data: ActiveEmployeeBean): EmployeeReviews {
            val args = Bundle().apply {
                putParcelable("data", data)
            }
            return EmployeeReviews().apply {
                arguments = args
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view= inflater.inflate(R.layout.fragment_employee_reviews, container, false)

        binding = FragmentEmployeeReviewsBinding.bind(view)
        (activity as? DashboardActivity)?.ivHome?.apply {
            setImageResource(R.drawable.ic_home)
            setOnClickListener {
                (activity as? DashboardActivity)?.bottomNav?.setSelectedItemId(R.id.homeFragment)
            }
        }
        activity?.findViewById<ImageView>(R.id.popback)?.apply {
            visibility = View.VISIBLE
            // The toolbar back arrow pops this fragment from the parent fragment manager.
            setOnClickListener { parentFragmentManager.popBackStack() }
        }

        // Must come after binding is assigned, because the image helpers write into binding views.
        loadProfileImage(userData)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The review list is wired up only when the stored flag is exactly true; a missing or
        // false flag hides the RecyclerView.
        val canViewEmployeeReviews= SharedPref.get().get("canViewEmployeeReviews", false) == true
        if (canViewEmployeeReviews) {
            for (i in list) {
                Log.d("sfsdfsdfsdsdfsfd", "${i.rating} and ${i.rating}")
            }
            // The fetch starts later in onResume, so the list is normally still empty here and
            // noreview shows until a non-empty response swaps the visibilities.
            binding.reviewList.layoutManager = LinearLayoutManager(context)
            binding.reviewList.adapter = ReviewsAdapter(list)
            if (list.isEmpty()) {
                binding.noreview.visibility = View.VISIBLE
                binding.reviewList.visibility = View.GONE
            }
        }else{
            binding.reviewList.visibility = View.GONE
        }

        // A non-empty nickname wins over the first and last name pair.
        if(!userData.nickName.isNullOrEmpty()){
            binding.tvName.text= "${userData.nickName}"
        }else{
            binding.tvName.text= "${userData.firstName} ${userData.lastName}"
        }


        // The title shows only when the permission flag is set and the title is non-empty;
        // otherwise its view is removed from layout.
        if(SharedPref.get().getBooleanValue("canViewEmployeeTitles") && !userData.title.isNullOrEmpty()){
            binding.tvTitle.text= "${userData.title}"
        }else{
            binding.tvTitle.visibility = View.GONE
        }

        // Hiding the bio also hides its label and divider, so no empty section is left behind.
        if(!userData.employeeBio.isNullOrEmpty() && SharedPref.get().getBooleanValue("canViewEmployeeBios")){
            binding.bio.text= "${userData.employeeBio}"
        }else{
            binding.bio.visibility = View.GONE
            binding.biotext.visibility = View.GONE
            binding.viewline2.visibility = View.GONE
        }

    }

    /**
     * Clearing here keeps one showing's reviews from flashing on the next one; onResume then
     * refetches.
     */
    override fun onStop() {
        super.onStop()
        list.clear()
        binding.reviewList.adapter?.notifyDataSetChanged()
    }


    /**
     * Sends tenant and location ids from SharedPref plus the employee id as a query map and
     * enqueues the call asynchronously. Every callback branch hides the loader shown here.
     */
    private fun getReviews(employeeId: String) {
        showLoader()
        val details = HashMap<String, String>()
        details["tenantId"] = SharedPref.get().get("busTenId").toString()
        details["locationid"] = SharedPref.get().get("busLocId").toString()
        details["EmployeeIds"] = employeeId
        Log.d("ReviewAdapter", "ReviewAdapter Before hitting API: ")
        val api: Call<List<ReviewRating>> = RetrofitClient.getUserDetails()
            .create(RetrofitApi::class.java)
            .getEmpReviewById(details)
        api.enqueue(object : Callback<List<ReviewRating>> {

            override fun onResponse(
                call: Call<List<ReviewRating>>, response: Response<List<ReviewRating>>
            ) {
                // A 200 response with a non-empty body replaces the list contents and shows the
                // RecyclerView. A null or empty body changes nothing, so the views keep their
                // current state.
                if (response.code() == 200) {
                    hideLoader()

                    UserTracker.logUserInfo(
                        "MeGo Client",
                        "getEmpReviewById()",
                        UserTracker.ApiInfo(response.code(), response.body().toString())
                    )
                    if (!response.body().isNullOrEmpty()) {
                        Log.d("ReviewAdapterByID", "The response list data: " + response.body())

                        response.body()?.let {
                            list.clear()
                            list.addAll(it)
                            binding.reviewList.visibility = View.VISIBLE
                            binding.noreview.visibility = View.GONE
                            binding.reviewList.adapter?.notifyDataSetChanged()
                        }
                        for (i in list) {
                            Log.d("MyReviewsss", i.review.toString())
                        }
                    }else{
                        Log.d("ReviewAdapterByID", "The response list is empty! " + response.body())
                    }

                } else if (response.code() == 401) {
                    // A 401 is treated as an expired session and passed to Error_401_Helper, but
                    // only while the fragment is still attached to an activity.
                    hideLoader()
                    UserTracker.logUserInfo(
                        "MeGo Client",
                        "getEmpReviewById()",
                        UserTracker.ApiInfo(
                            response.code(),
                            null,
                            "Session Expired!"
                        )
                    )
                    activity?.let {
                        Error_401_Helper().unAuthenticated(
                            it,
                            "Session Expired!",
                            true
                        )
                    }
                } else {
                    // Any other status code is logged and reported to the user with a generic
                    // toast.
                    hideLoader()
                    UserTracker.logUserInfo(
                        "MeGo Client",
                        "getEmpReviewById()",
                        UserTracker.ApiInfo(
                            response.code(),
                            null,
                            "Sorry for the inconvenience, Server is down!"
                        )
                    )
                    Toaster.shortToast("Something went wrong!")
                }
            }

            // Network or conversion failures only hide the loader and log; the user sees no
            // message and the list is left untouched.
            override fun onFailure(call: Call<List<ReviewRating>>, t: Throwable) {
                hideLoader()
                UserTracker.logUserInfo(
                    "MeGo Client",
                    "getEmpReviewById() => onFailure => " + t.message
                )
                Log.d("onFailure ", "Something went wrong while getting data by it's Id.")
            }
        })
    }


    /**
     * Looks up a cached bitmap by fileGuid. A hit is drawn circle-cropped into imUserImage, and
     * setProfileImage loads it there again. A blank guid or a cache miss falls back to initials.
     */
    private fun loadProfileImage(bean: ActiveEmployeeBean) {
        if (!bean.fileGuid.isNullOrEmpty()) {
            val bitmap = SimpleEmployeeCache.getEmpImageMap()[bean.fileGuid]

            if (bitmap != null) {
                val requestOption = RequestOptions.circleCropTransform().override(50, 50)

                Glide.with(requireContext())
                    .load(bitmap)
                    .placeholder(R.drawable.loading_image)
                    .error(R.drawable.error_image)
                    .circleCrop()

                    .into(binding.imUserImage)

                setProfileImage(bitmap)
            } else {
                setInitialsImage(bean)
            }
        } else {
            setInitialsImage(bean)
        }
    }

    /**
     * The nickname goes through getInitials; otherwise the first letters of the first and last
     * names are used, and a missing name adds nothing. For example, firstName "ana" with a null
     * lastName gives "A".
     */
    private fun setInitialsImage(bean: ActiveEmployeeBean) {
        val initials = when {
            !bean.nickName.isNullOrEmpty() -> {
                getInitials(bean.nickName)
            }

            else -> {
                "${bean.firstName?.firstOrNull()?.uppercase() ?: ""}${
                    bean.lastName?.firstOrNull()?.uppercase() ?: ""
                }"
            }
        }

        // The image view is hidden and the text view shows the initials in a 60dp square.
        binding.imUserImage.visibility = View.GONE
        binding.tvUsernameImage.visibility = View.VISIBLE
        binding.tvUsernameImage.text = initials

        val params = RelativeLayout.LayoutParams(
            dpToPx(60, binding.tvUsernameImage.context),
            dpToPx(60, binding.tvUsernameImage.context)
        )
        binding.tvUsernameImage.layoutParams = params
    }

    /**
     * Trims the nickname, then splits on runs of whitespace. "mary ann lee" gives first and last
     * word initials "ML". The single word "max" gives its first and last letters, "MX". A blank
     * nickname trims to "", splits to one empty part and returns "".
     */
    fun getInitials(nickname: String): String {
        val trimmed = nickname.trim()
        val parts = trimmed.split("\\s+".toRegex())

        return when {
            parts.size >= 2 -> {
                val first = parts.first()[0]
                val last = parts.last()[0]
                "$first$last".uppercase()
            }

            parts.size == 1 && parts[0].isNotEmpty() -> {
                val word = parts[0]
                "${word.first()}${word.last()}".uppercase()
            }

            else -> "" // Nothing to show
        }
    }

    /**
     * Multiplies by the screen density and truncates. For example, 60dp at density 2.75 gives 165
     * px.
     */
    fun dpToPx(dp: Int, context: Context): Int {
        val scale: Float = context.resources.displayMetrics.density
        return (dp * scale).toInt()
    }

    /**
     * Glide shows loading_image while decoding and error_image on failure. requireContext throws
     * if the fragment is no longer attached.
     */
    private fun setProfileImage(bmp: Bitmap) {
        val requestOption = RequestOptions.circleCropTransform().override(50, 50)

        Glide.with(requireContext())
            .load(bmp)
            .placeholder(R.drawable.loading_image)
            .error(R.drawable.error_image)
            .circleCrop()

            .into(binding.imUserImage)
    }

}
