/*
 * Keeps process-wide in-memory maps, keyed by string, of rating beans and two separate bitmap
 * sets. The getters return the live mutable maps, so every caller reads and writes the same shared
 * state, and nothing here evicts entries or locks access.
 */
package com.altetia.dashboard.emp_bio.beans

import android.graphics.Bitmap

import com.altetia.dashboard.emp_bio.ratingHelper.bean.EmpRatingBean

object SimpleEmployeeCache {
    private val characterMap: MutableMap<String, EmpRatingBean> = mutableMapOf()

    private val empImageMap: MutableMap<String, Bitmap> = mutableMapOf()
    private val empImageMap2: MutableMap<String, Bitmap> = mutableMapOf()

    fun getCharacterMap(): MutableMap<String, EmpRatingBean> {
        return characterMap
    }

    fun getEmpImageMap(): MutableMap<String, Bitmap> {
        return empImageMap
    }

    fun getEmpImageMap2(): MutableMap<String, Bitmap> {
        return empImageMap2
    }
}
