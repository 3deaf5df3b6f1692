/*
 * Renders a hidden settings screen as a stateless Compose layout: a scrollable column with
 * single-choice groups for staging, content region and premium override, optional quick-link
 * buttons, feature-flag checkboxes and a close button. The caller passes each selection in as an
 * index into its option list, plus a list of enabled features, and gets every tap back through a
 * callback. The icons change only when the caller recomposes with new values. OptionGroup builds
 * radio lists on top of SettingGroup, which draws an uppercase heading, a white rounded card whose
 * rows get 15 dp padding, and optional help text below it.
 */
package at.privirio.meltaria.ui.screens.secret_settings

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import at.privirio.meltaria.R
import at.privirio.meltaria.data.SecretSettings
import at.privirio.meltaria.ui.components.OutlineButton
import at.privirio.meltaria.ui.components.PrimaryButton
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorGray100
import at.privirio.meltaria.ui.theme.colorGray700
import at.privirio.meltaria.ui.theme.white
import at.privirio.meltaria.ui.utils.StringResource

/**
 * Option lists and callbacks default to SecretSettingsViewModel's lists and to no-ops, so only the
 * app name and the selections are required. A selected index outside its list leaves every radio
 * in that group unchecked.
 */
@Composable
fun SecretSettingsScreen(
    appName: String,
    stagingOptions: List<StringResource> = SecretSettingsViewModel.stagingOptions,
    selectedStaging: Int,
    onChangeStaging: (Int) -> Unit = {},
    premiumOptions: List<StringResource> = SecretSettingsViewModel.premiumOptions,
    selectedPremium: Int,
    onChangePremium: (Int) -> Unit = {},
    contentRegionOptions: List<StringResource> = SecretSettingsViewModel.contentRegionOptions,
    selectedContentRegion: Int,
    onChangeContentRegion: (Int) -> Unit = {},
    quickLinks: List<QuickLinkState> = SecretSettingsViewModel.quickLinks,
    featureOptions: List<FeatureState> = SecretSettingsViewModel.featureOptions,
    selectedFeatures : List<SecretSettings.Feature>,
    onChangeFeature: (SecretSettings.Feature) -> Unit = {},
    onClose : () -> Unit = {},
    ) {
    // The safe-content and 15 dp padding come after verticalScroll, so they belong to the scrolled
    // content and move with it instead of staying fixed at the screen edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(color = colorGray100)
            .safeContentPadding()
            .padding(15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.secret_settings_title),
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle.Default.copy(
                fontSize = 28.sp,
                fontWeight = FontWeight.ExtraBold,
        ))

        Spacer(Modifier.height(8.dp))
        // The app name comes from the caller. This label is a literal string, not a string
        // resource like the title above it.
        Text("Installierte App: ${appName}")

        Spacer(Modifier.height(40.dp))

        OptionGroup(
            label = StringResource.Id(R.string.secret_settings_staging_headline),
            options = stagingOptions,
            selected = selectedStaging,
            onChangeSelection = onChangeStaging
        )

        Spacer(Modifier.height(40.dp))

        // The help text says this choice changes the language of content only, not the app's
        // interface language.
        OptionGroup(
            label = StringResource.Id(R.string.secret_settings_content_region_headline),
            options = contentRegionOptions,
            selected = selectedContentRegion,
            onChangeSelection = onChangeContentRegion,
            help = StringResource.Text("Sprachversion der Inhalte, z.B. Rezepte. " +
                    "Verändert nicht die Sprache der App User Interface Elemente. " +
                    "Dafür bitte die Gerätesprache oder App-Sprache im System verändern.")
        )

        Spacer(Modifier.height(40.dp))

        OptionGroup(
            label = StringResource.Id(R.string.secret_settings_premium_overwrite_headline),
            options = premiumOptions,
            selected = selectedPremium,
            onChangeSelection = onChangePremium
        )

        Spacer(Modifier.height(40.dp))

        // With no quick links, the heading and buttons are skipped, but the 40 dp spacers before
        // and after still render, so the gap becomes 80 dp.
        if (quickLinks.isNotEmpty()) {
            Column(
                modifier = Modifier.padding(horizontal = 15.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text("Quick links", style = TextStyle.Default.copy(
                    color = colorGray700,
                    fontWeight = FontWeight.Bold
                ))

                // The context is read here during composition because a CompositionLocal cannot be
                // read inside the non-composable onClick lambda.
                val context = LocalContext.current

                // Each button opens its link with an ACTION_VIEW intent. If no installed activity
                // handles the URI, startActivity throws ActivityNotFoundException, which this
                // handler does not catch.
                for (state in quickLinks) {
                    OutlineButton(
                        state.label.display(),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = state.uri
                            context.startActivity(intent)
                        }
                    )
                }
            }
        }

        Spacer(Modifier.height(40.dp))

        // A feature's checkbox is checked only when selectedFeatures contains it, so list
        // membership is the whole state and duplicate entries change nothing.
        SettingGroup(
            label = StringResource.Text("Feature Flags"),
            help = StringResource.Text("Neue Bereiche und Features " +
                    "aktivieren, die noch nicht für die öffentlichkeit freigegeben sind.")
        ) { padding ->
            featureOptions.forEachIndexed { index, state ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Only the tapped feature is reported, not its new on/off value, so
                            // the caller must work out the toggle from its own list.
                            onChangeFeature(state.feature)
                        }
                        .padding(padding),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(state.label.display())
                    Icon(
                        painter = painterResource(
                            if (selectedFeatures.contains(state.feature)) {
                                R.drawable.ic_check_box
                            } else {
                                R.drawable.ic_check_box_outline_blank
                            }
                        ),
                        contentDescription = null)
                }
                // Dividers go only between rows. With three features, rows 0 and 1 get one and row
                // 2 does not.
                if (featureOptions.lastIndex != index) {
                    HorizontalDivider()
                }
            }
        }

        Spacer(Modifier.height(26.dp))

        // Closing is left to the caller. This screen does not save or reset any selection itself.
        PrimaryButton(
            text = stringResource(R.string.secret_settings_close),
            modifier = Modifier.fillMaxWidth(),
            onClick = onClose,
        )
    }
}

