package de.meltaria.database.config

import android.content.Context
import androidx.room.Room
import de.meltaria.database.UserContextDatabase

internal class ContextUserContextConfig(private val context: Context) : UserContextConfig {

    /**
     * Every read of this property builds a new Room instance. The shopping list is the user's own
     * data, so there is no destructive fallback.
     */
    override val database: UserContextDatabase
        get() = Room.databaseBuilder(context, UserContextDatabase::class.java, "user-context")
            .build()
}
