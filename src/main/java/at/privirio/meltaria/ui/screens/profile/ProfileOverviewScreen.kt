/*
 * Builds the profile overview screen as a fixed sequence of sections inside ProfileLayout: an
 * optional caller widget, then subscription, support, notifications, about and legal. The
 * controller supplies the click callbacks, and a null optional callback hides its row or, for
 * subscriptions, the whole section. The state supplies the subscription, the recipe-of-the-day
 * switch value and the permission-info flag. The screen keeps no state of its own, so a switch tap
 * is only reported to the controller and shows up once the caller passes a new state. Four
 * previews render it with different controller and state combinations.
 */
package at.privirio.meltaria.ui.screens.profile

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.subscription.Subscription
import at.privirio.meltaria.domain.model.subscription.SubscriptionProduct
import at.privirio.meltaria.ui.components.Alert
import at.privirio.meltaria.ui.components.SubscriptionInfoCard
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.screens.profile.components.ProfileLayout
import at.privirio.meltaria.ui.screens.profile.components.ProfileMenuButton
import at.privirio.meltaria.ui.screens.profile.components.ProfileMenuSwitch
import at.privirio.meltaria.ui.screens.profile.components.ProfileSectionHeadline
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.utils.StringResource
import at.privirio.meltaria.ui.utils.toStringResource

/**
 * Shared gap placed after each section, so changing this height changes the spacing between all
 * sections at once.
 */
@Composable
private fun ProfileSpacer() = Spacer(modifier = Modifier.height(21.dp))

/**
 * Every parameter has a default, so the screen can be called with no arguments; widget runs in the
 * layout's ColumnScope and so can use column-specific modifiers.
 */
@Composable
fun ProfileOverviewScreen(
    // screen navigation
    controller: ProfileOverviewNavController = ProfileOverviewNavController(),
    state: ProfileOverviewState = ProfileOverviewState(),
    onNavigateUp: () -> Unit = {},
    widget: @Composable ColumnScope.() -> Unit = {},
) {
    ProfileLayout(stringResource(id = R.string.profile_top_bar), onNavigateUp = onNavigateUp) {
        // The caller's widget always comes first, above a 34dp gap, even when it draws nothing.
        widget()

        Spacer(modifier = Modifier.height(34.dp))

        // Whether the section shows depends only on the callback being present, not on having a
        // subscription; the info card inside also needs state.subscription to be non-null.
        if (controller.onSubscriptionsClick != null) {
            ProfileSectionHeadline(text = stringResource(id = R.string.profile_section_subscription))

            state.subscription?.let { subscription ->
                Spacer(modifier = Modifier.height(8.dp))
                // The title comes from an exhaustive when over the product type. The subline is
                // empty when endOfPeriod is null; otherwise the date is formatted into one of two
                // strings, e.g. CANCELED with "31.12.2119" gives the period-ends text and ACTIVE
                // gives the period-info text.
                SubscriptionInfoCard(
                    title = when (subscription.type) {
                        SubscriptionProduct.Type.PUR -> StringResource.Id(R.string.subscription_pur_headline)
                        SubscriptionProduct.Type.PREMIUM -> StringResource.Id(R.string.subscription_premium_headline)
                    },
                    subline = subscription.endOfPeriod?.let {
                        // Only CANCELED counts as canceled; every other state falls through to the
                        // period-info string.
                        val isCanceled = subscription.state == Subscription.State.CANCELED
                        StringResource.Text(value = stringResource(
                            id = if (isCanceled) R.string.subscription_period_ends_info else
                                R.string.subscription_period_info,
                            subscription.endOfPeriod
                        ))
                    } ?: "".toStringResource(),
                    modifier = Modifier.fillMaxWidth()
                )
                // This 8dp gap and the one above it belong to the card, so without a subscription
                // the button sits right under the headline.
                Spacer(modifier = Modifier.height(8.dp))
            }

            ProfileMenuButton(
                text = stringResource(id = R.string.profile_btn_subscriptions),
                onClick = controller.onSubscriptionsClick
            )

            ProfileSpacer()
        }

        ProfileSectionHeadline(text = stringResource(id = R.string.profile_section_support))

        ProfileMenuButton(
            text = stringResource(id = R.string.profile_btn_app_rating),
            onClick = controller.onRatingClick
        )
        ProfileMenuButton(
            text = stringResource(id = R.string.profile_btn_email_support),
            onClick = controller.onEmailSupportClick
        )

        ProfileSpacer()

        ProfileSectionHeadline(text = stringResource(id = R.string.profile_notifications))
        Spacer(modifier = Modifier.height(4.dp))
        // The switch shows whatever state says and never flips itself; a tap asks the controller
        // for the opposite value, and if the caller does not update state the switch stays where
        // it was.
        ProfileMenuSwitch(
            text = stringResource(id = R.string.profile_notification_recipe_of_the_day),
            checked = state.isRecipeOfTheDayEnabled,
            onClick = remember(controller, state) { {
                controller.onRecipeOfTheDayClick(!state.isRecipeOfTheDayEnabled)
            } }
        )
        // The permission alert is driven only by the state flag and expands or shrinks in place so
        // the rows below move smoothly.
        AnimatedVisibility(
            visible = state.showRecipeOfTheDayPermissionInfo,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            Alert(
                StringResource.Id(R.string.profile_notification_recipe_of_the_day_no_permission_info)
            )
        }

        ProfileSpacer()

        ProfileSectionHeadline(text = stringResource(id = R.string.profile_section_about))

        ProfileMenuButton(
            text = stringResource(id = R.string.profile_btn_team),
            onClick = controller.onAboutClick
        )
        // Like the subscription section, the jobs row is shown only when its callback is non-null.
        if (controller.onJobsClick != null) {
            ProfileMenuButton(
                text = stringResource(id = R.string.profile_btn_jobs),
                onClick = controller.onJobsClick,
            )
        }

        ProfileSpacer()

        ProfileSectionHeadline(text = stringResource(id = R.string.profile_section_legal))

        ProfileMenuButton(
            text = stringResource(id = R.string.profile_btn_data_protection),
            onClick = controller.onPrivacyClick
        )
        // The privacy settings entry is optional and is left out when no handler is given.
        if (controller.onPrivacySettingsClick != null) {
            ProfileMenuButton(
                text = stringResource(id = R.string.profile_btn_privacy_settings),
                onClick = controller.onPrivacySettingsClick
            )
        }

        ProfileMenuButton(
            text = stringResource(id = R.string.profile_btn_conditions),
            onClick = controller.onTermAndConditionsClick
        )
        ProfileMenuButton(
            text = stringResource(id = R.string.profile_btn_imprint),
            onClick = controller.onImprintClick
        )

        ProfileSpacer()
    }
}

