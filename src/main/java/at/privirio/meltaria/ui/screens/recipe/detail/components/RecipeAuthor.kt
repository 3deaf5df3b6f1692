/*
 * Renders a recipe's authors under one fixed headline, each as a row with a round avatar beside a
 * name line and a description. The name line joins the name and an optional degree shown in a
 * different colour. A preview renders the sample author list inside the app theme.
 */
package at.privirio.meltaria.ui.screens.recipe.detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.components.SublineText
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorBasilGreen500
import at.privirio.meltaria.ui.theme.colorGray100
import at.privirio.meltaria.ui.theme.colorGray700

import coil.compose.AsyncImage

import androidx.compose.material3.Text

/**
 * One author entry; a blank image string leaves the avatar as a plain gray circle, and a blank
 * academicDegree drops the degree span.
 */
data class RecipeAuthor(
    val image: String,
    val name: String,
    val academicDegree: String,
    val description: String
)

@Composable
fun RecipeAuthors(authors: List<RecipeAuthor>, modifier: Modifier = Modifier) {
    /**
     * The caller's modifier applies only to this outer box, so sizing and padding wrap the whole
     * author block.
     */
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
            HeadlineText(
                text = "Entwicklung dieses Rezepts",
                size = HeadlineSize.H5
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Rows follow each other with no spacer between them; an empty list shows only the
            // headline and its 20 dp gap.
            authors.forEach { author ->
                Row(verticalAlignment = Alignment.Top) {
                    // Clipping comes before the background, so the gray fill and any loaded image
                    // are both drawn inside the 60 dp circle.
                    Box(
                        modifier = Modifier
                            .size(60.dp)
                            .clip(CircleShape)
                            .background(colorGray100),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // A blank URL skips the image load entirely, as with the sample author
                        // whose image is "".
                        if (!author.image.isBlank())
                            AsyncImage(
                                model = author.image,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop
                            )
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                    Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
                        Text(
                            text = buildAnnotatedString {
                                // The trailing space always stays, even with no degree, giving for
                                // example "Random Person (B.Sc.)".
                                append(author.name + " ")
                                if (author.academicDegree.isNotBlank())
                                    // Only the degree span overrides the outer basil green text
                                    // colour with gray 700.
                                    withStyle(SpanStyle(color = colorGray700)) { append(author.academicDegree) }
                            },
                            color = colorBasilGreen500,
                            style = MeltaRiaTheme.typography.sm.medium
                        )
                        SublineText(text = author.description)
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    MeltaRiaTheme {
        // Uses the sample list, so the preview shows the blank-image placeholder avatar.
        RecipeAuthors(authors = dummyRecipeAuthors)
    }
}

/**
 * Sample data for the preview; the \r\n in the description makes it wrap onto a second line.
 */
val dummyRecipeAuthors = listOf(
    RecipeAuthor(
        image = "",
        name = "Random Person",
        academicDegree = "(B.Sc.)",
        description = "Ernährungswissenschaftlerin bei\r\nEAT SMARTER"
    )
)
