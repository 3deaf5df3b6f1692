/*
 * Builds a plain-text ACTION_SEND intent with title as subject and text as body, then starts a
 * chooser titled the same.
 */
package at.privirio.meltaria.domain.usecase

import android.content.Context
import android.content.Intent
import javax.inject.Inject

/**
 * Shares a text through the system share sheet.
 */
class ShareUseCase @Inject constructor() {
    operator fun invoke(context: Context, text: String, title: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, text)
        }

        // Needs an activity context, since no NEW_TASK flag is added.
        context.startActivity(Intent.createChooser(intent, title))
    }
}
