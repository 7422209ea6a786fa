package com.altetia.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

open class BaseDialog(context: Context) : Dialog(context) {

    /**
     * Lets the layout draw its own card on a transparent window, dims what is behind it and, from
     * Android 12 on, blurs it too. Call it after setContentView.
     */
    fun setDimBlur(window: Window?) {
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            it.setDimAmount(0.6f)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                it.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
                it.attributes = it.attributes.apply { blurBehindRadius = 20 }
            }
        }
    }
}
