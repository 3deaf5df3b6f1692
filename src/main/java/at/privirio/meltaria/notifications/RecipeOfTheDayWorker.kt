/*
 * Shows a daily recipe notification through WorkManager. schedule() queues a single one-time
 * request under the unique name TAG, set to run around 9 o'clock when a network connection is
 * available. When it runs, doWork() calls process(), which fetches the recipe of the day from the
 * repository, logs an analytics event and posts the notification. After success or failure it
 * calls schedule() again, so one request stays queued from day to day. unschedule() and isActive()
 * act on the same unique name.
 */
package at.privirio.meltaria.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import at.privirio.meltaria.R
import at.privirio.meltaria.data.RecipeOfTheDay
import at.privirio.meltaria.ui.RecipeActivity
import at.privirio.meltaria.util.calendar
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.meltaria.repository.MeltariaRepository
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class RecipeOfTheDayWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    @JvmField var repo: MeltariaRepository,
    @JvmField var recipeOfTheDay: RecipeOfTheDay,
    @JvmField var analytics: FirebaseAnalytics,
) : CoroutineWorker(context, params) {

    companion object {
        const val TAG = "recipe_of_the_day"

        fun schedule(context: Context) {
            val now = Date()

            val next = now.calendar().also {
                it.time = now

                // schedule for the next day, or continue the current day?
                if (it[Calendar.HOUR_OF_DAY] > 7) {
                    // Any hour after 7 moves the run to the next day; for example, at 20:00 the
                    // hour is 20, which is more than 7, so the run is tomorrow at hour 9. At 07:xx
                    // the hour is 7, so the run stays today and the delay is about two hours.
                    it.add(Calendar.DAY_OF_MONTH, 1)
                }

                // announce the recipe a 9 am in the morning
                it[Calendar.HOUR_OF_DAY] = 9
            }.time

            // A fresh Date is taken here, so the delay is measured from this moment rather than
            // from `now`, which is slightly earlier.
            val delta = next.time - Date().time

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)

            val request = OneTimeWorkRequestBuilder<RecipeOfTheDayWorker>()
                .addTag(TAG)
                .setConstraints(constraints.build())
                .setInitialDelay(delta, TimeUnit.MILLISECONDS)

            // REPLACE cancels any request still pending under TAG, so repeated schedule() calls
            // leave only the newest one queued.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, request.build())
        }

        fun unschedule(context: Context) {
            WorkManager.getInstance(context)
                .cancelUniqueWork(TAG)
        }

        /**
         * Only work info under TAG that has not finished counts. get() blocks the calling thread until
         * WorkManager answers.
         */
        fun isActive(context: Context): Boolean {
            return WorkManager.getInstance(context)
                .getWorkInfosForUniqueWork(TAG)
                .get()
                .any { !it.state.isFinished }
        }
    }

    override suspend fun doWork(): Result {
        val result = process()

        // Retry is left out, so WorkManager re-runs this same request after its backoff instead of
        // a new one being queued for the next day.
        if( result is Result.Success || result is Result.Failure ) {
            // reschedule the worker
            schedule(applicationContext)
        }

        return result
    }

    private suspend fun process(): Result {
        // A null result means no recipe was found for today; that path logs "not_found" and asks
        // for a retry.
        val recipe = repo.recipes.fetchRecipeOfTheDay()

        if (recipe != null) {
            // The event carries the recipe's title and id so each delivered notification can be
            // matched to its recipe.
            analytics.logEvent("recipe_of_the_day_worker_success", bundleOf(
                "title" to recipe.title,
                "guid" to recipe.id
            ))

            buildNotification(applicationContext, recipe.title, recipe.id)

            return Result.success()
        }

        analytics.logEvent("recipe_of_the_day_worker_not_found", bundleOf())

        return Result.retry()
    }

    private fun buildNotification(context: Context, title: String, guid: String) {
        val stackIntent = Intent(context, RecipeActivity::class.java)
        // RecipeActivity reads the recipe id from the "nid" extra.
        stackIntent.putExtra("nid", guid)

        val notification = context.resources.run {
            // This channel id must match the id of the NotificationChannel created below, or the
            // notification is not tied to that channel on Android O and later.
            NotificationCompat.Builder(context, "recipe-of-the-day")
                .setContentTitle(getString(R.string.pref_recipe_of_the_day_title))
                .setContentText(title)
                .setSmallIcon(R.drawable.notification)
        }

        val resultPendingIntent =
            TaskStackBuilder.create(context).run {
                // Adds the back stack
                addParentStack(RecipeActivity::class.java)
                // Adds the Intent to the top of the stack
                addNextIntent(stackIntent)
                // Gets a PendingIntent containing the entire back stack
                getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }

        notification
            .setContentIntent(resultPendingIntent)
            .setDefaults(Notification.DEFAULT_SOUND)
            .setAutoCancel(true)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Devices with Android Oreo require a notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the channel
            val channel = NotificationChannel(
                "recipe-of-the-day",
                "Recipe of the Day",
                NotificationManager.IMPORTANCE_DEFAULT
            )

            // On O and later, the orange accent and the notification_o icon override the icon set
            // in the builder above.
            notification.color = ContextCompat.getColor(context, R.color.orange)
            notification.setSmallIcon(R.drawable.notification_o)

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            notificationManager.createNotificationChannel(channel)
        }

        // notificationId is a unique int for each notification that you must define
        notificationManager.notify(1, notification.build())
    }
}