/**
 * Uses the ViewModel's default lists with every index at 0, so the first option of each radio
 * group shows as checked and no feature checkbox is checked.
 */
@PreviewFullScreen
@Composable
private fun PreviewSecretSettingsScreen() {
    MeltaRiaTheme {
        SecretSettingsScreen(
            appName = "Sample App Debug",
            selectedPremium = 0,
            selectedStaging = 0,
            selectedContentRegion = 0,
            selectedFeatures = listOf()
        )
    }
}

/**
 * Passes PaddingValues(15.dp) to content instead of padding the card. Callers apply it after
 * clickable, so the whole padded row, not just its text, responds to taps and shows the ripple.
 */
@Composable
private fun SettingGroup(
    label: StringResource,
    help: StringResource? = null,
    content: @Composable ColumnScope.(PaddingValues) -> Unit

) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            label.display().uppercase(),
            modifier = Modifier.padding(horizontal = 15.dp),
            style = TextStyle.Default.copy(
                color = colorGray700,
                fontWeight = FontWeight.Bold
            )
        )

        Spacer(Modifier.height(6.dp))

        // The clip comes before the background so the white fill takes the theme's medium rounded
        // shape. In the other order, the fill would be drawn with square corners.
        Column(
            modifier = Modifier
                .clip(MaterialTheme.shapes.medium)
                .fillMaxWidth()
                .background(color = white),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content(PaddingValues(15.dp))
        }
        // A null help value removes both the text and its 4 dp spacer, so the card ends the group.
        if (help != null) {
            Spacer(Modifier.height(4.dp))
            Text(
                help.display(),
                Modifier.padding(horizontal = 15.dp),
                style = TextStyle.Default.copy(
                    color = colorGray700
                )
            )
        }
    }

}

/**
 * Shows a single-choice list in which the row whose position equals selected gets the checked
 * radio icon. A tap reports only the row's index, so the meaning of each index is set by the order
 * of options.
 */
@Composable
private fun OptionGroup(
    label: StringResource,
    options: List<StringResource>,
    selected: Int,
    onChangeSelection: (Int) -> Unit = {},
    help: StringResource? = null,
) {
    SettingGroup(label = label, help = help) { padding ->
        options.forEachIndexed { index, option ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The index is reported even when the row is already selected, so the
                        // callback can fire with an unchanged value.
                        onChangeSelection(index)
                    }
                    .padding(padding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(option.display())
                Icon(
                    painter = painterResource(
                        if (selected == index) {
                            R.drawable.ic_radio_button_checked
                        } else {
                            R.drawable.ic_radio_button_unchecked
                        }
                    ),
                    contentDescription = null)
            }
            // Follows the same rule as the feature list: no divider after the last option.
            if (options.lastIndex != index) {
                Divider()
            }
        }
    }
}
