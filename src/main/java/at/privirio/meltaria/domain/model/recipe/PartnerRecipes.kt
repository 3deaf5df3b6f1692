/*
 * Holds a headline and kicker over a list of recipe teasers, as a plain class with no generated
 * equals.
 */
package at.privirio.meltaria.domain.model.recipe

class PartnerRecipes(
    val headline: String,
    val kicker: String,
    val recipes: List<RecipeTeaser>
)
