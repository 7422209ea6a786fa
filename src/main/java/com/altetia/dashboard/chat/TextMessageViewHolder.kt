/*
 * Binds a text chat row: the base holder sets the shared fields first, then this class fills the
 * message body and overwrites the time label with its own value.
 */
package com.altetia.dashboard.chat

import android.util.Log
import android.view.View
import android.widget.TextView

import com.altetia.R
import com.altetia.dashboard.chat.newbean.MessageBeanNew

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TextMessageViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val tvMessage: TextView? = itemView.findViewById(R.id.tvMessage)
    /**
     * Uses the same view id as the base holder's tvTime, so the text set in bindData replaces the
     * one written by setData.
     */
    private val tvTime: TextView? = itemView.findViewById(R.id.tvTime)

    fun bindData(
        msg: MessageBeanNew?,
        isMe: Boolean,
        listener: ChatAdapter.OnChatListener
    ) {
        setData(msg, isMe, listener)
        tvMessage?.text = msg?.body
        Log.d("newMessageee", "${msg?.newMessage} ${msg?.body}")
        // A message flagged newMessage shows the current device time in the form "03:07 PM".
        // Otherwise the model's getMessageTime is shown.
        if (msg?.newMessage == true){
            val dateFormat = SimpleDateFormat("hh:mm aa", Locale.getDefault())
            val result =  Calendar.getInstance().time
            tvTime?.text = dateFormat.format(result)
        }else{
            tvTime?.text = msg?.getMessageTime()
        }
    }
}