/**
 * Passes the same arguments as the signed-in preview with the default state, so there is no
 * subscription card, and onPrivacySettingsClick stays at its default.
 */
@PreviewFullScreen
@Composable
private fun ProfileOverviewSignedOut() {
    MeltaRiaTheme {
        ProfileOverviewScreen(
            controller = ProfileOverviewNavController(
                onSubscriptionsClick = {},
                onRatingClick = {},
                onEmailSupportClick = {},
                onAboutClick = {},
                onJobsClick = {},
                onPrivacyClick = {},
                onTermAndConditionsClick = {},
                onImprintClick = {},
                onRecipeOfTheDayClick = { },
            )
        )
    }
}

/**
 * Its arguments match the signed-out preview exactly, with a non-null onSubscriptionsClick, so the
 * subscription headline and button appear without a card.
 */
@PreviewFullScreen
@Composable
private fun ProfileOverviewSignedIn() {
    MeltaRiaTheme {
        ProfileOverviewScreen(
            controller = ProfileOverviewNavController(
                onSubscriptionsClick = {},
                onRatingClick = {},
                onEmailSupportClick = {},
                onAboutClick = {},
                onJobsClick = {},
                onPrivacyClick = {},
                onTermAndConditionsClick = {},
                onImprintClick = {},
                onRecipeOfTheDayClick = { },
            )
        )
    }
}

/**
 * An ACTIVE premium subscription with an end date, which shows the premium title with the
 * period-info subline.
 */
@PreviewFullScreen
@Composable
private fun ProfileOverviewWithSubscription() {
    MeltaRiaTheme {
        ProfileOverviewScreen(
            controller = ProfileOverviewNavController(
                onSubscriptionsClick = {},
                onRatingClick = {},
                onEmailSupportClick = {},
                onAboutClick = {},
                onJobsClick = {},
                onPrivacyClick = {},
                onTermAndConditionsClick = {},
                onImprintClick = {},
                onRecipeOfTheDayClick = { },
            ),
            state = ProfileOverviewState(
                subscription = Subscription(
                    type = SubscriptionProduct.Type.PREMIUM,
                    endOfPeriod = "31.12.2119",
                    state = Subscription.State.ACTIVE
                )
            )
        )
    }
}

/**
 * Same as the previous preview except for the CANCELED state, which switches the subline to the
 * period-ends text.
 */
@PreviewFullScreen
@Composable
private fun ProfileOverviewWithCanceldSubscription() {
    MeltaRiaTheme {
        ProfileOverviewScreen(
            controller = ProfileOverviewNavController(
                onSubscriptionsClick = {},
                onRatingClick = {},
                onEmailSupportClick = {},
                onAboutClick = {},
                onJobsClick = {},
                onPrivacyClick = {},
                onTermAndConditionsClick = {},
                onImprintClick = {},
                onRecipeOfTheDayClick = { },
            ),
            state = ProfileOverviewState(
                subscription = Subscription(
                    type = SubscriptionProduct.Type.PREMIUM,
                    endOfPeriod = "31.12.2119",
                    state = Subscription.State.CANCELED
                )
            )
        )
    }
}
