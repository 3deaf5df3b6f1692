package de.meltaria.database.entities

/**
 * Shopping card item
 */
class ShoppingItemEntity(
    val nodeId: String,
    val termId: String,
    var amount: String? = null,
    var unit: String? = null,
    var prefix: String? = null,
    var title: String? = null,
    var suffix: String? = null,
    var readable: String? = null
)
