/*
 * Copies shopping items field by field between the database entity and the app model, in both
 * directions, with no conversion.
 */
package de.meltaria.repository.mapper

import de.meltaria.database.entities.ShoppingItemEntity
import de.meltaria.model.ShoppingItemModel

/**
 * All eight fields are copied as they are.
 */
fun ShoppingItemEntity.toModel() = ShoppingItemModel(
    nodeId = this.nodeId,
    termId = this.termId,
    amount = this.amount,
    unit = this.unit,
    prefix = this.prefix,
    title = this.title,
    suffix = this.suffix,
    readable = this.readable
)

/**
 * This is the inverse of toModel, using the same eight fields.
 */
fun ShoppingItemModel.toEntity() = ShoppingItemEntity(
    nodeId = this.nodeId,
    termId = this.termId,
    amount = this.amount,
    unit = this.unit,
    prefix = this.prefix,
    title = this.title,
    suffix = this.suffix,
    readable = this.readable
)
