/*
 * Binds an image chat row through BaseViewHolder.setData, which sets the time, the row click and
 * the sending spinner.
 */
package com.altetia.dashboard.chat

import android.view.View

import com.google.android.material.imageview.ShapeableImageView
import com.altetia.R
import com.altetia.dashboard.chat.newbean.MessageBeanNew

class ImageMessageViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val ivMessage: ShapeableImageView? = itemView.findViewById(R.id.ivImage)

    fun bindData(
        msg: MessageBeanNew?,
        isMe: Boolean,
        listener: ChatAdapter.OnChatListener
    ) {
        setData(msg, isMe, listener)

    }
}
