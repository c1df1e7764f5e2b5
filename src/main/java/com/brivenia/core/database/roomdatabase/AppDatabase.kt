/*
 * A Room database with the single CoreUserInfo table, at schema version 1, without exporting a
 * schema file.
 */
package com.brivenia.core.database.roomdatabase

import androidx.room.Database
import androidx.room.RoomDatabase
import com.brivenia.core.database.entitiy.core.CoreUserInfo

@Database(entities = [CoreUserInfo::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase()
