/*
 * Shopping item fixed by node and term ids, with optional nullable amount, unit and text parts.
 */
package de.meltaria.model

data class ShoppingItemModel(
    val nodeId: String,
    val termId: String,
    var amount: String? = null,
    var unit: String? = null,
    var prefix: String? = null,
    var title: String? = null,
    var suffix: String? = null,
    var readable: String? = null
)
