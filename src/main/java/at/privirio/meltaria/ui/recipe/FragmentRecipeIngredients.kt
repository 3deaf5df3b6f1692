/*
 * Shows a recipe's ingredients as checkboxes under optional group headers. Amounts are scaled to a
 * serving count the user picks, and each box's checked state mirrors the shopping list. Everything
 * is driven by recipeViewModel LiveData. A new recipe rebuilds all views. Changes to
 * userMeasurement or shoppingList only refresh the text and check state of the existing
 * IngredientView entries. Checking a box adds the ingredient with its current scaled label to the
 * shopping list, and unchecking removes it.
 */
package at.privirio.meltaria.ui.recipe

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import at.privirio.meltaria.R
import at.privirio.meltaria.util.getDecimalString

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

import de.meltaria.model.RecipeModel

import kotlin.math.floor

class FragmentRecipeIngredients : FragmentRecipe() {
    /**
     * One entry per ingredient checkbox, in display order. Only rebuildIngredientList clears and
     * refills it, so refreshes always reach the views currently shown.
     */
    private val ingredientViews = ArrayList<IngredientView>()
    private lateinit var counter: TextView
    private lateinit var counterWrapper: View
    private lateinit var ingredientList: LinearLayout

    /**
     * Serving count the recipe's amounts are written for. Falls back to 1 when no recipe or
     * serving quantity is loaded.
     */
    private val baseMeasurement : Int
        get() {
            return recipeViewModel.recipe.value?.groupServingQuantity?.measurement ?: 1
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_recipe_ingredients, container, false)
    }

    override fun onResume() {
        super.onResume()
        Log.d("FragmentRecipe", "Resume ingredients")
        // Logged on every resume. The recipe id goes into SEARCH_TERM, or an empty string when no
        // recipe is loaded yet.
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "Recipe > Ingredients")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, this@FragmentRecipeIngredients.javaClass.simpleName)
            param(FirebaseAnalytics.Param.SEARCH_TERM, getRecipe()?.id ?: "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        counterWrapper = view.findViewById(R.id.ingredients_counter)
        counter = view.findViewById(R.id.ingredients_counter_text)
        ingredientList = view.findViewById(R.id.list)
        view.findViewById<Button>(R.id.ingredients_counter_add)
            .setOnClickListener { recipeViewModel.incrementMeasurement() }
        view.findViewById<Button>(R.id.ingredients_counter_sub)
            .setOnClickListener { recipeViewModel.decrementMeasurement() }
        recipeViewModel.userMeasurement.observe(viewLifecycleOwner) {
                updateServingText()
                updateIngredientList()
            }
        // Captured by the recipe observer so the user's count is seeded from the recipe once. This
        // happens on the first recipe that has a serving quantity, and later recipe emissions keep
        // the count the user chose.
        var portionsInitialized = false
        recipeViewModel.recipe.observe(viewLifecycleOwner) { recipe: RecipeModel? ->
            updateServingText()
            // Rebuilds before seeding userMeasurement, so the new IngredientViews exist when that
            // value's observer refreshes them.
            rebuildIngredientList()
            if (recipe?.groupServingQuantity != null && !portionsInitialized) {
                portionsInitialized = true
                recipeViewModel.userMeasurement.value =
                    recipe.groupServingQuantity?.measurement ?: 1
            }
            // Needed when userMeasurement was not set here: its observer then does not fire, but
            // the freshly built views still need a refresh.
            updateIngredientList()
        }
        recipeViewModel.shoppingList.observe(viewLifecycleOwner) { updateIngredientList() }
    }

    private fun updateServingText() {
        val recipe = recipeViewModel.recipe.value ?: return
        val scaledMeasurement = recipeViewModel.userMeasurement.value ?: return
        // Without a serving quantity the counter keeps its current text. A measurement below 1
        // hides the counter instead.
        if (recipe.groupServingQuantity == null) {
            return
        }
        if ((recipe.groupServingQuantity?.measurement ?: 0) < 1) {
            counterWrapper.visibility = View.GONE
            return
        }
        val template = resources.getString(R.string.for_x)
        val servingUnit = recipe.groupServingQuantity?.servingUnit ?: ""
        val postfixed = recipe.groupServingQuantity?.servingUnitPostfix ?: ""
        // The for_x template receives count, serving unit and postfix as positional arguments in
        // that order.
        val label = String.format(template, scaledMeasurement, servingUnit, postfixed)
        counter.text = label
    }

    private fun rebuildIngredientList() {
        val recipe = recipeViewModel.recipe.value ?: return
        ingredientList.removeAllViews()
        ingredientViews.clear()
        for (group in recipe.ingredientGroups) {
            // Groups whose label is the literal text "null" get no header, but their ingredients
            // are still listed.
            if (group.label != "null") {
                buildGroupView(group.label)
            }
            for (ingredient in group.ingredients) {
                buildCheckboxView(ingredient)
            }
        }
    }

    private fun buildGroupView(label: String) {
        val header = TextView(activity as Context)
        header.text = label
        TextViewCompat.setTextAppearance(header, R.style.recipe_ingredient_group)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, 10, 0, 10)
        ingredientList.addView(header, params)
    }

    private fun updateIngredientList() {
        for (item in ingredientViews) {
            item.updateText()
            item.updateChecked()
        }
    }

    private fun inShoppingList(ingredient: RecipeModel.IngredientGroup.Ingredient): Boolean {
        val shoppingList = recipeViewModel.shoppingList.value ?: return false
        // Matches on termId against the ingredient's tid and stops at the first hit. A missing
        // shopping list counts as not contained.
        for (i in shoppingList.indices.reversed()) {
            if (shoppingList[i].termId == ingredient.tid) {
                return true
            }
        }
        return false
    }

    private fun buildCheckboxView(ingredient: RecipeModel.IngredientGroup.Ingredient) {
        val checkbox = CheckBox(activity as Context)
        // Registered before the checkbox is attached; the IngredientView constructor already sets
        // its text and checked state.
        ingredientViews.add(IngredientView(checkbox, ingredient))
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        var marginLeft = resources.getDimensionPixelOffset(R.dimen.ingredient_checkbox_margin_left)
        // The left margin comes from a dimension resource; the top and bottom margins are raw
        // pixel values.
        params.setMargins(marginLeft, 10, 0, 10)
        ingredientList.addView(checkbox, params)
    }

    inner class IngredientView (
        private val c: CheckBox,
        private val ingredient: RecipeModel.IngredientGroup.Ingredient
    ) {
        /**
         * Text passed along when the ingredient is added to the shopping list. updateText keeps it
         * equal to the label shown, so it carries the scaled amount.
         */
        var readable: String

        init {
            readable = ingredient.readable
            // Runs before the listener is attached, so the initial check state does not call add
            // or remove. Later updateChecked calls from updateIngredientList run with the listener
            // in place.
            updateChecked()
            updateText()
            c.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    recipeViewModel.addIngredientToShoppingList(ingredient, readable)
                } else {
                    recipeViewModel.removeIngredientFromShoppingList(ingredient)
                }

            }
        }

        fun updateChecked() {
            c.isChecked = inShoppingList(ingredient)
        }

        private fun equals(a: Double, b: Double): Boolean {
            val ulp = 2 * java.lang.Math.ulp(2.0)
            return a >= b - ulp && a <= b + ulp
        }

        fun updateText() {
            try {
                var amount = ingredient.amount.toDouble()
                val userMeasurement = recipeViewModel.userMeasurement.value ?: 1
                if (userMeasurement > 0 && baseMeasurement > 0) {
                    // Example: with a recipe for 4, a user count of 6 and an amount of 200, this
                    // gives 200 * 6 / 4 = 300. If either count is 0 or below, the amount stays
                    // unscaled.
                    amount *= (userMeasurement.toDouble()) / baseMeasurement
                }
                var amountReadable = amount.getDecimalString(1)
                // Prefix the integer part, or a "0" before a bare decimal separator
                if(amount >= 1 ) amountReadable = floor(amount).toInt().toString() + amountReadable
                    else if(amountReadable.startsWith(",")) amountReadable = "0"+amountReadable

                // The ingredient_x template gets amount, unit, prefix, title and suffix as
                // positional arguments.
                val template = c.resources.getString(R.string.ingredient_x)
                val label =  String.format(
                    template, amountReadable,
                    ingredient.unit, ingredient.prefix,
                    ingredient.title, ingredient.suffix
                )
                // Keeping readable in step with the label means a later check stores the text for
                // the current serving count.
                readable = label
                c.text = label
            } catch (e: NumberFormatException) {
                // An amount that cannot be parsed as a number falls back to the ingredient's
                // unscaled readable text.
                c.text = ingredient.readable
                readable = ingredient.readable
            }
        }

        // Greatest common divisor (Euclid)
        private fun ggt(a: Int, divider: Int): Int {
            var a = a
            var b = divider
            var c: Int
            do {
                c = b % a
                b = a
                a = c
            } while (c != 0)
            return b
        }
    }

    companion object {
        var IDENTIFIER = "ingredients"
    }
}
