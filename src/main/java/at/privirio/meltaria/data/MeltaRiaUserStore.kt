/*
 * Persists per-user settings in a preferences DataStore and exposes them as a single UserStore
 * snapshot flow. The state flow turns each emitted Preferences into a UserStore, filling defaults
 * for absent keys. Each suspend setter writes its key inside an edit transaction, and that write
 * makes state emit again. The DataStore is created lazily through the Context extension delegate,
 * and on first access it migrates the listed entry from the default SharedPreferences. Flow
 * mapping runs on the injected IO dispatcher.
 */
package at.privirio.meltaria.data

import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import at.privirio.meltaria.ui.screens.onboarding.OnboardingProgress
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

@Singleton
class MeltaRiaUserStore @Inject constructor(
    @ApplicationContext private val context: Context, dispatcher: DispatcherProvider,
) {
    /**
     * The SharedPreferencesMigration copies this key from the default SharedPreferences file, and
     * deprecatedNotificationRecipeOfTheDay reads it under the same name.
     */
    private val deprecatedRecipeOfTheDayKey = "recipe_of_the_day"

    /**
     * If the Shared Preference map already exists we need a migration to Data Store.
     */
    private val Context.datastore: DataStore<Preferences> by preferencesDataStore(
        name = "user-store",
        produceMigrations = {
            listOf(
                SharedPreferencesMigration(
                    context, PreferenceManager.getDefaultSharedPreferencesName(context), setOf(deprecatedRecipeOfTheDayKey)
                )
            )
        }
    )

    private val userToken = stringPreferencesKey("userToken")
    private val userSessionCount = intPreferencesKey("userSessionCount")

    private val notificationRecipeOfTheDay = booleanPreferencesKey("notificationRecipeOfTheDay")

    private val consentAll = stringPreferencesKey("consentAll")

    private val dialogRecipeOfTheDayCountdown = intPreferencesKey("dialogRecipeOfTheDayCountdown")
    private val dialogRecipeOfTheDayWasVisibleCount = intPreferencesKey("dialogRecipeOfTheDayWasVisibleCount")
    private val dialogOnboardingFinished = booleanPreferencesKey("dialogOnboardingFinished")
    private val dialogOnboardingProgress = stringPreferencesKey("onboardingProgress")
    private val dialogSeenForeignSubscriptionDialog = booleanPreferencesKey("dialogSeenForeignSubscriptionDialog")

    /**
     * Has the same name as deprecatedRecipeOfTheDayKey, so it reads the boolean that the
     * SharedPreferencesMigration carried over.
     */
    private val deprecatedNotificationRecipeOfTheDay = booleanPreferencesKey("recipe_of_the_day")

    /**
     * Every DataStore emission builds a complete UserStore, so collectors always get the whole
     * snapshot rather than single fields.
     */
    val state: Flow<UserStore> = context.datastore.data.map {
        var notificationsRecipeOfTheDay = it[notificationRecipeOfTheDay]
        if (notificationsRecipeOfTheDay == null) {
            // Runs only while the new key is absent; after this edit commits, later emissions
            // contain the key and skip this branch. Below Android 13 the legacy value is carried
            // over, otherwise the setting starts false. The legacy key is removed in the same
            // transaction.
            context.datastore.edit { prefs ->
                prefs[notificationRecipeOfTheDay] = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    // migration
                    prefs[deprecatedNotificationRecipeOfTheDay] ?: false
                } else {
                    false
                }
                prefs.remove(deprecatedNotificationRecipeOfTheDay)
            }
            // The migrated value arrives with the next emission
            notificationsRecipeOfTheDay = false
        }

        return@map UserStore(
            token = it[userToken] ?: "",
            userSessionCount = it[userSessionCount] ?: 0,
            notifications = UserStore.Notifications(
                recipeOfTheDay = notificationsRecipeOfTheDay ?: false
            ),
            consents = UserStore.Consents(
                all = when (it[consentAll]) {
                    // The stored string is matched against each state's value, and a missing or
                    // unrecognised string maps to Undefined.
                    UserStore.Consents.State.IsGranted.value -> UserStore.Consents.State.IsGranted
                    UserStore.Consents.State.IsRejected.value -> UserStore.Consents.State.IsRejected
                    else -> UserStore.Consents.State.Undefined
                }
            ),

            dialogs = UserStore.Dialogs(
                hasFinishedOnboarding = it[dialogOnboardingFinished] ?: false,
                onboardingProgress = it[dialogOnboardingProgress] ?: OnboardingProgress().welcome,
                recipeOfTheDayCountdown = it[dialogRecipeOfTheDayCountdown] ?: -1,
                recipeOfTheDayWasVisibleCount = it[dialogRecipeOfTheDayWasVisibleCount] ?: 0,
                hasSeenForeignSubscriptionInfo = it[dialogSeenForeignSubscriptionDialog] ?: false,
            )
        )
    }.flowOn(dispatcher.io)

    suspend fun setUserToken(value: String) {
        context.datastore.edit {
            it[userToken] = value
        }
    }

    /**
     * The read and the write happen in one edit transaction, so concurrent increments are not
     * lost. The count starts from 0 when the key is absent, so the first call stores 1.
     */
    suspend fun sessionCountIncrement() {
        context.datastore.edit {
            val value = it[userSessionCount] ?: 0
            it[userSessionCount] = value + 1
        }
    }

    suspend fun notificationRecipeOfTheDay(
        enabled: Boolean
    ) {
        // These are two separate edits: the new value is committed before the legacy key is
        // removed, and collectors may see one emission between them.
        context.datastore.edit {
            it[notificationRecipeOfTheDay] = enabled
        }
        context.datastore.edit {
            it.remove(deprecatedNotificationRecipeOfTheDay)
        }
    }

    /**
     * Only positive values are decremented. After a reset, 3 becomes 2, then 1, then 0, and it
     * stays at 0. The unset default of -1 is never written back, so it stays -1 until a reset.
     */
    suspend fun decreaseDialogRecipeOfTheDayCountdown() {
        context.datastore.edit {
            val value = it[dialogRecipeOfTheDayCountdown] ?: -1
            if (value > 0) {
                it[dialogRecipeOfTheDayCountdown] = (value - 1).coerceAtLeast(0)
            }
        }
    }

    /**
     * Restarts the countdown at 3, so three decrease calls bring it to 0.
     */
    suspend fun resetDialogRecipeOfTheDayCountdown() {
        context.datastore.edit {
            it[dialogRecipeOfTheDayCountdown] = 3
        }
    }

    /**
     * Uses the same read-and-increment transaction pattern as sessionCountIncrement, starting from
     * 0 when the key is unset.
     */
    suspend fun increaseDialogRecipeOfTheDayWasVisibleCount() {
        context.datastore.edit {
            val value = it[dialogRecipeOfTheDayWasVisibleCount] ?: 0
            it[dialogRecipeOfTheDayWasVisibleCount] = value + 1
        }
    }

    /**
     * Stores the state's string value, which the when block in state maps back to a State.
     */
    suspend fun setConsentAll(state: UserStore.Consents.State) {
        context.datastore.edit {
            it[consentAll] = state.value
        }
    }

    /**
     * Defaults to true, so a call with no argument marks onboarding as finished.
     */
    suspend fun setOnboardingFinished(finished: Boolean = true) {
        context.datastore.edit {
            it[dialogOnboardingFinished] = finished
        }
    }

    suspend fun setOnboardingProgress(progress: String) {
        context.datastore.edit {
            it[dialogOnboardingProgress] = progress
        }
    }

    /**
     * Only ever writes true, so once this is set it stays set; nothing in this class clears it.
     */
    suspend fun setHasSeenForeignSubscriptionDialog() {
        context.datastore.edit {
            it[dialogSeenForeignSubscriptionDialog] = true
        }
    }
}
