/*
 * Defines the CredentialEntity row: one saved email and password for a location, with a generated
 * integer id.
 */
package com.altetia.localDb.roomDb.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 counts as unset, so Room assigns the next value on insert.
 */
@Entity(tableName = "CredentialEntity")
data class RememberMeEntity (


    @PrimaryKey(autoGenerate = true)
    val id: Int,

    @ColumnInfo(name = "locationId")
    val locationId : String,

    @ColumnInfo(name = "userEmail")
    val userEmail : String,

    @ColumnInfo(name = "userPassword")
    val userPassword : String,
)
