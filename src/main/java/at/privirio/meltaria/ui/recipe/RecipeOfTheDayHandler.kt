/*
 * Schedules or cancels the daily recipe notification through RecipeOfTheDayWorker. scheduleIf
 * schedules only when the preference is on and the worker reports no active schedule, which avoids
 * a duplicate.
 */
package at.privirio.meltaria.ui.recipe

import android.content.Context

import androidx.preference.PreferenceManager

import at.privirio.meltaria.notifications.RecipeOfTheDayWorker

class RecipeOfTheDayHandler(private val context: Context) {

    private fun isActivated():Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // A missing key counts as enabled.
        return prefs.getBoolean("recipe_of_the_day", true)
    }

    private fun isSet(): Boolean {
        return RecipeOfTheDayWorker.isActive(context)
    }

    fun planNotification() {
        RecipeOfTheDayWorker.schedule(context)
    }

    fun disableNotification() {
        RecipeOfTheDayWorker.unschedule(context)
    }

    fun scheduleIf() {
        if (isActivated() && !isSet()) {
            planNotification()
        }
    }

}
