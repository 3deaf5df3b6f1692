package at.privirio.meltaria.ui.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Lets the user pick a mail app with a new mail to recipient, subject and content filled in.
 */
fun sendMail(context: Context, recipient: String, subject: String, content: String) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, content)
    }
    context.startActivity(Intent.createChooser(intent, subject))
}
