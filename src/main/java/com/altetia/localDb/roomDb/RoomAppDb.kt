/*
 * Declares the Room database that holds the UserEntity and CredentialEntity tables. getAppDatabase
 * builds one instance the first time it is called, caches it in the companion, and returns the
 * same object on later calls; callers reach the two DAOs through that instance.
 */
package com.altetia.localDb.roomDb

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.altetia.localDb.roomDb.dao.RememberMeDao
import com.altetia.localDb.roomDb.dao.UserDao
import com.altetia.localDb.roomDb.entity.RememberMeEntity
import com.altetia.localDb.roomDb.entity.UserEntity

/**
 * Raising the version without a migration makes the builder below drop and recreate both tables,
 * so all stored rows are lost.
 */
@Database(
    entities = [UserEntity::class, RememberMeEntity::class],
    version = 4,exportSchema = false
)
abstract class RoomAppDb: RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun rememberMeDao(): RememberMeDao

    companion object {
        private var instance: RoomAppDb? = null
        fun getAppDatabase(context: Context): RoomAppDb? {
            if (instance == null) {
                // The application context is passed, so the cached database never holds on to an
                // Activity; main-thread queries are allowed.
                instance = Room.databaseBuilder(context.applicationContext, RoomAppDb::class.java, "AppDBB")
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build()
            }
            return instance
        }
    }
}
