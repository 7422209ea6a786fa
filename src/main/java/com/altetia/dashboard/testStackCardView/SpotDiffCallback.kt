/*
 * DiffUtil callback over two Spot list snapshots: items are matched by id, and a matched pair
 * counts as unchanged only when every field is equal.
 */
package com.altetia.dashboard.testStackCardView

import androidx.recyclerview.widget.DiffUtil

class SpotDiffCallback(
        private val old: List<Spot>,
        private val new: List<Spot>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = old.size

        override fun getNewListSize() = new.size

        override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            return old[oldPosition].id == new[newPosition].id
        }

        override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            // Example: same id but a changed city means same item, different contents, so the row
            // updates instead of being removed and reinserted.
            return old[oldPosition] == new[newPosition]
        }

    }
