/*
 * Copies each SearchParamModel field positionally into a SearchParamEntity, so argument order must
 * match its constructor.
 */
package de.meltaria.repository.mapper

import de.meltaria.database.entities.SearchParamEntity
import de.meltaria.model.SearchParamModel

fun SearchParamModel.toEntity(): SearchParamEntity =
	SearchParamEntity(
		key,
		facet_title,
		type,
		facet_type,
		get_param,
		api_weight,
		get_value,
		show_facet,
		range,
		steps,
		prefix,
		mapping
	)
