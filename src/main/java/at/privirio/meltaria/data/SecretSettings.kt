package at.privirio.meltaria.data

/**
 * Contains developer settings that can only be changed through the Secret Settings screen.
 */
data class SecretSettings(
    /**
     * Defines which staging environment the app should use.
     */
    val staging: Staging,

    /**
     * Unlocks all premium features without an active subscription.
     */
    val isPremiumOverwriteActive: Boolean,

    /**
     * Allows to overwrite the content region that is fetched for all remote data.
     */
    val contentRegion: ContentRegion,

    /**
     * Allows to overwrite which secret features that are included in the application.
     */
    val features: List<Feature>,
) {
    /**
     * Allows to overwrite the staging target.
     */
    enum class Staging {
        LIVE,
        PLAYGROUND,
    }


    /**
     * Defines whether to use the default or to force different region settings.
     */
    enum class ContentRegion {
        /**
         * DEFAULT applies no override, so the usual content region stays in effect.
         */
        DEFAULT,
        DE,
        US,
    }

    /**
     * Defines the premium flag of user data.
     */
    enum class Premium {
        DEFAULT,
        ALWAYS_PREMIUM,
    }

    /**
     * Defines secret features in our app, that can be enabled through Secret Settings.
     */
    sealed class Feature(val flag: String) {
        /**
         * Each feature is identified by its flag string, so every new feature needs a distinct
         * flag. Being a data object, each feature has exactly one instance.
         */
        data object WeightLossTheme : Feature("weightlosstheme")
    }
}
