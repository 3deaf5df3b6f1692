/*
 * Unit tests of how ingredient amounts follow the chosen portions, run against one fixed recipe of
 * 4 servings with an unnamed group and a "Topping" group. IngredientsUiStateBuilder builds the
 * detail's state, PortionRatio gives the scale factor, and ShoppingListBuilder builds the list
 * items. shown flattens every group into "amount|label" strings, so a single list comparison
 * covers scaling, number formatting and the choice of singular or plural. The shopping list test
 * compares its items to the same strings.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.recipe.Image
import at.privirio.meltaria.domain.model.recipe.Ingredient
import at.privirio.meltaria.domain.model.recipe.IngredientGroup
import at.privirio.meltaria.domain.model.recipe.Rating
import at.privirio.meltaria.domain.model.recipe.Recipe
import at.privirio.meltaria.domain.model.recipe.Servings
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipeIngredientsUiState
import at.privirio.meltaria.ui.utils.StringResource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Ingredient amounts scaled from the recipe's servings to the chosen portions. */
@RunWith(RobolectricTestRunner::class)
class RecipePortionsTest {
    private val lentils = Ingredient(id = 1, amount = 250.0, unit = "g", unitPlural = "g", name = "lentil", namePlural = "lentils")
    /**
     * Has no unit, so its amount is shown with a trailing space, as in "1 |onion (red)", and its
     * suffix follows the name.
     */
    private val onion = Ingredient(id = 2, amount = 1.0, name = "onion", namePlural = "onions", suffix = "(red)")
    /**
     * Per the assertions below, the unit is singular only at exactly 1 ("1 tsp") and plural
     * otherwise, including at 0.5, 0.25 and 0.38.
     */
    private val ginger = Ingredient(id = 3, amount = 0.5, unit = "tsp", unitPlural = "tsps", unitPluralRule = 1, name = "ginger", namePlural = "gingers")
    /**
     * Has no amount or unit, so it shows as "|salt" at every portion count.
     */
    private val salt = Ingredient(id = 4, name = "salt", namePlural = "salt")

    private val recipe = Recipe(
        id = 1, image = Image("", "", null), url = "", title = "", kicker = "", subtitle = "",
        rating = Rating(0.0, 0), preparationTimeInMinutes = 0, difficulty = "", healthScore = 0, whyHealthy = "",
        nutritionalValues = listOf(), smartTip = "", productInfoIngredients = listOf(), kitchenUtensils = listOf(),
        preparationSteps = listOf(), preparationTips = listOf(), authors = listOf(), recommendations = listOf(),
        relatedRecipes = listOf(), comments = listOf(), recommendedProducts = null, partnerAd = null, partnerInfo = null,
        partnerRecipes = null, partnerProducts = null, isAdvertisement = false,
        servings = Servings(4, "serving", "servings"),
        ingredientGroups = listOf(IngredientGroup(null, listOf(lentils, onion)), IngredientGroup("Topping", listOf(ginger, salt))),
    )

    /**
     * Flattens the groups in order, so the lists below follow ingredient order across groups.
     */
    private fun shown(portions: Int) = IngredientsUiStateBuilder()(recipe, portions).groups
        .flatMap { it.ingredients }.map { "${it.amount}|${it.label}" }

    @Test
    fun amountsFollowThePortionsAndPickSingularOrPlural() {
        assertEquals(listOf("250 g|lentils", "1 |onion (red)", "0.5 tsps|ginger", "|salt"), shown(4))
        // 2 of 4 servings halves every amount, and an onion amount of 0.5 takes the plural name.
        assertEquals(listOf("125 g|lentils", "0.5 |onions (red)", "0.25 tsps|ginger", "|salt"), shown(2))
        // 8 servings doubles: ginger 0.5 → 1 takes the singular "tsp", and 2 onions take the
        // plural.
        assertEquals(listOf("500 g|lentils", "2 |onions (red)", "1 tsp|ginger", "|salt"), shown(8))
        // Scaled by 3/4, ginger gives 0.375, shown rounded to "0.38"; lentils give 187.5 and onion
        // 0.75.
        assertEquals(listOf("187.5 g|lentils", "0.75 |onions (red)", "0.38 tsps|ginger", "|salt"), shown(3))

        val state = IngredientsUiStateBuilder()(recipe, 3)
        // The unnamed group is labelled with an empty string.
        assertEquals(listOf("", "Topping"), state.groups.map { it.label })
        assertEquals(3, state.portions)
        assertEquals(RecipeIngredientsUiState.Units(StringResource.Text("serving"), StringResource.Text("servings")), state.units)
    }

    @Test
    fun shoppingListShowsTheSameAmountsAsTheRecipe() {
        // 6 portions against 4 servings: 6 / 4 = 1.5.
        assertEquals(1.5, PortionRatio()(recipe, 6), 0.0)
        val items = ShoppingListBuilder()(recipe, 6).items
        // The items keep the recipe's ingredient order across both groups, salt included.
        assertEquals(listOf(1, 2, 3, 4), items.map { it.ingredientId })
        assertEquals(shown(6), items.map { "${it.amount}|${it.label}" })
    }
}
