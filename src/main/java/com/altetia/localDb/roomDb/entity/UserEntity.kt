/*
 * Defines the UserEntity row, which describes one store location with its name, tenant id, address
 * parts, phone and two URLs.
 */
package com.altetia.localDb.roomDb.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * locationId is the primary key, so the table holds at most one row per location. tenantId and the
 * address fields may be null; storeName, phone and both URLs must not be.
 */
@Entity(tableName = "UserEntity")
data class UserEntity (

    @ColumnInfo(name = "storeName")
    val storeName : String,

    @ColumnInfo(name = "tenantId")
    val tenantId : String?,

    @PrimaryKey
    @ColumnInfo(name = "locationId")
    val locationId: String ,

    @ColumnInfo(name = "address1")
    val address1 : String?,

    @ColumnInfo(name = "address2")
    val address2 : String?,

    @ColumnInfo(name = "city")
    val city : String?,

    @ColumnInfo(name = "state")
    val state : String?,

    @ColumnInfo(name = "zip")
    val zip : String?,

    @ColumnInfo(name = "phone")
    val phone : String,

    @ColumnInfo(name = "clusterURL")
    val clusterURL : String,

    @ColumnInfo(name = "webUrl")
    val webUrl : String,

)
