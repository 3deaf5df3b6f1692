/*
 * Carries one recipe as data: title and rating fields, HTML text blocks, ingredient groups,
 * numbered preparation steps and image URL maps, with nested data classes for each ingredient,
 * step and serving quantity.
 */
package de.meltaria.model

data class RecipeModel(
        val id: String,
        val url: String,
        val exclusive: Boolean,
        val title: String,
        val subtitle: String,
        val rating: Double,
        val calories: String?,
        val preparationTime: String?,
        val difficultLevel: String,
        val isAdvertisement: Boolean,
        val healthScore: Double,
        val groupServingQuantity: GroupServingQuantity?,

        val infoHtml: String,
        val extraInfoHtml: String,
        val preparationStepsHtml: String,

        val whyHealthy: String,
        val evenSmarter: String,

        val ingredientGroups: List<IngredientGroup>,

        val preparationSteps: List<PreparationStep>,

        val teaserImageSubtitle: String?,
        val teaserImageUrls: Map<String, String>
) {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode, toString and copy
     * ignore it, and a copy starts out false again.
     */
    var inCookbook: Boolean = false

    data class IngredientGroup(
            val label: String,
            val ingredients: List<Ingredient>
    ) {
        data class Ingredient(
                val tid:String,
                val amount: String,
                val unit: String,
                val prefix: String,
                val title: String,
                val suffix: String,
                val readable: String
        )
    }

    data class PreparationStep(
            val number: Int,
            val text: String,
            val videoTitle: String?,
            val videoURL: String?,
            val imageUrls: Map<String,String>?
    )

    /**
     * Because measurement comes first and has the only default, leaving it out means passing the
     * other fields by name; it is then 0.
     */
    data class GroupServingQuantity(
            val measurement: Int = 0,
            val servingUnit: String,
            val servingUnitPostfix: String,
            val getServingUnitDescription: String
    )
}
