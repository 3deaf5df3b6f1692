/*
 * Defines a search parameter row keyed by the pair of key and get_value, so equal keys with
 * different values are kept as separate rows. Converters is registered so Room can persist the
 * list fields.
 */
package de.meltaria.database.entities

import androidx.room.Entity
import androidx.room.TypeConverters
import de.meltaria.database.converter.Converters

@Entity(
  tableName = "searchparams",
  primaryKeys = ["key", "get_value"],
)
@TypeConverters(Converters::class)
data class SearchParamEntity(
  val key: String,
  val facet_title: String? = null,
  val type: String,
  val facet_type: String = "",
  val get_param: String? = null,
  val api_weight: Int = -1,
  val get_value: String,
  val show_facet: Boolean,
  val range: Boolean = false,
  val steps: List<String> = listOf(),
  val prefix: String? = null,
  val mapping: List<String> = listOf()
)
