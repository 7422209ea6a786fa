/*
 * Reads and writes the saved-login table named CredentialEntity, where each row belongs to one
 * location and one email.
 */
package com.altetia.localDb.roomDb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.altetia.localDb.roomDb.entity.RememberMeEntity

@Dao
interface RememberMeDao {

    /**
     * REPLACE only reacts to a clash on the generated id, so an insert with id 0 adds a new row
     * even when that location and email are already stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCred(user: RememberMeEntity)

    /**
     * Returns the number of matching rows; 0 means no login is saved for that pair.
     */
    @Query("select count(1) from CredentialEntity where locationId = :locationId and userEmail = :email ")
    fun isCredentialExist( locationId : String,email: String): Int

    @Query("SELECT * from CredentialEntity where locationId = :locationId")
    fun getAllCredentialsInfo(locationId : String): List<RememberMeEntity>

    /**
     * Matches rows in every location, not just one.
     */
    @Query("DELETE FROM CredentialEntity WHERE userEmail = :userEmail")
    fun deleteByEmail(userEmail: String)

    /**
     * Renames the email in every row that has it, whatever the location.
     */
    @Query("UPDATE CredentialEntity SET userEmail = :newEmail WHERE userEmail = :oldEmail")
    fun updateCred(oldEmail: String, newEmail: String)

}
