/*
 * Null-safe View visibility extensions; a null receiver is ignored, and setVisibility without an
 * argument means GONE.
 */
package com.altetia.others

import android.view.View

fun View?.setVisibility() {
    this?.visibility = View.GONE
}

fun View?.setVisibility(visible: Boolean) {
    this?.visibility = if (visible) View.VISIBLE else View.GONE
}

fun View?.show() {
    this?.visibility = View.VISIBLE
}
