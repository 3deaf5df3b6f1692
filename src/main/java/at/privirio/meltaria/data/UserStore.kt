/*
 * Groups a user's token, session count, notification flag, consent state and dialog progress into
 * one value whose nested data classes give each group equality and copy().
 */
package at.privirio.meltaria.data

data class UserStore(
    val token: String,
    val userSessionCount: Int,
    val notifications: Notifications,
    val consents: Consents,
    val dialogs: Dialogs,
) {
    data class Notifications(
        val recipeOfTheDay: Boolean
    ) {

    }

    data class Consents(
        val all: State = State.Undefined
    ) {

        /**
         * A closed set of three consent outcomes, each paired with a string value, so a when over
         * State needs no else branch.
         */
        sealed class State(val value: String) {
            data object IsGranted : State("is_granted")
            data object IsRejected : State("is_rejected")
            data object Undefined : State("")
        }

    }

    /**
     * These are the only var properties, so these two can change in place without copy(), and
     * equality still compares them.
     */
    data class Dialogs(
        var hasFinishedOnboarding: Boolean,
        var onboardingProgress: String,
        val recipeOfTheDayCountdown: Int,
        val recipeOfTheDayWasVisibleCount: Int,
        val hasSeenForeignSubscriptionInfo: Boolean,
    )

}
