/*
 * Shares one Toolbar across callers through a singleton, sets its title and navigation icon, and
 * attaches one of two side-menu adapters to a RecyclerView. setToolbar must run before setTitle or
 * setIcon.
 */
package com.altetia.dashboard

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.altetia.others.CallBack
import com.altetia.userAction.UserSideNavAdapter

object DashboardHelper {

    /**
     * Reading this before setToolbar has run throws UninitializedPropertyAccessException.
     */
    private lateinit var toolbar: Toolbar
    var tvNotification:TextView ?=null


    fun setUpDashboardSideMenu(rvSideMenu: RecyclerView, callBack: CallBack<Int>){
        // Replaces any adapter already set on rvSideMenu.
        rvSideMenu.adapter = SideNavAdapter(callBack)
    }

    fun setUpUser(rvSideMenu: RecyclerView, callBack: CallBack<Int>){
        rvSideMenu.adapter = UserSideNavAdapter(callBack)
    }

    fun setToolbar(toolbar: Toolbar){
        this.toolbar = toolbar
    }

    fun setTitle(title:String){
        toolbar.title = title
    }

    fun setIcon(icon:Int){
        toolbar.setNavigationIcon(icon)
    }

    /**
     * No constant uses 5, and all values are distinct.
     */
    object FragNumber{
        const val MINDSET = 0
        const val FITNESS = 1
        const val NUTRITION = 2
        const val COMMUNITY = 3
        const val SETTINGS = 4
        const val MY_WORKOUT = 6
        const val CALENDAR = 7
        const val FIND_CLASS = 8
        const val LIVE_WORKOUTS = 9
        const val ABOUT = 10
        const val INBOX = 11
    }

}
