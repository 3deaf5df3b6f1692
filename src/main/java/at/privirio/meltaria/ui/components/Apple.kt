/*
 * Picks one of several apple drawables for a numeric score, using descending thresholds. Negative
 * scores instead show a gray-tinted icon.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorGray500

@Composable
fun AppleScoreImage(
    score: Int,
    modifier: Modifier = Modifier
) {
    // A negative score takes this gray icon path instead of a graded apple.
    if (score < 0) {
        Icon(
            painter = painterResource(R.drawable.apfel4_4_6),
            contentDescription = null,
            modifier = modifier,
            tint = colorGray500
        )
        // Returning here stops the graded Image from also being drawn.
        return
    }
    Image(
        painter = painterResource(
            when {
                // The branches are checked from the highest threshold down, so the first match
                // wins. For example, 95 fails >= 100 and matches >= 90, giving apfel2_9.
                score >= 100 -> {
                    R.drawable.apfel1_10
                }
                score >= 90-> {
                    R.drawable.apfel2_9
                }
                score >= 70 -> {
                    R.drawable.apfel3_7_8
                }
                score >= 40 -> {
                    R.drawable.apfel4_4_6
                }
                score >= 20 -> {
                    R.drawable.apfel5_2_3
                }
                else -> {
                    // Covers scores from 0 through 19.
                    R.drawable.apfel6_1
                }
            }
        ),
        contentDescription = null,
        modifier = modifier
    )
}

@Preview
@Composable
private fun Preview() {
    MeltaRiaTheme {
        AppleScoreImage(
            score = 95,
        )
    }
}
