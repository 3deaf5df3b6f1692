/*
 * Renders a recipe's preparation section from a RecipePreparationStepsUiState: a title, an
 * optional collapsible utensil list, one headed block per step with an optional image and trimmed
 * text, then a notes button. The state is only read here. The one piece of local state is the
 * utensils' expanded flag, and the only outward event is onNotesClick. LocalInspectionMode makes
 * the utensil list start open and swaps remote step images for a bundled drawable, so previews
 * need no image loading.
 */
package at.privirio.meltaria.ui.screens.recipe.detail.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.BodyText
import at.privirio.meltaria.ui.components.BodyTextSize
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.components.PrimaryButton
import at.privirio.meltaria.ui.components.TextOnlyButton
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorBasilGreen500
import at.privirio.meltaria.ui.theme.colorGray900
import at.privirio.meltaria.ui.utils.toggle

import coil.compose.AsyncImage

import com.google.accompanist.flowlayout.FlowRow

/**
 * Sample state for the preview, with eleven utensils and three steps. The first and third steps
 * have a non-blank image and so take the image branch, while the middle step's empty image skips
 * it. Every text ends in "\r\n", which trimEnd removes when shown.
 */
val dummyRecipePreparationStepsUiState = RecipePreparationStepsUiState(
    kitchenUtensils = listOf(
        "1 Topf",
        "1 Arbeitsbrett",
        "1 großes Messer",
        "1 kleines Messer",
        "1 Esslöffel",
        "1 Teelöffel",
        "1 Messbecher",
        "1 Schneebesen",
        "1 große Pfanne mit Deckel",
        "1 Küchenpapier",
        "1 Pfannenwender"
    ),
    steps = listOf(
        RecipePreparationStepsUiState.Step(
            image = "#",
            text = "Reis in kochendem Salzwasser nach Packungsanleitung garen.\r\n"
        ),
        RecipePreparationStepsUiState.Step(
            image = "",
            text = "Inzwischen Hähnchenbrustfilet abspülen, mit Küchenpapier trocken tupfen und in" +
                    " dünne Scheiben schneiden.\r\n"
        ),
        RecipePreparationStepsUiState.Step(
            image = "#",
            text = "Öl in einer Pfanne erhitzen. Currypaste zugeben und unter Rühren kurz " +
                    "anbraten. Kokosmilch dazugießen und glattrühren. Brühe unterrühren und" +
                    " einmal aufkochen lassen.\r\n"
        )
    )
)

/**
 * Lists the required kitchen utensils (collapsible) and numbered preparation steps, each with an
 * optional photo and instructional text. A "Notes" button sits at the bottom; a green dot appears
 * on the button when notes already exist.
 */
@Composable
fun RecipePreparationSteps(
    state: RecipePreparationStepsUiState,
    modifier: Modifier = Modifier,
    onNotesClick: () -> Unit = {}
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
    ) {
        Column {
            HeadlineText(
                text = stringResource(R.string.recipe_preparation_steps_title),
                size = HeadlineSize.H3
            )
            Spacer(Modifier.height(19.dp))

            // Read once and used twice: as the utensil list's initial expanded value and to choose
            // between the bundled and the remote step image.
            val inPreview = LocalInspectionMode.current
            // With no utensils, the button, the list and the trailing 32dp spacer are all left
            // out, so the steps follow the title directly.
            if (state.kitchenUtensils.isNotEmpty()) {
                // Utensil list starts expanded in previews
                val expanded = remember { mutableStateOf(inPreview) }
                // The bound reference calls toggle on this same remembered state, and the arrow
                // icon follows expanded.value, pointing up while open.
                TextOnlyButton(
                    text = stringResource(R.string.recipe_preparation_steps_kitchen_utils),
                    onClick = expanded::toggle,
                    iconAfter = if (expanded.value) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down,
                )
                AnimatedVisibility(expanded.value) {
                    FlowRow(
                        mainAxisSpacing = 6.dp,
                        crossAxisSpacing = 8.dp,
                    ) {
                        // Each utensil except the last gets a trailing comma; with eleven items
                        // lastIndex is 10, so items 0 to 9 show "," and item 10 shows none.
                        // FlowRow wraps the entries onto further lines as width runs out.
                        state.kitchenUtensils.forEachIndexed { index, utensil ->
                            Text(
                                text = "$utensil${if(index < state.kitchenUtensils.lastIndex) "," else ""}",
                                color = colorGray900,
                                style = MeltaRiaTheme.typography.md.regular,
                            )
                        }
                    }
                }
                Spacer(Modifier.height(32.dp))
            }

            val stepsCount = state.steps.size

            // The heading numbers steps from 1 against the total, so the third of three steps
            // reads "Schritt 3/3".
            state.steps.forEachIndexed { index, item ->

                HeadlineText("Schritt ${index+1}/$stepsCount", HeadlineSize.H5, color = colorGray900)
                Spacer(Modifier.height(15.dp))

                // isNotBlank means an empty or whitespace-only image string skips both the image
                // and its 20dp spacer.
                if(item.image.isNotBlank()) {
                    // Shared by both branches, so the preview drawable and the loaded image get
                    // the same full width and rounded clipping.
                    val imageModifier = Modifier
                        .fillMaxWidth()
                        .clip(MaterialTheme.shapes.medium)
                    if(inPreview) {
                        Image(
                            modifier = imageModifier,
                            painter = painterResource(R.drawable.preparation_step),
                            contentDescription = null
                        )
                    } else {
                        // Coil's AsyncImage loads item.image as its model, so the string is used
                        // as the image location.
                        AsyncImage(
                            modifier = imageModifier,
                            model = item.image,
                            contentDescription = null
                        )
                    }
                    Spacer(Modifier.height(20.dp))
                }

                // trimEnd strips trailing whitespace such as the sample's "\r\n", so no blank line
                // is drawn below the text.
                BodyText(
                    item.text.trimEnd(),
                    BodyTextSize.Body1,
                    color = colorGray900,
                )

                // Every step ends with this 40dp gap, the last one included, which sets the space
                // above the notes button.
                Spacer(Modifier.height(40.dp))
            }
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                Box {
                    PrimaryButton(
                        text = stringResource(R.string.recipe_preparation_steps_button_notes),
                        icon = R.drawable.ic_edit,
                        onClick = onNotesClick,
                    )
                    // The dot is drawn in the same Box as the button and aligned to its top end.
                    // The 5dp x offset pushes the 10dp circle partly past the button's right edge.
                    if (state.hasNotes) {
                        Box(
                            modifier = Modifier
                                .offset(x = 5.dp)
                                .size(10.dp)
                                .clip(CircleShape)
                                .background(colorBasilGreen500)
                                .align(Alignment.TopEnd)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders the section with the sample state in both light and dark mode, where inspection mode
 * opens the utensils and uses the bundled step image.
 */
@PreviewLightDark
@Composable
private fun Preview() {
    MeltaRiaTheme(previewThemeColor) {
        RecipePreparationSteps(
            dummyRecipePreparationStepsUiState
        )
    }
}
