/*
 * Renders a recipe's health block: a title, then a row with a label, an apple score image, a
 * number and "/100", and finally a right-aligned info button wired to onInfoClick. The number
 * counts up rather than jumping. A remembered currentScore starts at 0, a LaunchedEffect sets it
 * to score, and animateIntAsState interpolates toward it, so each recomposition reads the next
 * animated value. A negative score hides the number but keeps the rest of the row.
 */
package at.privirio.meltaria.ui.screens.recipe.detail.components

import android.util.Log
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.AppleScoreImage
import at.privirio.meltaria.ui.components.BodyText
import at.privirio.meltaria.ui.components.BodyTextSize
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.components.TextOnlyButton
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorGray600
import at.privirio.meltaria.ui.theme.colorGray900

/**
 * Displays a recipe health summary and an info button.
 */
@Composable
fun RecipeHealthInfo(
    modifier: Modifier = Modifier,
    score: Int,
    animationDuration: Int = 2000,
    onInfoClick: () -> Unit = {},
) {
    // Starting at 0 means the first display counts up from zero. remember keeps the value across
    // recompositions, so later changes start from the last target.
    var currentScore by remember { mutableStateOf(0) }
    // Moves over animationDuration milliseconds with LinearOutSlowInEasing, fast at first and
    // slowing near the end. For example, score 80 with the default 2000 counts 0→80 in two
    // seconds, with most of the climb early.
    val animatedScore by animateIntAsState(
        targetValue = currentScore,
        animationSpec = tween(animationDuration, easing = LinearOutSlowInEasing)
    )

    // Keyed on score, so it runs on first composition and again whenever score changes. Assigning
    // the target here rather than during composition lets the first frame show 0 before the
    // animation starts.
    LaunchedEffect(score) {
        // Runs before the assignment, so it logs the previous target next to the new one.
        Log.d("RecipeHealthInfo", "current score $currentScore should be animated to $score")
        currentScore = score

    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // header ---------------------------------------------------------------------------------
        HeadlineText(
            text = stringResource(R.string.recipe_health_info_title),
            size = HeadlineSize.H3,
            color = colorGray900
        )

        // Texts with alignByBaseline share one baseline. The image has no baseline and falls back
        // to Bottom alignment.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            BodyText(
                text = "Health Score:",
                size = BodyTextSize.Body1,
                modifier = Modifier
                    .padding(top = 40.dp)
                    .alignByBaseline(),
                color = colorGray900
            )
            Spacer(
                modifier = Modifier.width(27.dp)
            )
            // Receives the raw score, not animatedScore, so the image shows its final state while
            // the number is still counting.
            AppleScoreImage(score, modifier = Modifier.size(69.dp))
            Spacer(
                modifier = Modifier.width(4.dp)
            )
            // animate the score number
            val numberText = if (score >= 0) {
                animatedScore.toString()
            } else {
                " "
            }
            // For negative scores numberText is a single space, so this Text stays in the layout
            // without showing a number.
            Text(
                text = numberText,
                style = MeltaRiaTheme.typography.xxxl.medium,
                modifier = Modifier
                    .padding(top = 40.dp)
                    .alignByBaseline()
            )
            Text(
                text = "/100",
                style = MeltaRiaTheme.typography.xxs.medium,
                color = colorGray600,
                modifier = Modifier
                    .padding(top = 40.dp)
                    .alignByBaseline()
            )
        }

        Spacer(modifier = Modifier.height(18.dp))

        // Aligning End inside a full-width Column pushes the button to the right edge.
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End) {
            TextOnlyButton(
                text = stringResource(R.string.recipe_health_info_button),
                gap = 4.dp,
                iconAfter = R.drawable.ic_arrow_right,
                onClick = onInfoClick,
            )
        }
    }
}






/**
 * Wraps an empty Scaffold in the theme; RecipeHealthInfo is not called here.
 */
@Preview
@Composable
private fun Preview(
) {
    MeltaRiaTheme {
        Scaffold {
        }
    }
}
