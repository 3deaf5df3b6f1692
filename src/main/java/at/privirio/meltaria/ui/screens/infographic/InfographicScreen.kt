/*
 * Shows a full-screen web page beneath a floating back button. The stateful overload collects the
 * view model's url and passes its current value to the stateless overload, which builds the
 * layout. That overload creates one WebView per composition and loads a page whenever the url
 * changes. In inspection mode a plain gray box is drawn in place of the WebView.
 */
package at.privirio.meltaria.ui.screens.infographic

import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.LocalSemanticColors
import at.privirio.meltaria.ui.theme.colorGray100

@Composable
 fun InfographicScreen(
    model: InfographicViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit = {}
) {
    // collectAsState makes this composable recompose whenever the model publishes a new url.
    val url = model.url.collectAsState()

    InfographicScreen(url = url.value, onNavigateUp)
}

@Composable
fun InfographicScreen(
    url: String,
    onNavigateUp: () -> Unit = {}
) {
    Box(
        modifier = Modifier
            .background(MeltaRiaTheme.colors.headerBar.defaultFill)
            .statusBarsPadding()
    ) {
        Box(
            modifier = Modifier
                .padding(15.dp)
                .zIndex(1f)
                .align(Alignment.TopStart)
        ) {
            FloatingActionButton(
                onClick = onNavigateUp,
                modifier = Modifier.size(40.dp),
                shape = CircleShape,
                containerColor = LocalSemanticColors.current.button.floatingActionDefaultFill
            ) {
                Icon(
                    tint = LocalSemanticColors.current.button.floatingActionDefaultText,
                    imageVector = ImageVector.vectorResource(id = R.drawable.arrow_back),
                    contentDescription = stringResource(id = R.string.back)
                )
            }
        }
        if (LocalInspectionMode.current) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorGray100)
            )
        } else {
            val context = LocalContext.current
            // remember keeps a single WebView across recompositions, so the loaded page survives
            // them; without it every recomposition would build a fresh view.
            val webView = remember {
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    webViewClient = CustomWebViewClient()
                    settings.loadWithOverviewMode = true
                    settings.useWideViewPort = true
                    settings.setSupportZoom(true)
                }
            }

            // Keyed on url, this effect runs on first composition and then only when the url
            // changes, so ordinary recompositions never reload the page. An empty url loads
            // nothing and leaves any current page in place.
            LaunchedEffect(url) {
                if (url != "") {
                    webView.loadUrl(url)
                }
            }

            // The factory only hands over the remembered WebView, so page loading is driven by the
            // effect above rather than by AndroidView.
            AndroidView(
                factory = { webView },
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

@PreviewFullScreen
@Composable
private fun InfographicScreenPreview() {
    // Wraps the stateless overload in the theme, so the preview needs no view model.
    MeltaRiaTheme {
        InfographicScreen(
            "https://google.at"
        )
    }
}
