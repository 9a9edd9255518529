/*
 * Declares the Room database with its single `events` table at schema version 1, and its DAO.
 */
package com.jalberix.wiatag.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [MessageEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun locationsDao(): LocationsDao
}
