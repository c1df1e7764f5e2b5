package com.brivenia.core.database.entitiy.core

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The logged-in user. */
@Entity
data class CoreUserInfo(@PrimaryKey var userId: String = "")
