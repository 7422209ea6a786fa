/*
 * Feeds a RecyclerView of chat messages with sticky date headers, choosing a right or left text
 * bubble from each message's isInbound flag. Binding also drives paging: when a row near the end
 * of the list is bound, the listener's onLoadMore is called once per list size.
 * notifyItemInserted(MessageBeanNew) puts new messages at index 0, ahead of all existing rows.
 * Adjacent rows with equal getHeaderId values share one header.
 */
package com.altetia.dashboard.chat

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.altetia.R
import com.altetia.dashboard.chat.newbean.MessageBeanNew
import com.altetia.localDb.sharedPref.SharedPref
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class ChatAdapter(private val msg: MutableList<MessageBeanNew>, private val listener: OnChatListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private val RIGHT_TEXT = 1
    lateinit var context: Context
    lateinit var sharedPref: SharedPref
    private val LEFT_TEXT = 2
    private val RIGHT_IMAGE = 3
    private val LEFT_IMAGE = 4
    /**
     * Refreshed from shared preferences on each onCreateViewHolder call, so it stays empty until
     * the first holder is created.
     */
    var myID: String = ""
    private val MSG_TEXT = "text"
    private val MSG_IMAGE = "image"
    private var lastLoadMore = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        sharedPref = SharedPref(context)
        if (sharedPref.getStringValue("user_id").toString() != null){
            myID = sharedPref.getStringValue("user_id").toString()
        } else {
            Log.d("UserId null", "UserId null!!!")
        }
        return if (RIGHT_TEXT == viewType) {
            return TextMessageViewHolder(getLayout(parent, R.layout.chat_item_right_text))
        } else if (LEFT_TEXT == viewType) {
            return TextMessageViewHolder(getLayout(parent, R.layout.chat_item_left_text))
        } else if (RIGHT_IMAGE == viewType) {
            return ImageMessageViewHolder(getLayout(parent, R.layout.chat_item_right_image))
        } else return ImageMessageViewHolder(getLayout(parent,R.layout.chat_item_left_image))
    }

    private fun getLayout(parent: ViewGroup, i: Int): View {
        return LayoutInflater.from(parent.context).inflate(i, parent, false)
    }

    override fun getItemCount(): Int {
        return msg.size
    }

    /**
     * Inbound messages map to RIGHT_TEXT and all others to LEFT_TEXT.
     */
    override fun getItemViewType(position: Int): Int {

        return if (msg[position].isInbound) {
            RIGHT_TEXT
        }else{
            LEFT_TEXT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        loadMore(position)

        val viewType = getItemViewType(holder.adapterPosition)

        // The right-hand layout is bound with isMe true, which is what lets the base holder show
        // the sending spinner.
        if (viewType == RIGHT_TEXT) {
            (holder as TextMessageViewHolder).bindData(msg[holder.adapterPosition], true, listener)



        }  else if (viewType == LEFT_TEXT){
            (holder as TextMessageViewHolder).bindData(msg[holder.adapterPosition], false, listener)
        }  else if (viewType == RIGHT_IMAGE){
            (holder as ImageMessageViewHolder).bindData(msg[holder.adapterPosition], true, listener)
        }  else if (viewType == LEFT_IMAGE){
            (holder as ImageMessageViewHolder).bindData(msg[holder.adapterPosition], false, listener)
        }

    }

    interface OnChatListener {
        fun onItemClick(view: View?, position: String?)
        fun onLoadMore()
    }

    /**
     * The header id comes from getMonthInLong through DateUtils.getChatDateInLong, so rows whose
     * dates give the same long value are grouped under one header.
     */
    override fun getHeaderId(position: Int): Long {
        msg[position].getMonthInLong()?.let { Log.e("Header date ", it) }
        Log.e("getHeaderId: ", DateUtils.getDateInLong(msg[position].getMonthInLong()).toString())
        return DateUtils.getChatDateInLong(msg[position].getMonthInLong())
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layout = getLayout(parent, R.layout.chat_date_header)

        return object : RecyclerView.ViewHolder(layout) {
        }
    }

    /**
     * The label is built from getServiceForCheckIn_Out, a different message field from the one
     * used for the header id, and formatted by DateUtils.getChatHeadingDate.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val itemView = holder.itemView
        (itemView as LinearLayout).findViewById<TextView>(R.id.tvDate).text =
            DateUtils.getChatHeadingDate(msg[pos].getServiceForCheckIn_Out(), holder.itemView.context)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyItemInserted(messageBean: MessageBeanNew) {
        // Prepending moves every existing row down by one. The full refresh that follows rebinds
        // all rows and their headers at their new positions.
        msg.add(0, messageBean)
        notifyItemInserted(0)
        notifyDataSetChanged()
        notifyItemChanged(0)
    }


    /**
     * With 20 messages, binding position 18 or 19 (anything above 17) calls onLoadMore and records
     * 20. Later binds near the end do nothing until the list size changes, so each page triggers
     * one request.
     */
    private fun loadMore(position: Int) {
        if (position > msg.size - 3 && lastLoadMore != msg.size) {
            lastLoadMore = msg.size
            listener.onLoadMore()
        }
    }

    /**
     * Parses a day, a full month name and a year in the device locale, and returns that day at
     * midnight as "yyyy-MM-dd'T'00:00:00". Unparseable input throws ParseException.
     */
    @Throws(ParseException::class)
    fun convertToLongFormat(dateStr: String): String {
        val inputFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        val outputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val date = inputFormat.parse(dateStr)
        return date?.let { outputFormat.format(it) } ?: ""
    }

    /**
     * Ids equal positions, so after an insert at index 0 every existing row's id shifts by one.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
