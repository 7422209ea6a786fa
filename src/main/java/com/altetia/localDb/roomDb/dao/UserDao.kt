/*
 * Stores, lists and removes store records in UserEntity, where locationId is the primary key.
 */
package com.altetia.localDb.roomDb.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.altetia.localDb.roomDb.entity.UserEntity

@Dao
interface UserDao {

    /**
     * Because locationId is the key, inserting a store whose locationId already exists overwrites
     * that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(user: UserEntity)

    @Query("SELECT * from UserEntity")
    fun getAllUserInfo(): List<UserEntity>

    /**
     * Room finds the row to delete by its locationId primary key.
     */
    @Delete
    fun delete(user: UserEntity)

    @Query("DELETE FROM UserEntity WHERE locationId = :locationId")
    fun deleteByLocationId(locationId: String)


}
