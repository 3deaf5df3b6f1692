/*
 * Handles each broadcast by taking the first RSS item, storing its guid as the recipe of the day,
 * asking the repository for that recipe, and posting a notification that opens RecipeActivity.
 * onReceive copies the title, guid and context into fields that buildNotification reads later, so
 * those fields must be set first. The network work runs on the IO dispatcher, and only SAX and I/O
 * exceptions are caught.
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
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.RecipeActivity
import dagger.hilt.android.AndroidEntryPoint
import de.meltaria.api.MeltariaApi
import de.meltaria.repository.MeltariaRepository
import de.meltaria.repository.MeltariaSettings
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.xml.sax.SAXException

@AndroidEntryPoint
class RecipeOfTheDayBroadcastReceiver : Hilt_RecipeOfTheDayBroadcastReceiver() {

    @Inject lateinit var repo: MeltariaRepository

    @Inject lateinit var api: MeltariaApi

    /**
     * Set from the first RSS item in onReceive and shown as the notification text.
     */
    private var title: String? = null

    /**
     * Stays 0 until a feed item is read; it is passed as the notification's extra.
     */
    private var guid : Int = 0

    /**
     * Kept so that buildNotification can read resources and the notification service; it is
     * assigned before the coroutine starts.
     */
    private var context: Context? = null

    companion object {
        private val TAG = "RecipeOfTheDayB"
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        this.context = context
        val settings = MeltariaSettings(context)

        // goAsync keeps the broadcast alive until both fetches finish, since work left pending
        // after onReceive returns may never run; the fetches run off the main thread.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val rss = api.getRSS()
                // An empty feed skips the notification, and pendingResult is still finished in the
                // finally block.
                if (rss.isNotEmpty()) {
                    val item = rss[0]

                    title = item.title
                    guid = item.guid
                    // Written before the fetch as guid.toString(), so guid 42 is saved as "42".
                    // The value stays saved even if the fetch then throws.
                    settings.recipeOfTheDay = item.guid.toString()

                    val result = repo.recipes.fetchRecipeOfTheDay()
                    // Only a non-null fetch result leads to a notification; the result is not
                    // otherwise used.
                    if(result != null) {
                        buildNotification(context)
                    }
                }
            } catch (ex: SAXException) {
                ex.printStackTrace()
            }
            catch (ex: IOException) {
                ex.printStackTrace()
            }
            finally {
                pendingResult.finish()
            }
        }
    }

    private fun buildNotification(context: Context) {
        val intent = Intent(context, RecipeActivity::class.java)
        // The guid travels as the "nid" extra of the launch intent.
        intent.putExtra("nid", guid)

        val builder = NotificationCompat.Builder(context, "recipe-of-the-day")
            .setSmallIcon(R.drawable.notification)
            .setContentTitle(this.context!!.resources.getString(R.string.pref_recipe_of_the_day_title))
            .setContentText(title)

        // Builds a back stack from RecipeActivity's declared parents, so pressing Back from the
        // opened screen leads into the app.
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addParentStack(RecipeActivity::class.java)
        stackBuilder.addNextIntent(intent)

        // Request code 0 with FLAG_UPDATE_CURRENT makes each new notification overwrite the extras
        // of the earlier pending intent.
        val resultPendingIntent =
            stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        builder.setContentIntent(resultPendingIntent)
        builder.setDefaults(Notification.DEFAULT_SOUND)
        builder.setAutoCancel(true)

        val nm = this.context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. Re-creating an existing id does not reset
        // the user's channel settings, so this can run every time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = "Recipe of the Day"
            val channel = NotificationChannel("recipe-of-the-day", channelName, NotificationManager.IMPORTANCE_HIGH)
            nm.createNotificationChannel(channel)
        }
        // The fixed id 1 means a newer recipe notification replaces one that is still showing.
        nm.notify(1, builder.build())
    }
}
