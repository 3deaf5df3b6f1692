/*
 * Shows one expert tip screen. The stateful entry point gets a view model for the tip id through a
 * Hilt assisted factory and collects its state only while the lifecycle is active. It passes that
 * state to a stateless renderer. While the view model still reports Loading, it shows the caller's
 * initial Page instead, so the header appears at once. The renderer picks one of three layouts: a
 * spinner, a not-found text, or the author header, title and server-driven body.
 */
package at.privirio.meltaria.ui.screens.expert_tips

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import at.privirio.meltaria.domain.model.sdui.UserInterface
import at.privirio.meltaria.ui.components.LoadingIndicator
import at.privirio.meltaria.ui.components.sdui.ServerUserInterface
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorGray200
import coil.compose.AsyncImage

/**
 * Sample Page for the preview below: id 1 with a default-constructed UserInterface for the
 * server-driven part.
 */
val dummyExpertTip = ExpertTipPageUiState.Page(
    id = 1,
    authorImageSrc = "https://images.example/sites/default/files/styles/thumbnail_app/public/expert_600x450.png",
    authorName = "Prof. Dr. Erika Beispiel",
    authorDescription = "ist Deutschlands Fitness-Experte Nr.1. Der Bestseller-Autor ist langjähriger Mitarbeiter von MUSTERMAGAZIN.",
    sui = UserInterface(),
    title = "Kauen Sie richtig"
)

@Composable
fun ExpertTipPage(
    initialState: ExpertTipPageUiState.Page
) {
    // Keying by the id string gives each tip its own view model in the owner's store. Without the
    // key, opening tip 2 after tip 1 under the same owner would reuse tip 1's model. The callback
    // passes the id into the assisted factory.
    val viewModel = hiltViewModel<ExpertTipPageViewModel, ExpertTipPageViewModel.ExpertTipPageViewModelFactory>(
        key = initialState.id.toString(),
        creationCallback = { factory -> factory.create(initialState.id) }
    )

    val state by viewModel.state.collectAsStateWithLifecycle()
    // Keep showing the initial data until the view model has loaded
    if(state == ExpertTipPageUiState.Loading) {
        // The named argument is needed here. Passed by position, initialState, a Page, would match
        // this stateful overload more closely and call it again.
        ExpertTipPage(state = initialState)
    } else {
        // state is typed as ExpertTipPageUiState, so this call resolves to the stateless overload.
        ExpertTipPage(state)
    }
}


/**
 * Pure renderer with no view model, so the preview can drive it directly.
 */
@Composable
fun ExpertTipPage(
    state: ExpertTipPageUiState
) {
    val colors = MeltaRiaTheme.colors

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background.main),
        contentAlignment = Alignment.TopStart
    ) {
        // Loading and NotFound match by equality, while Page matches by type so its fields can be
        // read.
        when(state) {
            ExpertTipPageUiState.Loading -> {
                LoadingIndicator()
            }
            ExpertTipPageUiState.NotFound -> {
                Column {
                    Text("not found")
                }
            }
            is ExpertTipPageUiState.Page -> {
                Column {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 15.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.height(15.dp))

                        // Clip comes before background, so the fill stays inside the circle. Crop
                        // fills the 160dp square before it is clipped.
                        AsyncImage(
                            model = state.authorImageSrc,
                            contentDescription = null,
                            modifier = Modifier
                                .size(160.dp)
                                .clip(CircleShape)
                                .background(colors.background.primarySubtle)
                                .border(1.dp, colorGray200, CircleShape),
                            contentScale = ContentScale.Crop
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        // This padding adds to the outer 15dp, so name and description sit 30dp in
                        // from each edge.
                        Column(modifier = Modifier.padding(horizontal = 15.dp)) {
                            Text(
                                text = state.authorName,
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Center,
                                style = MeltaRiaTheme.typography.sm.medium
                            )

                            // A blank description skips both the spacer and the text, so no stray
                            // 4dp gap is left.
                            if(state.authorDescription.isNotBlank()) {
                                Spacer(modifier = Modifier.height(4.dp))
                                Text(
                                    text = state.authorDescription,
                                    modifier = Modifier.fillMaxWidth(),
                                    textAlign = TextAlign.Center,
                                    style = MeltaRiaTheme.typography.xs.regular
                                )
                            }
                        }

                        Spacer(modifier = Modifier.height(20.dp))

                        // With no textAlign and full width, the title stays start-aligned even
                        // though the parent column centers its children.
                        Text(
                            text = state.title,
                            modifier = Modifier.fillMaxWidth(),
                            style = MeltaRiaTheme.typography.xxxl.regular
                        )
                    }

                    Spacer(modifier = Modifier.height(10.dp))

                    // The server-driven body sits outside the padded column, so it spans the full
                    // width under the header.
                    ServerUserInterface(
                        modifier = Modifier.fillMaxWidth(),
                        ui = state.sui
                    )
                }
            }
        }
    }
}

/**
 * Renders the sample page in light and dark mode and at several screen sizes.
 */
@Composable
@PreviewLightDark
@PreviewScreenSizes
private fun PreviewExpertTipPage() {
    MeltaRiaTheme {
        ExpertTipPage(state = dummyExpertTip)
    }
}
