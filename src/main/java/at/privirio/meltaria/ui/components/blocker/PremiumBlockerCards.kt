/*
 * Builds three composable premium blocker cards: cookbook, shopping list and planner. Each card
 * passes its own feature description, aboDescription string and illustration to
 * PremiumBlockerCard, together with a PremiumCardController that the caller supplies.
 */
package at.privirio.meltaria.ui.components.blocker

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.utils.StringResource

object PremiumBlockerCards {
    /**
     * The default controller is a fresh PremiumCardController whose callbacks do nothing and whose
     * onSignIn is null, so callers must pass their own controller to react to taps.
     */
    @Composable
    fun Cookbook(controller: PremiumCardController = PremiumCardController()) =
        PremiumBlockerCard(
            featureDescription = StringResource.Id(R.string.blocker_premium_cookbook_feature_description),
            aboDescription = StringResource.Id(R.string.blocker_premium_cookbook_abo_description),
            illustration = painterResource(R.drawable.appleman_cookbook),
            controller = controller
        )

    @Composable
    fun ShoppingList(controller: PremiumCardController = PremiumCardController()) =
        PremiumBlockerCard(
            featureDescription = StringResource.Id(R.string.blocker_premium_shopping_list_feature_description),
            aboDescription = StringResource.Id(R.string.blocker_premium_shopping_list_abo_description),
            illustration = painterResource(R.drawable.appleman_shoppinglist),
            controller = controller
        )

    @Composable
    fun Planner(controller: PremiumCardController = PremiumCardController()) =
        PremiumBlockerCard(
            featureDescription = StringResource.Id(R.string.blocker_premium_planner_feature_description),
            aboDescription = StringResource.Id(R.string.blocker_premium_planner_abo_description),
            illustration = painterResource(R.drawable.appleman_weekplanner),
            controller = controller
        )
}
