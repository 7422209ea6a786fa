/*
 * Holds shared animation duration, collapsed line limit, and read more or read less label text as
 * compile-time constants.
 */
package com.altetia.others

class Constants {
    companion object {
        const val DEFAULT_ANIM_DURATION = 450
        const val EMPTY_SPACE = " "
        const val COLLAPSED_MAX_LINES = Int.MAX_VALUE
        const val READ_MORE = "Read more"
        const val READ_LESS = "Read less"
        const val DEFAULT_ELLIPSIZED_TEXT = "… "
    }
}
