package com.altetia.dashboard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The texts of the views with [id] under [view], in layout order (the business-information tests read their lists so). */
internal fun texts(view: View, id: Int): List<String> = when {
    view.id == id -> listOf((view as TextView).text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), id) }
    else -> emptyList()
}
