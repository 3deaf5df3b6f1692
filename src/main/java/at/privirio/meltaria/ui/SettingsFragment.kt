/*
 * Shows the app's preferences from an XML resource and reacts to two of them. Toggling the
 * recipe-of-the-day checkbox plans or cancels its notification through RecipeOfTheDayHandler, and
 * tapping the support entry opens a mail chooser. The mail body is filled from device data, the
 * app's version name and code, and three status values read from the hosting SettingsActivity, so
 * the fragment must be attached to that activity. Version lookups fall back to placeholder values
 * when the package info can't be read.
 */
package at.privirio.meltaria.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import at.privirio.meltaria.R
import at.privirio.meltaria.data.isInternetTurnedOn
import at.privirio.meltaria.ui.recipe.RecipeOfTheDayHandler
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {
    private lateinit var rotdHandler: RecipeOfTheDayHandler

    private fun getAppVersionName(): String {
        return try {
            val packageInfo =
                activity?.packageManager?.getPackageInfo(activity?.packageName ?: "", 0)
            // A missing activity or package info yields an empty string, while a lookup failure
            // yields "unknown".
            return packageInfo?.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "unknown"
        }
    }

    private fun getAppVersionCode(): Int {
        return try {
            val packageInfo =
                activity?.packageManager?.getPackageInfo(activity?.packageName ?: "", 0)
            // Both the null path and the failure path return -1 to mark the code as unavailable.
            return packageInfo?.versionCode ?: -1
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            -1
        }
    }

    private fun getSettingsActivity(): SettingsActivity {
        // Throws if the fragment is detached or hosted by a different activity.
        return activity as SettingsActivity
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.pref_settings, rootKey)

        findPreference<Preference>("pref_key_app_version")?.summary = getAppVersionName()

        // Created here so that it exists before the checkbox listener below can fire.
        rotdHandler = RecipeOfTheDayHandler(requireContext())

        findPreference<CheckBoxPreference>("recipe_of_the_day")?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                val enabled = newValue as Boolean
                // The two checks are exclusive, so each change triggers exactly one handler call;
                // returning true lets the checkbox store the new value.
                if (enabled) {
                    rotdHandler.planNotification()
                }
                if (!enabled) {
                    rotdHandler.disableNotification()
                }
                true
            }

        findPreference<Preference>("mail_support")?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener { _ ->
                val context = requireContext()
                // The format arguments, in order, are the device maker and model, the SDK level,
                // the version as "name (code)", whether internet is turned on, the activity's
                // connectivity result, and its API marker.
                val summary = resources.getString(
                    R.string.pref_email_support_content,
                    "${Build.MANUFACTURER} ${Build.MODEL}",
                    "SDK ${Build.VERSION.SDK_INT}",
                    "${getAppVersionName()} (${getAppVersionCode()})",
                    if (getSettingsActivity().isInternetTurnedOn()) "✅" else "\uD83D\uDEA8",
                    if (!getSettingsActivity().isConnectedToInternet) "\uD83D\uDEA8" else "✅",
                    getSettingsActivity().isApiAvailable
                )
                val subject = resources.getString(R.string.pref_email_support_subject)
                val chooserTitle = resources.getString(R.string.pref_email_support_chooser)
                sendMailTo(context, summary, subject, "support@company.example", chooserTitle)
                true
            }
    }

    private fun sendMailTo(context: Context, summary: String, subject: String, mailAddress: String, title: String) {
        // ACTION_SENDTO with a mailto URI offers only apps that handle mail, and wrapping the
        // intent in a chooser shows the given title.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mailAddress, null))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, summary)
        context.startActivity(Intent.createChooser(intent, title))
    }

}
