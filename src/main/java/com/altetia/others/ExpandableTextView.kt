/*
 * A TextView that shows long text either cut to its first ten words with a "Read More" label or in
 * full. Each change goes through updateText. It sets the whole text with no line limit and defers
 * the decision to a one-shot pre-draw listener, which runs when lineCount is known for the current
 * width. That listener also hands both variants to the optional more/less callbacks. The
 * isUpdating flag keeps only one listener pending at a time.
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
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView

class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var isExpanded = false
    private var fullText: CharSequence? = null
    /**
     * This is true from the moment a pre-draw listener is registered until it runs, and calls in
     * between return early. The listener reads fullText and isExpanded only when it fires, so
     * their latest values still apply.
     */
    private var isUpdating = false
    private var moreTextCallback: ((CharSequence) -> Unit)? = null
    private var lessTextCallback: ((CharSequence) -> Unit)? = null

    var collapsedLines = 2
    var toggleCallback: ((Boolean) -> Unit)? = null
    fun updateEmpListForMoreText(callback: ((CharSequence) -> Unit)?) {
        moreTextCallback = callback
    }
    fun updateEmpListForLessText(callback: ((CharSequence) -> Unit)?) {
        lessTextCallback = callback
    }
    init {
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }

    fun setTextWithExpansion(text: CharSequence, expanded: Boolean) {
        this.fullText = text
        this.isExpanded = expanded
        updateText()
    }

    private fun toggle() {
        isExpanded = !isExpanded
        toggleCallback?.invoke(isExpanded)
        updateText()
    }

    private fun updateText() {
        if (isUpdating || fullText.isNullOrEmpty()) return
        isUpdating = true

        if (text != fullText) {
            super.setText(fullText)
        }

        // Lifting the limit first makes lineCount count every line of fullText rather than the
        // lines of a collapsed display.
        maxLines = Int.MAX_VALUE
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener is removed at once, so the check runs for a single frame only.
                viewTreeObserver.removeOnPreDrawListener(this)

                val canCollapse = lineCount > collapsedLines

                val newText = SpannableStringBuilder()
                // With the default collapsedLines, text of two or fewer lines is shown whole, and
                // so is any text while expanded.
                if (!isExpanded && canCollapse) {
                    val truncatedText = getTruncatedText(fullText!!, collapsedLines)
                    newText.append(truncatedText).append(" ")
                    val moreSpan = SpannableString("Read More").apply {
                        setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {}
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color =  Color.parseColor("#1F58CA")
                                ds.isUnderlineText = false
                            }
                        }, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    newText.append(moreSpan)
                    // The callbacks receive both variants whether or not anyone toggles: the
                    // truncated text with Read More here, and the full text with Read Less below.
                    moreTextCallback?.invoke(newText)
                    setMaxLines(collapsedLines)
                    val lessSpan = SpannableStringBuilder()
                    lessSpan.append(fullText).append(" ")
                    val lessText = SpannableString("Read Less").apply {
                        setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {}
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color =  Color.parseColor("#1F58CA")
                                ds.isUnderlineText = false
                            }
                        }, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    lessSpan.append(lessText)
                    lessTextCallback?.invoke(lessSpan)
                    // This replaces the limit set above, so the view leaves this branch with no
                    // line limit and relies on the shorter text.
                    setMaxLines(Int.MAX_VALUE)
                } else {
                    newText.append(fullText)
                    moreTextCallback?.invoke(fullText!!)
                    lessTextCallback?.invoke(fullText!!)
                    setMaxLines(Int.MAX_VALUE)
                }

                if (text !=  newText) {
                    setText(newText)
                }

                isUpdating = false
                // Returning true lets the current frame draw.
                return true
            }
        })
    }

    private fun getTruncatedText(text: CharSequence, lines: Int): CharSequence {
        // For a twelve-word text only the first ten words remain, followed by "...". A text of ten
        // words or fewer returns unchanged.
        val words = text.split(" ") // Split by spaces
        val maxWords = 10 // Limit the number of words

        // If the text is too short, just return it
        if (words.size <= maxWords) return text

        // Take the first 10 words and append "..."
        val truncatedText = words.take(maxWords).joinToString(" ") + "..."

        return truncatedText
    }

}
