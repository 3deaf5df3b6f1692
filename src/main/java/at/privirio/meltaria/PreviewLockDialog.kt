/*
 * Shows an alert whose title and message come from the preview-lock string resources, with the
 * publishOn date formatted by readableExtended inserted into the message, and one button that just
 * dismisses it.
 */
package at.privirio.meltaria

import android.app.AlertDialog

import at.privirio.meltaria.ui.utils.readableExtended

import java.util.Date

class PreviewLockDialog(private val activity: MainActivity) : (Date) -> Unit {
    override fun invoke(publishOn: Date) {
        val alertDialogBuilder = AlertDialog.Builder(activity)
        alertDialogBuilder.setTitle(activity.getString(R.string.preview_lock_title))
        alertDialogBuilder.setMessage(
            activity.getString(R.string.preview_lock_message, publishOn.readableExtended())
        )
        alertDialogBuilder.setPositiveButton(
            "Alles klar"
        ) { dialog, _ ->
            dialog.dismiss()
        }

        // Each call builds and shows a new dialog, so repeated calls stack dialogs.
        alertDialogBuilder.create().apply {
            show()
        }
    }
}
