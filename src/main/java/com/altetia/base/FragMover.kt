package com.altetia.base

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragMover {

    /**
     * Replaces the container's fragment as a side-menu screen: the entry is named "sideNav", so
     * popping "sideNav" inclusively clears every such screen at once.
     */
    fun replaceFrag(fm: FragmentManager, fragment: Fragment, @IdRes containerId: Int) {
        fm.beginTransaction()
            .replace(containerId, fragment)
            .addToBackStack("sideNav")
            .commit()
    }

    /** Replaces the container's fragment on an unnamed back-stack entry, so back returns to the caller. */
    fun replaceFragStack(fm: FragmentManager, fragment: Fragment, @IdRes containerId: Int) {
        fm.beginTransaction()
            .replace(containerId, fragment)
            .addToBackStack(null)
            .commit()
    }
}
