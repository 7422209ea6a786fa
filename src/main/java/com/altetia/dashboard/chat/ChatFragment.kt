/*
 * Shows the conversation with the business as a RecyclerView of MessageBeanNew rows with sticky
 * headers, and lets the user send new messages to it. All rows live in the fragment-level `chats`
 * list, which is handed to one ChatAdapter when the fragment is built and is then changed only in
 * place. Messages pushed in by local broadcast and messages the user sends are inserted at index
 * 0, so the newest sits on top. History fetched in getChatMessageList is appended to the end.
 * onViewCreated checks notification permission, resets the stored unread count, attaches the
 * adapter and registers the broadcast receiver, which onDestroyView unregisters. sendMessage adds
 * its row before the server answers and takes that same row out again if the request is not
 * accepted.
 */
package com.altetia.dashboard.chat

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.altetia.R
import com.altetia.base.BaseFragment
import com.altetia.base.Error_401_Helper
import com.altetia.dashboard.DashboardActivity
import com.altetia.dashboard.chat.bean.GroupBean
import com.altetia.dashboard.chat.newbean.MessageBeanNew
import com.altetia.databinding.FragmentChatBinding
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.AnalyticsLogger
import com.altetia.others.UserTracker
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import com.altetia.retrofit.RetrofitApi
import com.altetia.retrofit.RetrofitClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Passes itself to ChatAdapter (see mAdapter) so the adapter can report load-more and row-click
 * events back through OnChatListener.
 */
