/*
 * Builds message dialogs from layout resources on demand instead of using this dialog's own
 * window. Each method inflates its layout, wraps it in a new AlertDialog that cannot be cancelled,
 * and shows it. An empty head hides the title view, messagee fills the body, and the OK button
 * runs onOkClick before closing. The second variant adds a cancel text that closes the dialog
 * without calling onOkClick.
 */
package com.altetia.dialogs

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.altetia.base.BaseDialog
import com.altetia.customUI.CustomButtonRelativeLayout
import com.altetia.localDb.sharedPref.SharedPref

class alertDialog(context: Context, val head: String, val messagee: String, val onOkClick: () -> Unit) :
    BaseDialog(context) {
    fun noBusinessDialog() {
        val pass_acc_nd: AlertDialog
        val mView = LayoutInflater.from(context).inflate(com.altetia.R.layout.no_business_dialog, null)
        val mBuilder = AlertDialog.Builder(context).setView(mView).setCancelable(false)

        pass_acc_nd = mBuilder.create()
        val ok_button = mView.findViewById<CustomButtonRelativeLayout>(com.altetia.R.id.btOK)
        val tc = mView.findViewById<TextView>(com.altetia.R.id.tv)
        val msg = mView.findViewById<TextView>(com.altetia.R.id.textTv)
        val txt_ok = mView.findViewById<TextView>(com.altetia.R.id.ok)
        // When a ButtonColor is stored, the OK label takes the stored ButtonTextColor. Both are
        // parsed with Color.parseColor, which throws on strings it cannot parse.
        if(SharedPref.get().get("ButtonColor","") != null && SharedPref.get().get("ButtonColor","").isNotEmpty())
        {
            txt_ok.setTextColor(Color.parseColor(SharedPref.get().get("ButtonTextColor") as String))
        }


        // Any non-empty head, even whitespace, keeps the title visible.
        if (head.length>0)
        {
            tc.text = head
        }
        else
        {
            tc.visibility= View.GONE
        }

        msg.text = messagee

        ok_button.setOnClickListener(View.OnClickListener {
            onOkClick()
            pass_acc_nd.dismiss()
        })

        // The created AlertDialog is local, so once shown, only its own buttons can close it.
        pass_acc_nd.show()
    }

    fun noBusinessDialog2() {
        val pass_acc_nd: AlertDialog
        val mView = LayoutInflater.from(context).inflate(com.altetia.R.layout.no_business_dialog2, null)
        val mBuilder = AlertDialog.Builder(context).setView(mView).setCancelable(false)
        pass_acc_nd = mBuilder.create()
        val ok_button = mView.findViewById<CustomButtonRelativeLayout>(com.altetia.R.id.btOK)
        val tc = mView.findViewById<TextView>(com.altetia.R.id.tv)
        val msg = mView.findViewById<TextView>(com.altetia.R.id.textTv)
        val txt_ok = mView.findViewById<TextView>(com.altetia.R.id.ok)
        val cancel = mView.findViewById<TextView>(com.altetia.R.id.cancel)
        if(SharedPref.get().get("ButtonColor","") != null && SharedPref.get().get("ButtonColor","").isNotEmpty())
        {
            txt_ok.setTextColor(Color.parseColor(SharedPref.get().get("ButtonTextColor") as String))
            // The cancel label uses the button color itself, while OK uses the text color.
            cancel.setTextColor(Color.parseColor(SharedPref.get().get("ButtonColor") as String))
        }
        // Cancel only dismisses. onOkClick is not called, so callers get no signal for this path.
        cancel.setOnClickListener{
            pass_acc_nd.dismiss()
        }

        if (head.length>0)
        {
            tc.text = head
        }
        else
        {
            tc.visibility= View.GONE
        }

        msg.text = messagee

        ok_button.setOnClickListener(View.OnClickListener {
            onOkClick()
            pass_acc_nd.dismiss()
        })

        pass_acc_nd.show()
    }
}
