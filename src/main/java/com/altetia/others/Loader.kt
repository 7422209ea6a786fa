/*
 * A loading dialog that the back key and outside touches cannot dismiss. onCreate calls
 * requestWindowFeature before setContentView, as that call requires.
 */
package com.altetia.others

import android.content.Context
import android.os.Bundle
import android.view.Window
import com.altetia.R
import com.altetia.base.BaseDialog

class Loader(context: Context) : BaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_loading)
        setDimBlur(window)
    }
}
