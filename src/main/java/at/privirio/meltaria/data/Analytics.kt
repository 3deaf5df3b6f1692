/*
 * Sends analytics events through the Firebase Analytics library, with sealed classes listing the
 * fixed event names the app can report. The view, select and promptEvent methods take a consents
 * value and log only when its combined state is IsGranted. Each of those three writes a debug log
 * line first and then one event whose parameters come from the passed event object. The
 * homeScreenRotation and completedOnboarding methods take no consents argument and log on every
 * call.
 */
package at.privirio.meltaria.data

import android.content.Context
import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

data object Analytics {
    /**
     * Any consent state other than IsGranted returns before anything is logged. ITEM_ID is added
     * only when the screen has an id: RecipeDetail("42") sends SCREEN_NAME "RecipeDetail" and
     * ITEM_ID "42", while Home sends SCREEN_NAME alone.
     */
    fun view(event: ScreenView, consents: UserStore.Consents) {
        if(consents.all != UserStore.Consents.State.IsGranted) return

        Log.d("Analytics", "ScreenView ${event.screen} -> ${event.id}")


        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, event.screen)
            event.id?.let { param(FirebaseAnalytics.Param.ITEM_ID, it) }
        }
    }

    /**
     * The screen string becomes SCREEN_NAME. Subclasses that declare id as an override val are
     * read through that override, so event.id returns their value even where the constructor
     * passes nothing on to the superclass, as in RecipeAddToShoppingList.
     */
    sealed class ScreenView(val screen: String, open val id: String? = null) {

        //region Home
        data object Home : ScreenView("Home")
        //endregion

        //region MyCookbook
        data object MyCookbook : ScreenView("MyCookbook")
        data class MyCookbookRecipesByCategory(override val id: String) : ScreenView("MyCookbookRecipesByCategory", id)
        data object MyCookbookAllRecipes : ScreenView("MyCookbookAllRecipes")
        //endregion

        //region Profile
        data object Profile : ScreenView("Profile")
        data object Subscriptions : ScreenView("Subscriptions")
        data object ProfileDetail : ScreenView("ProfileDetail")
        data object ProfileEdit : ScreenView("ProfileEdit")
        //endregion

        //region Recipe
        data object RecipeOfTheDayHintOpened : ScreenView("RecipeOfTheDayHintOpened")
        data class RecipeDetail(override val id: String) : ScreenView("RecipeDetail", id)
        data class RecipeAddToShoppingList(override val id: String) : ScreenView("RecipeAddToShoppingList")
        data class RecipeWriteComment(override val id: String) : ScreenView("RecipeWriteComment", id)
        data class RecipeEditNote(override val id: String) : ScreenView("RecipeEditNote")
        data class RecipeEditRating(override val id: String) : ScreenView("RecipeEditRating")
        //endregion

        //region Search
        data object Search : ScreenView("Search")
        data object SearchStart : ScreenView("SearchStart")
        data object SearchResults : ScreenView("SearchResults")
        data object SearchRecentlyViewedRecipes : ScreenView("SearchRecentlyViewedRecipes")
        data object SearchRecipeCollections : ScreenView("SearchRecipeCollections")
        data object SearchRecipeCategories : ScreenView("SearchRecipeCategories")
        data object SearchForm : ScreenView("SearchForm")
        data object SearchFilter : ScreenView("SearchFilter")
        //endregion

        //region Other
        data object WeekPlanner : ScreenView("WeekPlanner")
        data object ShoppingList : ScreenView("ShoppingList")
        data class RecipeCollection(override val id: String) : ScreenView("RecipeCollection", id)
        /**
         * The url is passed as the id, so the full url is reported as ITEM_ID.
         */
        data class WebContent(val url: String) : ScreenView("WebContent", url)
        data object PartnerAdViewed : ScreenView("PartnerAdViewed")
        data object PartnerProductViewed : ScreenView("PartnerProductViewed")
        data object PartnerRecommendedProductViewed : ScreenView("PartnerRecommendedProductViewed")
        //endregion
    }

    /**
     * Works like view under the same consent gate, but sends SELECT_ITEM with ITEM_NAME and an
     * ITEM_ID only when the item carries an id.
     */
    fun select(event: SelectItem, consents: UserStore.Consents) {
        if(consents.all != UserStore.Consents.State.IsGranted) return

        Log.d("Analytics", "Select ${event.name} -> ${event.id}")

        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM) {
            param(FirebaseAnalytics.Param.ITEM_NAME, event.name)
            event.id?.let { param(FirebaseAnalytics.Param.ITEM_ID, it) }
        }
    }

    /**
     * The integer is turned into a string before it is sent, so recipeId 17 is reported as ITEM_ID
     * "17" on the custom "HomescreenRotation" event.
     */
    fun homeScreenRotation(recipeId: Int) {
        Firebase.analytics.logEvent("HomescreenRotation") {
            param(FirebaseAnalytics.Param.ITEM_ID, "$recipeId")
        }
    }

    /**
     * The name string is reported as ITEM_NAME. Only RecipeOfTheDayOpened carries an id, so it is
     * the only item that adds ITEM_ID.
     */
    sealed class SelectItem(val name: String, open val id: String? = null) {
        data class RecipeOfTheDayOpened(override val id: String) : SelectItem("RecipeOfTheDayOpened", id)
        data object RecipeOfTheDayHintConfirm : SelectItem("RecipeOfTheDayHintConfirm")
        data object RecipeOfTheDayHintLater : SelectItem("RecipeOfTheDayHintLater")
        data object RecipeOfTheDayHintClose : SelectItem("RecipeOfTheDayHintClose")
        data object PushNotificationsAccessGranted : SelectItem("PushNotificationsAccessGranted")

        data object PrintRecipe : SelectItem("PrintRecipe")
    }

    /**
     * Reported once, when a user who had the onboarding pending finishes it.
     */
    fun completedOnboarding(context: Context) {
        // Gets the analytics instance from the given context instead of the Firebase.analytics
        // accessor, and sends TUTORIAL_COMPLETE with no parameters.
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.TUTORIAL_COMPLETE, null)
    }

    /**
     * Uses the same consent gate as view and select. Each prompt becomes one custom "Prompt"
     * event, told apart only by its ITEM_NAME.
     */
    fun promptEvent(event: PromptEvent, consents: UserStore.Consents) {
        if(consents.all != UserStore.Consents.State.IsGranted) return

        Log.d("Analytics", "Prompt ${event.name}")

        Firebase.analytics.logEvent("Prompt") {
            param(FirebaseAnalytics.Param.ITEM_NAME, event.name)
        }
    }

    /**
     * The name string is what is reported as ITEM_NAME of a "Prompt" event.
     */
    sealed class PromptEvent(val name: String) {
        data object Registration : PromptEvent("Registration")
    }
}
