/*
 * A TextView that toggles between a ten-word preview ending in a "More" link and the full text
 * ending in a "Less" link. calculateTruncation lays out a hidden copy at this view's width to
 * learn whether the text exceeds collapsedLines, then caches both decorated variants.
 * updateTextDisplay only picks one and sets maxLines. Measuring needs a nonzero width, so a width
 * change reruns both steps through post. Clicking a link flips isExpanded, reports it to
 * toggleCallback and redisplays from the cache without measuring again.
 */
package com.altetia.others

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class ExpandableTextView1 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

        private var fullText: CharSequence? = null
        private var isExpanded = false
        private var isTruncationNeeded = false
        private var cachedCollapsedText: CharSequence? = null
        private var cachedExpandedText: CharSequence? = null

        var collapsedLines = 2

        var toggleCallback: ((Boolean) -> Unit)? = null

        init {
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
        }

        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
                super.onSizeChanged(w, h, oldw, oldh)
                // Only width changes are handled, since wrapping depends on width. post runs the
                // work after the current layout pass has finished.
                if (w != oldw && fullText != null) {
                        post {
                                calculateTruncation()
                                updateTextDisplay()
                        }
                }
        }

        fun setTextWithExpansion(text: CharSequence, expanded: Boolean) {
                // The caches are dropped and rebuilt only when the text differs by equals. An
                // equal text just switches the expanded state.
                if (this.fullText != text) {
                        this.fullText = text
                        cachedCollapsedText = null
                        cachedExpandedText = null
                        calculateTruncation()
                }
                this.isExpanded = expanded
                updateTextDisplay()
        }

        /** Measures if truncation is needed and prepares cached versions of the text */
        private fun calculateTruncation() {
                val full = fullText ?: return

                // Before layout the width is zero; measuring waits for onSizeChanged.
                if (width == 0) {
                        // Until then the full text is shown, because updateTextDisplay treats no
                        // truncation as showing fullText.
                        isTruncationNeeded = false
                        return
                }

                val measureView = AppCompatTextView(context).apply {
                        this.text = full
                        // textSize reports pixels while the textSize setter takes sp, so dividing
                        // by scaledDensity copies the size unchanged.
                        this.textSize = this@ExpandableTextView1.textSize / this@ExpandableTextView1.resources.displayMetrics.scaledDensity
                        this.typeface = this@ExpandableTextView1.typeface
                        this.layoutParams = this@ExpandableTextView1.layoutParams
                        this.maxLines = Int.MAX_VALUE
                }

                // AT_MOST width with unspecified height lets the copy wrap to as many lines as the
                // text needs, so lineCount is the full count.
                measureView.measure(
                        MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                measureView.layout(0, 0, width, height)

                // With the default of 2, a text that takes three lines at this width gets cached
                // More and Less variants.
                isTruncationNeeded = measureView.lineCount > collapsedLines

                if (!isTruncationNeeded) {
                        cachedCollapsedText = full
                        cachedExpandedText = full
                        return
                }

                val collapsed = getTruncatedText(full)
                cachedCollapsedText = SpannableStringBuilder(collapsed).apply {
                        append(" ")
                        append(makeToggleSpan("More", isLess = false))
                }

                cachedExpandedText = SpannableStringBuilder(full).apply {
                        append(" ")
                        append(makeToggleSpan("Less", isLess = true))
                }

        }

        private fun updateTextDisplay() {
                text = when {
                        // isTruncationNeeded is checked first, so a cache is only read after
                        // calculateTruncation built it for a long text.
                        !isTruncationNeeded -> fullText
                        isExpanded -> cachedExpandedText
                        else -> cachedCollapsedText
                }
                // The line limit follows isExpanded alone. For short text the collapsed limit
                // changes nothing, because the text already fits in collapsedLines lines.
                maxLines = if (isExpanded) Int.MAX_VALUE else collapsedLines
        }

        private fun makeToggleSpan(label: String, isLess: Boolean): SpannableString {
                return SpannableString(label).apply {
                        setSpan(object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                        isExpanded = !isExpanded
                                        toggleCallback?.invoke(isExpanded)
                                        updateTextDisplay()
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                        ds.color = Color.BLUE
                                        ds.isUnderlineText = false
                                }
                        }, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
        }

        private fun getTruncatedText(text: CharSequence): CharSequence {
                val words = text.split(" ")
                val maxWords = 10
                return if (words.size <= maxWords) text else words.take(maxWords).joinToString(" ") + "..."
        }
}
