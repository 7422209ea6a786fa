/*
 * Holds an item name, icon id and visibility flag. fillData returns a new empty list on each call,
 * and toString gives only itemName.
 */
package com.altetia.dashboard

data class DashboardListBeans(var itemName: String, var icon: Int, var isVisible: Boolean) {

    companion object {
        fun fillData(): ArrayList<DashboardListBeans> {
            val list: ArrayList<DashboardListBeans> = ArrayList()
            return list
        }
    }

    override fun toString(): String {
        return itemName
    }
}
