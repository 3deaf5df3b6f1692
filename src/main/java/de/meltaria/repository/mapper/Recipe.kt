/*
 * Converts recipes between the API response, the domain model and the stored entity, with the
 * model in the middle: a response reaches an entity only through the model. The response-to-model
 * step replaces nulls with empty strings, false, 0.0 or empty collections, so the later steps see
 * filled values.
 */
package de.meltaria.repository.mapper

import de.meltaria.api.responses.RecipeResponse
import de.meltaria.database.entities.OldRecipeEntity as RecipeEntity
import de.meltaria.model.RecipeModel

fun RecipeResponse.toModel(): RecipeModel =
	RecipeModel(
		nid,
		url,
		exclusive ?: false,
		title,
		subtitle ?: "",
		rating ?: 0.0,
		calories,
		preparation_time,
		difficulty_level ?: "",
		is_advertisement,
		health_score,
		group_serving_quantity?.toModel(),
		info_html ?: "",
		extra_info_html ?: "",
		preparation_steps_html ?: "",
		why_healthy ?: "",
		even_smarter ?: "",
		ingredient_groups?.map { it.toModel() } ?: emptyList(),
		preparation_steps?.map { it.toModel() } ?: emptyList(),
		group_teaser_image?.image_subtitle,
		group_teaser_image?.teaser_image ?: emptyMap(),
	)

fun RecipeResponse.GroupServingQuantity.toModel(): RecipeModel.GroupServingQuantity =
	RecipeModel.GroupServingQuantity(
		measurement,
		serving_unit,
		serving_unit_postfix,
		getServing_unit_description
	)

fun RecipeResponse.IngredientGroup.toModel(): RecipeModel.IngredientGroup =
	RecipeModel.IngredientGroup(
		label = label ?: "",
		ingredients = ingredients?.map { it.toModel() } ?: emptyList()
	)

fun RecipeResponse.Ingredient.toModel(): RecipeModel.IngredientGroup.Ingredient =
	RecipeModel.IngredientGroup.Ingredient(
		tid,
		amount ?: "",
		unit ?: "",
		prefix ?: "",
		title ?: "",
		suffix ?: "",
		readable ?: ""
	)

fun RecipeResponse.PreparationStep.toModel(): RecipeModel.PreparationStep =
	RecipeModel.PreparationStep(
		number,
		text,
		video?.getOrNull(0)?.get("title"),
		video?.getOrNull(0)?.get("url"),
		image
	)

/**
 * Arguments follow the entity constructor's order, which differs from the model's, and a null
 * teaser subtitle is stored as an empty string.
 */
fun RecipeModel.toEntity(): RecipeEntity =
	RecipeEntity(
		id,
		url,
		title,
		subtitle,
		rating,
		exclusive,
		calories,
		preparationTime,
		difficultLevel,
		groupServingQuantity,
		infoHtml,
		extraInfoHtml,
		preparationStepsHtml,
		whyHealthy,
		evenSmarter,
		ingredientGroups,
		preparationSteps,
		teaserImageSubtitle ?: "",
		teaserImageUrls,
		isAdvertisement,
		healthScore
	)

fun RecipeEntity.toModel(): RecipeModel =
	RecipeModel(
		nodeId,
		url,
		exclusive,
		title,
		subtitle,
		rating,
		calories,
		preparation_time,
		difficult_level,
		is_advertisement,
		health_score,
		group_serving_quantity,
		info_html,
		extra_info_html,
		preparation_steps_html,
		why_healthy,
		even_smarter,
		ingredient_groups,
		preparation_steps,
		teaser_image_subtitle,
		teaser_image_urls
	)

fun RecipeResponse.toEntity(): RecipeEntity =
	toModel().toEntity()