class ChatFragment : BaseFragment(),ChatAdapter.OnChatListener {
    private lateinit var binding: FragmentChatBinding
    /**
     * Set by a hard cast in onAttach, so attaching this fragment to any host other than
     * DashboardActivity throws ClassCastException.
     */
    private var mCtx: DashboardActivity? = null
    /**
     * Assigned in onCreateView, so getChatMessageList must not run before the view exists or the
     * lateinit access throws.
     */
    lateinit var pbChat: ProgressBar
    /**
     * Used only for the AccentTextColor check in getChatMessageList; every other preference read
     * here goes through the SharedPref.get() instance.
     */
    lateinit var sharedPref: SharedPref
    private val TAG = "ChatFragment"

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * constructed, which the Activity Result API requires before the fragment reaches STARTED. A
     * grant needs no follow-up; only a denial shows the dialog.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (!isGranted) {
            showPermissionDeniedDialog()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mCtx = context as DashboardActivity
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logScreenView("Send Message Screen", "ChatFragment")
        AnalyticsLogger.logEvent("screen_name", mapOf("screen_name" to "Send Message Screen"))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view is inflated by hand here, and the binding is created from the same view in
        // onViewCreated.
        val view = inflater.inflate(R.layout.fragment_chat, container, false)

        pbChat= view.findViewById(R.id.pbChat)

        sharedPref= SharedPref(context)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding is created only here, so views must not be touched through `binding` before
        // onViewCreated.
        binding = FragmentChatBinding.bind(view)

        // Leaves the screen by switching the dashboard's bottom navigation to the home tab. The
        // local mCtx shadows the field of the same name.
        binding.closeScreen.setOnClickListener {
            val mCtx = activity as DashboardActivity?
            mCtx?.bottomNav?.setSelectedItemId(R.id.homeFragment);
        }


        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33). On older
        // versions the app-level notification switch is the only thing checked. On newer versions
        // the switch is also checked once the permission is already granted, because the user can
        // still turn notifications off in system settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (requireContext().checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted, request it
                requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            } else {
                if (!areNotificationsEnabled()) {
                    showPermissionDeniedDialog()
                }
            }
        }else{
            if (!areNotificationsEnabled()) {
                showPermissionDeniedDialog()
            }
        }

        // Zeroes the stored message counter each time the view is created. onStop does the same.
        SharedPref.get().save("msg_count",0)

        setAdapter()

        // Incoming messages pushed by the business are broadcast locally and shown at the top of the list
        val receiverMsg = object : BroadcastReceiver() {
            // Builds a row from the broadcast's msgRec extra and marks it isInbound = false, while
            // rows sent from this device use isInbound = true. If msgRec is null, nothing is
            // inserted, but the adapter is still refreshed and scrolled.
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent != null) {
                    val msgRec = intent.getStringExtra("msgRec")
                    val msgTm = intent.getStringExtra("msgTm")
                    try {
                        var chatMsg: MessageBeanNew? = null

                        if (msgRec != null) {
                            // If the stored busLocId or busTenId cannot be parsed by toInt, the
                            // constructor throws and the catch below only logs it, so the pushed
                            // message is dropped.
                            chatMsg = MessageBeanNew(
                                body = msgRec,
                                classification = "MEGO",
                                conversationId = "977077f2-85e6-416b-b657-ae60004dc0d6",
                                createdDateTime = SimpleDateFormat(
                                    "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS",
                                    Locale.getDefault()
                                ).format(Date()),
                               id = "87470909",
                                isRead = false,
                                hasAttachment = false,

                                isDeleted = false,
                                isInbound = false,
                                entityVersion = 0,
                                locationId = SharedPref.get().get<String>("busLocId").toInt(),
                                meevoSenderUserId = "00000000-0000-0000-0000-000000000001",
                                tenantId = SharedPref.get().get<String>("busTenId").toInt(),

                                updatedDateTime = "2022-06-08T06:18:02.0207790",
                              newMessage = true
                            )
                        }
                        Log.d("Message", "Before adding into List :" + chats.size)
                        // Inserting at 0 keeps the newest message first, which is why the list is
                        // scrolled to position 0 afterwards.
                        if (chatMsg != null) {
                            chats.add(
                                0, chatMsg
                            )
                        }
                        Log.d("Message", "After adding into List :" + chats.size)
                        mAdapter?.notifyDataSetChanged()
                        mAdapter?.notifyItemChanged(0)

                        binding.rvChats.scrollToPosition(0)

                        // Leaves the empty-state view hidden as soon as at least one row exists.
                        if (chats.size > 0) {
                            binding.rvChats.visibility = View.VISIBLE
                            binding.noChat.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        Log.d(
                            "Exception",
                            "Something went wrong while adding message into list! :" + e.localizedMessage
                        )
                    }
                }
            }
        }

        // LocalBroadcastManager only delivers intents sent inside this process with exactly this
        // action string.
        context?.let {
            LocalBroadcastManager.getInstance(it)?.registerReceiver(
                receiverMsg, IntentFilter("your_action")
            )
        }
        // Kept so onDestroyView can unregister this same instance. Without that, each recreation
        // of the view would register another receiver that still holds the old binding.
        registeredReceiver = receiverMsg

        binding.ivSendMessage?.setOnClickListener {
            AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Send Icon - Send Message Screen"))
            sendMessage()
        }
    }

    /**
     * NotificationManagerCompat reports the app-level notification switch on every API level,
     * independent of the runtime permission.
     */
    private fun areNotificationsEnabled(): Boolean {
        val notificationManager = NotificationManagerCompat.from(requireContext())
        return notificationManager.areNotificationsEnabled()
    }

    /**
     * "Settings" opens the app's notification page. "Cancel" only dismisses, and nothing re-asks
     * until the view is created again.
     */
    private fun showPermissionDeniedDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("Push Notifications Disabled")
            .setMessage("You must enable push notifications to send & receive messages to the business")
            .setPositiveButton("Settings") { _, _ ->
                openNotificationSettings()
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /**
     * EXTRA_APP_PACKAGE tells the system settings screen which app's notification page to open.
     */
    private fun openNotificationSettings() {
        val intent = Intent()
        activity?.let {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, it.packageName)
        }
        startActivity(intent)
    }

    override fun onStop() {
        super.onStop()

        // Resetting on stop as well as on view creation means the stored count is zero whenever
        // the user leaves this screen.
        SharedPref.get().save("msg_count",0)
    }

    private var registeredReceiver: BroadcastReceiver? = null

    /**
     * The receiver is removed before super.onDestroyView so it cannot fire against a binding whose
     * views are being torn down.
     */
    override fun onDestroyView() {
        registeredReceiver?.let { r ->
            context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(r) }
        }
        registeredReceiver = null
        super.onDestroyView()
    }

    /**
     * Declared before mAdapter because Kotlin runs property initializers in text order, and the
     * adapter is constructed with this list. The list and adapter belong to the fragment, not the
     * view, so rows survive view recreation.
     */
    private var chats: MutableList<MessageBeanNew> = mutableListOf()
    private var mAdapter: ChatAdapter? = ChatAdapter(chats,this)

    /**
     * Called once per onViewCreated. It re-attaches the same adapter to the new RecyclerView and
     * adds a sticky-header decoration, which requires ChatAdapter to be a
     * StickyRecyclerHeadersAdapter.
     */
    private fun setAdapter() {
        binding.rvChats.adapter = mAdapter
        binding.rvChats.addItemDecoration(StickyRecyclerHeadersDecoration(mAdapter))
    }

    /**
     * The request is enqueued before the row is added locally. Retrofit on Android delivers
     * callbacks on the main thread, so no callback can run until this method returns, and sentMsg
     * is already set by then.
     */
    private fun sendMessage() {
        val message = binding.etMsgInput?.text?.toString()?.trim()

        // TextUtils.isEmpty is true for both null and "". Because of the trim, input like "   "
        // becomes "" and nothing is sent.
        if (TextUtils.isEmpty(message))
            return

        val map = HashMap<String, String>()
        // Kotlin's toString on a null value yields "null", so a missing stored id is sent as that
        // text.
        map["TenantId"] = SharedPref.get().get<String>("busTenId").toString()
        map["LocationId"] = SharedPref.get().get<String>("busLocId").toString()
        map["message"] = message.toString()

        // Holds the exact row inserted below, so the failure paths can remove it by identity
        // (===). That removes only this send's row, even when other rows carry identical field
        // values.
        var sentMsg: MessageBeanNew? = null
        RetrofitClient.getBrandingRetrofit().sendMessage(map).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Only exactly 200 counts as success. For example, a 201 or 204 is also
                // isSuccessful but falls to the final else branch, which shows the error and
                // removes the row.
                if (response.isSuccessful && response.code() == 200) {

                    UserTracker.logUserInfo(TAG, "sendMessage()",
                        UserTracker.ApiInfo(response.code(), response.body().toString()))

                    // Clears anything typed after the send started, since the input was already
                    // cleared when the row was added.
                    binding.etMsgInput.setText("")
                    mAdapter?.notifyItemChanged(chats.size)
                    Log.d("ddsdfsffs", "chat.." + chats?.toString())
                    Log.d("ddsdfsffs", "chat.." + chats?.size)
                } else if (response.code() == 500 || response.code() == 401) {

                    // 500 and 401 get the same treatment here: log, show the server-unavailable
                    // message, then roll back the row.
                    UserTracker.logUserInfo(TAG, "sendMessage()",
                        UserTracker.ApiInfo(response.code(), null, "Server not responding. Please try again later!"))

                    activity?.let {
                        Error_401_Helper().ServicenotAvailable(
                            it,
                            "Server not responding. Please try again later!",
                            true
                        )
                    }
                    chats.removeAll { it === sentMsg }
                    mAdapter!!.notifyDataSetChanged()
                    // Restores the empty-state view if removing the row left the list empty.
                    if (chats.size > 0) {
                        binding.rvChats.visibility = View.VISIBLE
                        binding.noChat.visibility = View.GONE
                    } else {
                        binding.rvChats.visibility = View.GONE
                        binding.noChat.visibility = View.VISIBLE
                    }
                } else {
                    // Runs only while the fragment is attached to an activity. The try keeps an
                    // exception from the helper or the views from crashing the callback.
                    activity?.let {
                        UserTracker.logUserInfo(TAG, "sendMessage()",
                            UserTracker.ApiInfo(response.code(), null, "Server not responding. Please try again later!"))

                        try {
                            Error_401_Helper().ServicenotAvailable(
                                it,
                                "Server not responding. Please try again later!",
                                true
                            )
                            chats.removeAll { it === sentMsg }
                            mAdapter!!.notifyDataSetChanged()
                            if (chats.size > 0) {
                                binding.rvChats.visibility = View.VISIBLE
                                binding.noChat.visibility = View.GONE
                            } else {
                                binding.rvChats.visibility = View.GONE
                                binding.noChat.visibility = View.VISIBLE
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            // Called for transport failures such as no connection or a timeout, as well as errors
            // reading the response. It rolls back the row like the error branches, but only while
            // an activity is attached.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                UserTracker.logUserInfo(TAG, "sendMessage() => onFailure => " + t.message)


                activity?.let {
                    try {
                        Error_401_Helper().ServicenotAvailable(
                            it,
                            "Server not responding. Please try again later!",
                            true
                        )
                        chats.removeAll { it === sentMsg }
                        mAdapter!!.notifyDataSetChanged()
                        if (chats.size > 0) {
                            binding.rvChats.visibility = View.VISIBLE
                            binding.noChat.visibility = View.GONE
                        } else {
                            binding.rvChats.visibility = View.GONE
                            binding.noChat.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    Log.d("onFailed", "Unable  deliver msg :" + t.localizedMessage)
                }
            }
        })

        // Show the sent message right away, at the top of the list
        try {
            // Same shape as a pushed message, but with isInbound = true for messages sent from
            // this device.
            val chatMsg = MessageBeanNew(
                body = message.toString(),
                classification = "MEGO",
                conversationId = "977077f2-85e6-416b-b657-ae60004dc0d6",
                createdDateTime = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS",
                    Locale.getDefault()
                ).format(Date()),
               id = "87470909",
                isRead = false,
                hasAttachment = false,

                isDeleted = false,
                isInbound = true,
                entityVersion = 0,
                locationId = SharedPref.get().get<String>("busLocId").toInt(),
                meevoSenderUserId = "00000000-0000-0000-0000-000000000001",
                tenantId = SharedPref.get().get<String>("busTenId").toInt(),

                updatedDateTime = "2022-06-08T06:18:02.0207790",
                newMessage = true
            )
            Log.d("Message", "Before adding into List :" + chats.size)
            chats?.add(
                0, chatMsg
            )
            // Assigned only after the insert succeeds. If construction throws, sentMsg stays null,
            // and the `===` removals in the callbacks match nothing.
            sentMsg = chatMsg
            Log.d("Message", "After adding into List :" + chats.size)
            mAdapter?.notifyDataSetChanged()
            mAdapter?.notifyItemChanged(0)

            // Position 0 is the newest row, so this shows the message just sent.
            binding.rvChats.scrollToPosition(0)
            binding.etMsgInput.setText("")

            if (chats.size > 0) {
                binding.rvChats.visibility = View.VISIBLE
                binding.noChat.visibility = View.GONE
            }
        } catch (e: Exception) {
            Log.d(
                "Exception",
                "Something went wrong while adding message into list! :" + e.localizedMessage
            )
        }
    }

    companion object {
        private const val EXTRA_DATA = "extra.data"

        /**
         * The bean goes into arguments, which the framework keeps when it recreates the fragment,
         * unlike a constructor parameter.
         */
        fun newInstance(bean: GroupBean): ChatFragment {
            return ChatFragment().apply {
                val bundle = Bundle().apply {
                    putSerializable(EXTRA_DATA, bean)
                }

                arguments = bundle
            }
        }
    }

    /**
     * Shows a tinted progress bar, builds the message URL from stored ids, and appends the
     * returned messages to `chats`. If a stored color string fails Color.parseColor, the exception
     * skips the visibility line, so the bar stays hidden while the request still runs.
     */
    fun getChatMessageList(){
        try {

            if(!sharedPref.get("AccentTextColor", "").isNullOrEmpty()){
                var bgColor = Color.parseColor(SharedPref.get()["AccentColor"] as String)
                pbChat.indeterminateTintList = ColorStateList.valueOf(bgColor)
            }else{
                // Fallback tint used when no AccentTextColor is stored.
                val bgColor = Color.parseColor("#179BC4")
                pbChat.indeterminateTintList = ColorStateList.valueOf(bgColor)
            }
            pbChat!!.visibility = View.VISIBLE

        } catch (e: Exception) {
            e.printStackTrace()
        }
        var userId = SharedPref.get()["user_id", ""]
        // The URL is built by plain concatenation, so baseURL must end with a slash. For example,
        // baseURL "B/", tenant 5 and location 12 give "B/Messenger/5/12".
        var baseUrl = SharedPref.get()["baseURL",""]
        var tenantId = SharedPref.get()["busTenId"].toString()
        var locationId = SharedPref.get()["busLocId"].toString()

        val fullUrl = "${baseUrl}Messenger/${tenantId}/${locationId}"

        RetrofitClient.getUserDetails()
            .create(RetrofitApi::class.java)
            .getMessage(fullUrl).enqueue(object :
                Callback<List<MessageBeanNew>> {
                override fun onResponse(
                    call: Call<List<MessageBeanNew>>,
                    response: Response<List<MessageBeanNew>>
                ) {
                    // Hidden on every HTTP response, whatever the code, before it is inspected.
                    pbChat!!.visibility = View.GONE
                    when (response.code()) {
                        200 -> {

                            UserTracker.logUserInfo(TAG, "getChatMessageList()",
                                UserTracker.ApiInfo(response.code(), response.body().toString()))

                            // A null or empty body shows the empty-state view instead.
                            if(!(response.body() as Collection<*>?).isNullOrEmpty()){

                                if(response.body() as List<MessageBeanNew>?  != null){
                                    // Appends to whatever `chats` already holds without clearing
                                    // it first, so earlier loads and locally inserted rows stay in
                                    // place.
                                    chats!!.addAll(response.body() as List<MessageBeanNew>)
                                }
                                Log.d("dfsfdsff", "dfsfdsfsfsf: " + response.body())
                                Log.d("dfsfdsff", "dfsfdsfsfsf: " + chats.size)
                                mAdapter?.notifyDataSetChanged()
                                binding.rvChats.visibility = View.VISIBLE
                                binding.noChat.visibility = View.GONE

                                binding.rvChats.scrollToPosition(0)

                            }else{
                                // Hides the list whenever the server returns no messages, even if
                                // local rows exist.
                                binding.rvChats.visibility = View.GONE
                                binding.noChat.visibility = View.VISIBLE
                            }




                        }
                        // An expired session goes to the helper's unAuthenticated path rather than
                        // the server-unavailable one used for 500.
                        401 -> {
                            UserTracker.logUserInfo(TAG, "getChatMessageList()",
                                UserTracker.ApiInfo(response.code(), null, "Session Expired!"))
                            activity?.let {
                                Error_401_Helper().unAuthenticated(
                                    it,
                                    "Session Expired!",
                                    true
                                )
                            }
                        }
                        500 -> {

                            UserTracker.logUserInfo(TAG, "getChatMessageList()",
                                UserTracker.ApiInfo(response.code(), null, "Sorry for the inconvenience, Server is down!"))

                            activity?.let {
                                Error_401_Helper().ServicenotAvailable(
                                    it,
                                    "Sorry for the inconvenience, Server is down!",
                                    true
                                )
                            }
                        }
                        else -> {

                            // Any other status is only logged; apart from the hidden progress bar,
                            // the screen does not change.
                            UserTracker.logUserInfo(TAG, "getChatMessageList()",
                                UserTracker.ApiInfo(response.code(), null, "Branding API Error #somethingWentWrong"))
                        }
                    }
                }

                // A transport failure only hides the progress bar and logs; the list and
                // empty-state view keep their current state.
                override fun onFailure(call: Call<List<MessageBeanNew>>, t: Throwable) {

                    UserTracker.logUserInfo(TAG, "getChatMessageList() => onFailure => " + t.message)

                    pbChat!!.visibility = View.GONE
                    Log.d("ffffffs", "fdsdfsdfsfdsf: " + t.localizedMessage)
                    Log.d("ffffffs", "fdsdfsdfsfdsf: " + t.localizedMessage)
                }
            })
    }

    /**
     * The only caller of getChatMessageList in this class, run whenever BaseFragment invokes this
     * hook. It needs pbChat and binding to exist.
     */
    override fun onNetworkConnected() {
        getChatMessageList()
    }

    override fun onLoadMore() {
    }

    /**
     * Row clicks reported by ChatAdapter, like the load-more callback above, cause no action in
     * this fragment.
     */
    override fun onItemClick(view: View?, position: String?) {
    }

}
