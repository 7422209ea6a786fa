/*
 * An ArrayList that holds only RDSQ17BeansItem elements; each override here just calls the
 * ArrayList version, so it behaves like a plain list.
 */
package com.altetia.userAction.bean.newBean

import java.util.ArrayList

class RDSQ17Beans : ArrayList<RDSQ17BeansItem>(){
    override fun contains(element: RDSQ17BeansItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: RDSQ17BeansItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: RDSQ17BeansItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes by position through removeAt and returns the removed item, throwing
     * IndexOutOfBoundsException for a bad index.
     */
    fun remove_2(index: Int): RDSQ17BeansItem {
        return removeAt(index)
    }

    override fun remove(element: RDSQ17BeansItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): RDSQ17BeansItem {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size
}
