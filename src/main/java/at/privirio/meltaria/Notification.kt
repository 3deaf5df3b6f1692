/*
 * Posts the recipe-of-the-day notification and reads its launch arguments. createChannels
 * registers the channel that sendRecipeOfTheDayNotification posts to, so on Android O and later it
 * runs first. A send builds a deep-link intent with its parent stack and tries to download the
 * picture. It then posts the notification only if the app holds the notification permission.
 * buildNotificationArgs reads the recipe id back from an incoming intent.
 */
package at.privirio.meltaria

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import at.privirio.meltaria.ui.navigation.Destinations

import com.google.firebase.perf.network.FirebasePerfUrlConnection

import java.net.HttpURLConnection
import java.net.URL

object Notification {

    data class NotificationArgs(
        val recipeId: String? = null,
    )

    /**
     * A missing "recipe" extra leaves recipeId null.
     */
    fun buildNotificationArgs(intent: Intent): NotificationArgs {
        return NotificationArgs(
            recipeId = intent.getStringExtra("recipe")
        )
    }

    private fun createChannel(
        context: Context,
        id: String,
        name: String,
        description: String,
        importance: Int = NotificationManager.IMPORTANCE_DEFAULT
    ) {
        // Channels exist only from API 26; below that this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(id, name, importance).apply {
                this.description = description
            }
            // Register the channel with the system
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Registering an id that already exists does not add a second channel.
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * The same id is passed to the builder in sendRecipeOfTheDayNotification, so the notification
     * lands on this channel.
     */
    private const val CHANNEL_ID_RECIPE_OF_THE_DAY: String = "recipe-of-the-day"
    fun createChannels(context: Context) {
        createChannelRecipeOfTheDay(context)
    }

    private fun createChannelRecipeOfTheDay(context: Context) {
        val name = context.getString(R.string.notification_channel_name_recipe_of_the_day)
        val description =
            context.getString(R.string.notification_channel_description_recipe_of_the_day)
        createChannel(
            context,
            CHANNEL_ID_RECIPE_OF_THE_DAY,
            name,
            description,
            NotificationManager.IMPORTANCE_DEFAULT
        )
    }

    /**
     * A fixed id, so each new send replaces the previous recipe-of-the-day notification instead of
     * adding another.
     */
    private const val NOTIFY_ID_RECIPE_OF_THE_DAY: Int = 1
    fun sendRecipeOfTheDayNotification(
        context: Context,
        recipe: String,
        imageUrl: String,
        title: String = "Rezept des Tages",
        body: String = "Heute empfehlen wir..."
    ) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(Destinations.Recipes.toDeepLink(recipe))
        )
        // Android 12 and later require every PendingIntent to state its mutability, and
        // FLAG_IMMUTABLE keeps the receiver from changing this one.
        val pendingIntent = TaskStackBuilder.create(context).run {
            // Add the intent, which inflates the back stack
            addNextIntentWithParentStack(intent)
            getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }


        val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID_RECIPE_OF_THE_DAY)
            .setSmallIcon(R.drawable.es_notification_icon)
            .setColor(ContextCompat.getColor(context, R.color.notification))
            .setContentTitle(title)
            .setContentText(body)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)

        // If the download fails, the notification is posted without a picture.
        getBitmapFromUrl(imageUrl)?.let { bitmap ->
            val bigPictureStyle = NotificationCompat.BigPictureStyle()
                .bigLargeIcon(null as Bitmap?)
                .bigPicture(bitmap)
            notificationBuilder.apply {
                setLargeIcon(bitmap)
                setStyle(bigPictureStyle)
            }
        }
            with(NotificationManagerCompat.from(context)) {
                // Without the notification permission nothing is posted
                if (ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Because with is inline, this return leaves sendRecipeOfTheDayNotification
                    // itself.
                    return
                }
                // notificationId is a unique int for each notification that you must define
                notify(NOTIFY_ID_RECIPE_OF_THE_DAY, notificationBuilder.build())
            }

    }


    /**
     * Downloads on the calling thread; on the main thread Android throws
     * NetworkOnMainThreadException, which the catch turns into null.
     */
    fun getBitmapFromUrl(imageUrl: String): Bitmap? {
        return try {
            (FirebasePerfUrlConnection.instrument(URL(imageUrl).openConnection())
                    as HttpURLConnection).run {
                doInput = true
                connect()
                // decodeStream returns null when the data is not an image, so the result is null
                // as well.
                BitmapFactory.decodeStream(inputStream)
            }
        } catch (e: Exception) {
            // Any failure, from a malformed URL to a broken connection, is logged here and returns
            // null instead of failing the send.
            Log.e("awesome", "Error in getting notification image: " + e.localizedMessage)
            null
        }
    }

}
