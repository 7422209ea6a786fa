/*
 * Holds the binding shared by chat bubbles: the timestamp, the row click and a sending spinner.
 * Subclasses call setData first and then fill their own views, which may overwrite what was set
 * here.
 */
package com.altetia.dashboard.chat

import android.text.Html
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.altetia.R
import com.altetia.dashboard.chat.newbean.MessageBeanNew
import com.altetia.others.Utils

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val ivImage: ShapeableImageView? = itemView.findViewById(R.id.ivUser)
    private val tvTime: TextView? = itemView.findViewById(R.id.tvTime)
    private val tvSentStatusProgress = itemView.findViewById<ProgressBar>(R.id.tvSentStatusProgress)

    fun setData(
        msg: MessageBeanNew?,
        isMe: Boolean,
        listener: ChatAdapter.OnChatListener
    ) {


        // get time
        val time = Utils.getTime(msg?.createdDateTime)


        tvTime?.text = Html.fromHtml(time, Html.FROM_HTML_MODE_LEGACY)


        itemView.setOnClickListener { listener.onItemClick(tvTime, msg?.conversationId) }

        // The spinner shows only for my own messages whose conversation id is null or empty. Once
        // the id is set, a rebind hides it.
        if (isMe && Utils.isEmptyString(msg?.conversationId?.toString() ?: "")){
            Utils.viewVisible(tvSentStatusProgress)
        } else {
            Utils.viewGone(tvSentStatusProgress)
        }
    }
}
