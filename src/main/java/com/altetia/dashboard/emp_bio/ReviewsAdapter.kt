/*
 * Binds review beans into rows, each with a star bar, an "x out of 5 Stars" caption and a review
 * in an ExpandableTextView that folds to two lines. Each bean stores its expansion state and the
 * rendered collapsed and expanded texts, so a recycled row shows the state the user left it in.
 * The toggle callback is cleared before the text is set and reattached afterwards, and a tap swaps
 * between the two cached texts.
 */
package com.altetia.dashboard.emp_bio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.altetia.R
import com.altetia.dashboard.emp_bio.beans.NewReviewRatingBeanKotlin
import com.altetia.others.ExpandableTextView

class ReviewsAdapter(private val data: List<NewReviewRatingBeanKotlin.ReviewRating>) :
    RecyclerView.Adapter<ReviewsAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ratingText: TextView = itemView.findViewById(R.id.ratingtext)
        val review: ExpandableTextView = itemView.findViewById(R.id.review)
        val rating: RatingBar = itemView.findViewById(R.id.rbReview)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_reviews, parent, false)
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = data[position]

        // The same rating value feeds both the caption and the bar.
        holder.ratingText.setText(data.rating.toString() + " out of 5 Stars")
        holder.rating.setRating(data.rating.toFloat())

        // Only null counts as no review here. An empty or blank string still goes through the
        // expandable path.
        if (data.review != null) {

            holder.review.collapsedLines = 2
            // Cleared first so that a callback left from an earlier row cannot change a bean while
            // this row is being set up.
            holder.review.toggleCallback = null

            // Cache the rendered collapsed/expanded text so rebinding can reuse it
            holder.review.updateEmpListForMoreText { textForMore ->
                if (data?.collapsedDisplayText.isNullOrEmpty() && data != null) {
                    // Fills the cache only once, and later texts are ignored while it holds a
                    // value.
                    data.collapsedDisplayText = textForMore
                }
            }

            holder.review.updateEmpListForLessText { textForLess ->
                if (data?.expandedDisplayText.isNullOrEmpty() && data != null) {
                    data.expandedDisplayText = textForLess

                }
            }

            // Cached text for the current state is reused. If there is none yet, the view renders
            // the raw review, or a single space for null.
            if (data.isExpanded) {
                if (data.expandedDisplayText.isNullOrEmpty()) {
                    holder.review.setTextWithExpansion(
                        data.review ?: " "
                        , data.isExpanded
                    )
                } else {
                    holder.review.text = data.expandedDisplayText
                }

            } else {
                if (data.collapsedDisplayText.isNullOrEmpty()) {
                    holder.review.setTextWithExpansion(
                        data.review ?: " "
                        , data.isExpanded
                    )
                } else {
                    holder.review.text = data.collapsedDisplayText
                }
            }


            holder.review.toggleCallback = { isExpanded ->
                data.isExpanded = isExpanded
            }
        } else {
            // Clears any text left from a recycled row when the bean has no review.
            holder.review.text = ""
        }

        // Flips the bean's flag along with the shown text, so rebinding keeps the same state.
        holder.review.setOnClickListener {
            if (data.isExpanded) {
                holder.review.text = data.collapsedDisplayText
                data.isExpanded = false
            } else {
                holder.review.text = data.expandedDisplayText
                data.isExpanded = true
            }

        }


    }

    override fun getItemCount(): Int {
        return data.size
    }
}
