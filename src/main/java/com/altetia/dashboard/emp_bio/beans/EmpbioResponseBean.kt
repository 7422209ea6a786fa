/*
 * Holds one employee's bio record: name forms, code and ids, file guid, title, location and tenant
 * numbers, override and enabled flags, and linked categories.
 */
package com.altetia.dashboard.emp_bio.beans

data class EmpbioResponseBean(
    val displayName: String,
    val employeeBio: String,
    val employeeCategories: List<EmployeeCategory>,
    val employeeCode: String,
    val employeeId: String,
    val fileGuid: String,
    val firstName: String,
    val hasOverride: Boolean,
    val isEnabled: Boolean,
    val lastName: String,
    val locationId: Int,
    val nickName: String,
    val tenantId: Int,
    val title: String
)
