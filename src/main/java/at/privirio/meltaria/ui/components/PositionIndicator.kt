/*
 * Draws a row of dots that marks the current page among count pages, showing at most
 * maxVisibleIndicators + 1 dots and sliding that window as the index changes. Two overloads read
 * currentPosition from a PositionState or a FancyStackPagerState and hand it to the core
 * composable. The core keeps the window start in remembered state, and each dot animates its
 * visibility, size and color from that start.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.ui.components.fancystack.FancyStackPagerState
import at.privirio.meltaria.ui.components.fancystack.rememberFancyStackState
import at.privirio.meltaria.ui.theme.MeltaRiaColors
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

/**
 * The state is created once, so a later change to initialPosition has no effect because remember
 * has no key.
 */
@Composable
fun rememberPositionState(initialPosition: Int = 0) = remember {
    PositionState(initialPosition)
}

@Composable
fun PositionIndicator(
    count: Int,
    modifier: Modifier = Modifier,
    state: PositionState = rememberPositionState()
) {
    PositionIndicator(count, state.currentPosition, modifier)
}

@Composable
fun PositionIndicator(
    count: Int,
    currentIndex: Int,
    modifier: Modifier = Modifier,
    maxVisibleIndicators: Int = 6
) {
    // First visible index. The window covers startIndex through startIndex + maxVisibleIndicators
    // inclusive, so the default shows seven dots.
    val startIndex = remember { mutableIntStateOf(0) }
    // The range is rebuilt only when count changes, and a count of zero draws no dots.
    val range = remember(count) { 0..<count }
    // Shift the visible window of indicators so the current index stays in view
    LaunchedEffect(currentIndex) {
        // Only the first matching branch runs for each index change.
        when {
            // Landing on the first visible dot while earlier dots exist pulls the window back one
            // step, e.g. start 3 and index 3 give start 2.
            startIndex.intValue > 0 && startIndex.intValue == currentIndex -> {
                startIndex.intValue = currentIndex - 1
            }

            // Landing on the last visible dot pushes the window forward one step if dots remain
            // beyond it, e.g. start 0, index 6 and count 10 give the window 1..7.
            startIndex.intValue + maxVisibleIndicators == currentIndex && startIndex.intValue + maxVisibleIndicators < count - 1 -> {
                startIndex.intValue += 1
            }

            // A jump past the window puts the current index in the last visible slot, e.g. start 0
            // and index 20 give start 14.
            startIndex.intValue < currentIndex - maxVisibleIndicators -> {
                startIndex.intValue = currentIndex - maxVisibleIndicators
            }

            // A jump before the window makes the current index the first visible dot.
            startIndex.intValue > currentIndex -> {
                startIndex.intValue = currentIndex
            }
        }
    }

    Box(modifier = modifier) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            range.forEach { index ->
                AnimatedVisibility(
                    startIndex.intValue <= index && index <= startIndex.intValue + maxVisibleIndicators
                ) {
                    // && binds tighter than ||. A dot counts as an edge dot when it opens the
                    // window with hidden dots before it, or closes it with hidden dots after it,
                    // and edge dots shrink to 4dp.
                    val atEdge =
                        startIndex.intValue == index && index > 0 || index == startIndex.intValue + maxVisibleIndicators && range.last > index
                    val size by animateDpAsState(if (!atEdge) 6.dp else 4.dp)
                    val color by animateColorAsState(
                        if (index == currentIndex) {
                            MeltaRiaTheme.colors.pageIndicator.activeFill
                        } else {
                            MeltaRiaTheme.colors.pageIndicator.defaultFill
                        }
                    )

                    Box(
                        modifier = Modifier
                            .size(size)
                            .clip(CircleShape)
                            .background(color)
                    )
                }
            }
        }
    }
}

@Composable
fun PositionIndicator(
    count: Int,
    modifier: Modifier = Modifier,
    state: FancyStackPagerState = rememberFancyStackState()
) {
    PositionIndicator(count, state.currentPosition, modifier)
}

@Preview
@Composable
private fun PositionIndicatorPreview(
    @PreviewParameter(PositionIndicatorStateProvider::class) state: Pair<Int, Int>
) {
    MeltaRiaTheme(colors = MeltaRiaColors.weightLoss) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The pair holds a zero-based index and a count, so (0, 5) reads 1/5.
            Text("${state.first + 1}/${state.second}")
            PositionIndicator(state.second, state.first, modifier = Modifier.padding(10.dp))
        }
    }
}

@Preview
@Composable
private fun PositionIndicatorInteractivePreview() {
    MeltaRiaTheme(colors = MeltaRiaColors.weightLoss) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // A hundred dots starting at position 0 exercise the sliding window.
            PositionIndicator(100, modifier = Modifier.padding(10.dp), state = rememberPositionState())
        }
    }
}
