/*
 * Pairs a category name with its id; toString returns only the name.
 */
package com.altetia.dashboard.emp_bio.beans

data class EmpCategoryBeans(
    var name: String,
    var categoryId: String
) {
    override fun toString(): String {
        return name
    }
}
