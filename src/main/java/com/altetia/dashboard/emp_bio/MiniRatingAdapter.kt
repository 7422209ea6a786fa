/*
 * Binds a list of rating beans into review cards, each showing a star bar, an "x out of 5 stars."
 * caption, an optional service name and an optional review in an ExpandableTextView. Expansion
 * state and the collapsed and expanded texts are kept on each bean rather than on the holder, so a
 * recycled view shows the right state when the row is bound again. Binding first clears the view's
 * toggle callback and registers callbacks that fill the bean's text cache. It then shows cached or
 * freshly built text, and only after that reattaches the toggle callback.
 */
package com.altetia.dashboard.emp_bio

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.altetia.R
import com.altetia.dashboard.emp_bio.beans.ReviewRatingForRating
import com.altetia.others.ExpandableTextView

class MiniRatingAdapter(
    val data: List<ReviewRatingForRating>,

    ) : RecyclerView.Adapter<MiniRatingAdapter.ViewHolder>() {

    /**
     * Looks up the card's views once per inflated row, so binding does not search the layout
     * again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val serviceTV: TextView = itemView.findViewById(R.id.serviceTV)
        val tvAbout: ExpandableTextView = itemView.findViewById(R.id.tvAbout)
        val tvAvgBio : TextView = itemView.findViewById(R.id.tvAvgBio)
        val rbBio : RatingBar = itemView.findViewById(R.id.rbBio)
        val clMiniReview: RelativeLayout = itemView.findViewById(R.id.clMiniReview)
    }

    private var isClicked = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_review_new, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = data[position]
        Log.d("MiniAdapter", "MiniAdapter data size: ${this.data.size}")

        // A null bean or rating falls back to "0". A rating of 4.5 gives "4.5", a bar set to 4.5f
        // and the caption "4.5 out of 5 stars."
        val rating = data?.rating?.toString() ?: "0"



        holder.rbBio.rating = rating.toFloatOrNull() ?: 0f
        holder.tvAvgBio.text = "$rating out of 5 stars."

        if (data?.serviceName.isNullOrEmpty()) {
            holder.serviceTV.visibility = View.GONE
        }
        else {
            holder.serviceTV.text = data?.serviceName
            holder.serviceTV.visibility = View.VISIBLE
        }

        // A review that is a single space is hidden too, since isNullOrEmpty does not catch it.
        if (data?.review.isNullOrEmpty()||data?.review==" ") {
            holder.tvAbout.visibility = View.GONE
        } else {

            holder.tvAbout.collapsedLines = 2
            // Cleared so that a callback left on a recycled holder by an earlier row cannot write
            // into a bean while this row's text is being set.
            holder.tvAbout.toggleCallback = null

            // Cache the rendered collapsed/expanded text so rebinding can reuse it
            holder.tvAbout.updateEmpListForMoreText { textForMore ->
                if (data?.collapsedDisplayText.isNullOrEmpty() && data != null) {
                    // Only the first text is kept, and later values leave a filled cache
                    // unchanged.
                    data.collapsedDisplayText = textForMore
                }
            }

            holder.tvAbout.updateEmpListForLessText { textForLess ->
                if (data?.expandedDisplayText.isNullOrEmpty() && data != null) {
                    data.expandedDisplayText = textForLess

                }
            }

            // If the current state already has cached text, that text is shown directly. Otherwise
            // the view builds it from the raw review, with a single space standing in for null.
            if (data!!.isExpanded) {
                if (data.expandedDisplayText.isNullOrEmpty()) {
                    holder.tvAbout.setTextWithExpansion(
                        data.review ?: " "
                        , data.isExpanded
                    )
                } else {
                    holder.tvAbout.text = data.expandedDisplayText
                }

            } else {
                if (data.collapsedDisplayText.isNullOrEmpty()) {
                    holder.tvAbout.setTextWithExpansion(
                        data.review ?: " "
                        , data.isExpanded
                    )
                } else {
                    holder.tvAbout.text = data.collapsedDisplayText
                }
            }


            // Attached last, so only toggles made after setup update the bean's stored state.
            holder.tvAbout.toggleCallback = { isExpanded ->
                data.isExpanded = isExpanded
            }

            holder.tvAbout.visibility = View.VISIBLE
        }

        // A tap swaps between the two cached texts and flips the bean's flag, so the next bind
        // shows the same state.
        holder.tvAbout.setOnClickListener {
            if (data!!.isExpanded) {
                holder.tvAbout.text = data.collapsedDisplayText
                data.isExpanded = false
            } else {
                holder.tvAbout.text = data.expandedDisplayText
                data.isExpanded = true
            }

        }


    }

    override fun getItemCount(): Int {
        return data.size
    }
    interface hideRecyclerView{
        fun hideRcv(bool : Boolean)
    }
}
