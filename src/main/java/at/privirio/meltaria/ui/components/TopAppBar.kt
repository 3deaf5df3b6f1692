/*
 * Builds three header bars on CenterAlignedTopAppBar, each taking its container, title and
 * navigation-icon colours from greenTopBarColors, which reads the theme's header-bar tone.
 * LogoTopAppBar and LogoPlusTopAppBar leave the title slot empty and pass through caller-supplied
 * actions. CenteredTextTopAppBar shows a centred headline and adds a back arrow only when given a
 * navigation callback. Every preview wraps its bar in MeltaRiaTheme, because the colours cannot be
 * resolved without the semantic-colour local.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.LocalSemanticColors

/**
 * Reads LocalSemanticColors, so it must be called inside MeltaRiaTheme or another provider of
 * that local. Title and navigation icon share the header text colour.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun greenTopBarColors(): TopAppBarColors = LocalSemanticColors.current.headerBar.let { headerTone ->
    TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = headerTone.defaultFill,
        navigationIconContentColor = headerTone.defaultText,
        titleContentColor = headerTone.defaultText
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LogoTopAppBar(actions: @Composable RowScope.() -> Unit = {}) {
    // Colours are resolved during composition from LocalSemanticColors. With the empty title, only
    // the actions row shows content.
    val colors = greenTopBarColors()
    CenterAlignedTopAppBar(
        title = { /* Empty */ },
        modifier = Modifier.fillMaxWidth(),
        actions = actions,
        colors = colors
    )
}

@Preview(name = "LogoTopAppBar")
@Composable
private fun LogoTopAppBarPreview() {
    // Without this theme wrapper, greenTopBarColors would have no semantic-colour provider to
    // read.
    MeltaRiaTheme {
        LogoTopAppBar()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LogoPlusTopAppBar(actions: @Composable RowScope.() -> Unit = {}) {
    // Actions default to an empty lambda, so a bare call renders only the coloured bar.
    val colors = greenTopBarColors()
    CenterAlignedTopAppBar(
        title = { /* Empty */ },
        modifier = Modifier.fillMaxWidth(),
        actions = actions,
        colors = colors
    )
}

@Preview(name = "LogoPlusTopAppBar")
@Composable
private fun LogoPlusTopAppBarPreview() {
    MeltaRiaTheme {
        LogoPlusTopAppBar()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CenteredTextTopAppBar(onNavigateUp: (() -> Unit)? = null, text: String) {
    val colors = greenTopBarColors()

    // With no navigation callback, the title gets 24 dp of horizontal padding. With a callback it
    // gets 0 dp, because the back icon and the actions spacer already take up both edges.
    CenterAlignedTopAppBar(
        title = {
            HeadlineText(
                text = text,
                size = HeadlineSize.H4,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(            // ↓ nur wenn KEINE Navigation sichtbar…
                        horizontal = if (onNavigateUp == null) 24.dp else 0.dp
                    ),
                textAlign = TextAlign.Center
            )
        },
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = {
            if (onNavigateUp != null) {
                // Present only when onNavigateUp is non-null. The content description comes from a
                // string resource, so screen readers announce the localised text.
                IconButton(onClick = onNavigateUp) {
                    Icon(painterResource(R.drawable.ic_arrow_left), contentDescription = stringResource(R.string.back))
                }
            }
        },
        actions = {                       // 48 dp Platzhalter → symmetrisch
            if (onNavigateUp != null) {
                // This 48 dp box matches the standard IconButton width on the opposite side, so
                // the headline's available width stays balanced.
                Box(Modifier.width(48.dp))
            }
        },
        colors = colors
    )
}

@Preview(name = "CenteredTextTopAppBar")
@Composable
private fun CenteredTextTopAppBarPreview() {
    MeltaRiaTheme {
        // No onNavigateUp is passed, so this preview shows the padded title with no arrow or
        // spacer.
        CenteredTextTopAppBar(text = "Centered Title")
    }
}
