/*
 * Links one category, by id and display name, to an employee id.
 */
package com.altetia.dashboard.emp_bio.beans

data class EmployeeCategory(
    val categoryDisplayName: String,
    val categoryId: String,
    val employeeId: String
)
