/*
 * Gson reads a JSON array of employee categories into a list. Each element holds a category id, a
 * display name, a tenant and a location, and only the display name is declared non-null.
 */
package com.altetia.dashboard.package_menu.beans

import com.google.gson.annotations.SerializedName

/**
 * Because this class extends ArrayList with a fixed element type, Gson can parse a top-level JSON
 * array straight into it, with no wrapper object.
 */
class EmployeeCategoriesBean : ArrayList<EmployeeCategoriesBean.EmployeeCategoriesBeanItem>() {
    data class EmployeeCategoriesBeanItem(
        @SerializedName("categoryId")
        val categoryId: String? ,
        @SerializedName("categoryDisplayName")
        val categoryDisplayName: String,
        @SerializedName("tenantId")
        val tenantId: Int? ,
        @SerializedName("locationId")
        val locationId: Int?
    )
}
