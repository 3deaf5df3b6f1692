/*
 * Holds one recipe as a read-only data class, with nested types grouping serving quantity,
 * preparation times, teaser image, foodcheck entries, ingredient groups, steps and nutrition rows.
 * Most fields are nullable, so callers must handle absent values. A few fields carry defaults that
 * apply only when the constructor call omits them.
 */
package de.meltaria.api.responses

/**
 * Data class equality compares every constructor property, but the nested types are plain classes
 * that compare by reference, so two recipes built with equal-looking nested objects are not equal.
 */
data class RecipeResponse(
    val nid: String,
    val url: String,
    val exclusive: Boolean?,
    val group_teaser_image: GroupTeaserImage? = GroupTeaserImage(),
    val title: String,
    val subtitle: String?,
    val calories: String?,
    val preparation_time: String?,
    val group_serving_quantity: GroupServingQuantity?,
    val group_preparation_time: GroupPreparationTime?,
    val info_html: String?,
    val extra_info_html: String?,
    val difficulty_level: String?,
    val rating: Double?,
    val why_healthy: String?,
    val even_smarter: String?,
    val foodcheck_table: Map<String, FoodcheckItem>?,
    val ingredient_groups: List<IngredientGroup>?,
    val preparation_steps: List<PreparationStep>?,
    val preparation_steps_html: String?,
    val nutrition_value_chart: List<NutritionValues>?,
    val is_advertisement: Boolean,
    val health_score: Double = 0.0,
) {
    class PreparationStep(
        val number: Int,
        val text: String,
        val image: Map<String, String>? = emptyMap(),
        val video: List<Map<String, String>>? = emptyList(),
    )

    class NutritionValues(
        val label: String?,
        val values: List<String>? = emptyList(),
    )

    /**
     * Unlike the other nested types, this has a no-argument constructor and mutable properties
     * that start at 0 and empty strings.
     */
    class GroupServingQuantity() {
        var measurement = 0
        var serving_unit = ""
        var serving_unit_postfix = ""
        var getServing_unit_description = ""
    }

    class GroupPreparationTime(
        val preparation_time: String = "",
        val preparation_time_incl_wait: String = "",
    )

    class GroupTeaserImage(
        val teaser_image: Map<String, String> = emptyMap(),
        val image_subtitle: String = "",
    )

    class FoodcheckItem(
        val value: String = "",
        val rating: String = "",
    )

    class Ingredient(
        val nid: String,
        val tid: String,
        val amount: String?,
        val prefix: String?,
        val title: String?,
        val suffix: String?,
        val unit: String?,
        val readable: String?,
    )

    /**
     * Both properties start as null, so a group that was never filled cannot be told apart from
     * one whose data was absent.
     */
    class IngredientGroup() {
        var ingredients: List<Ingredient>? = null
        var label: String? = null
    }
}
