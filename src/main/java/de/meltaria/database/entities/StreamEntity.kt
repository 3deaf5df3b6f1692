/*
 * Places a recipe id at a position within a named stream. A recipe appears at most once per
 * stream, and each position in a stream holds only one recipe.
 */
package de.meltaria.database.entities

import androidx.room.Entity
import androidx.room.Index

@Entity(tableName = "StreamCache", primaryKeys = ["stream", "recipeId"], indices = [
    Index(value = ["stream", "position"], unique = true)
])
internal data class StreamEntity(
    val stream: String,
    val recipeId: Int,
    val position: Int
)
