package at.privirio.meltaria.ui.components.fancystack

import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import at.privirio.meltaria.ui.theme.MeltaRiaColors
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Fancy Stack
 *
 * A composable function that displays a horizontal stack of elements that can be swiped left or right.
 * The stack shows a preview of some elements on the right side and can be swiped to navigate between them.
 *
 * @param numberOfElements The total number of elements in the stack.
 * @param modifier Modifier for the stack container.
 * @param configuration Configuration for the stack's behavior and appearance.
 *
 * Example
 * @Composable
 * fun FancyStackExample() {
 *     val elements = listOf("Item 1", "Item 2", "Item 3", "Item 4", "Item 4", "Item 4", "Item 4")
 *     FancyStack(
 *         numberOfElements = elements.size,
 *         modifier = Modifier
 *     ) { index ->
 *         Box(
 *            modifier = Modifier
 *                .aspectRatio(1f)
 *                .padding(8.dp)
 *                .background(MaterialTheme.colorScheme.surface),
 *             contentAlignment = Alignment.Center,
 *        ) {
 *            Text(text = elements[index], style = MaterialTheme.typography.headlineLarge)
 *        }
 *     }
 * }
 *
 */
@Composable
fun FancyStack(
    numberOfElements: Int,
    modifier: Modifier = Modifier,
    configuration: FancyStackConfiguration = FancyStackConfiguration(),
    state: FancyStackPagerState = rememberFancyStackState(),
    content: @Composable (index: Int) -> Unit,
) {
    Box(modifier = modifier) {
        // With no elements the box stays empty and returns before any state is remembered.
        if (numberOfElements <= 0) {
            return
        }

        val coroutineScope = rememberCoroutineScope()
        // The whole screen width, not the container's width, is one element of drag and the
        // distance an item slides out to the left.
        val screenWidth = with(LocalDensity.current) { LocalConfiguration.current.screenWidthDp.dp.toPx() }
        // Holds the fractional stack position. It is seeded once from state.currentPosition, and
        // later outside changes to that value are not picked up.
        val animateSize = remember { Animatable(state.currentPosition.toFloat()) }
        val draggableElement = Modifier
            .fillMaxWidth()
            .draggable(
                state = rememberDraggableState { delta ->
                    val currentAnimateSize = animateSize.value
                    // A leftward drag (negative delta) moves forward. With a 1080 px screen, a
                    // delta of -54 gives +0.05.
                    val progress = delta * -1f / screenWidth
                    coroutineScope.launch {
                        // The position is clamped to 0..numberOfElements-1, but
                        // state.currentProgress keeps the unclamped sum, so only its sign is used
                        // on release.
                        val newAnimateSize = (currentAnimateSize + progress).coerceIn(0f, (numberOfElements - 1).toFloat())
                        state.currentProgress += progress
                        animateSize.snapTo(newAnimateSize)
                    }
                },
                orientation = Orientation.Horizontal,
                onDragStopped = {
                    var result = animateSize.value
                    val fraction = result % 1
                    val deltaBigEnough = if (state.currentProgress < 0) 1 - fraction > configuration.threshold else fraction > configuration.threshold
                    if (deltaBigEnough && state.currentProgress > 0) {
                        // Past the threshold the position snaps in the drag direction. With a
                        // threshold of 0.2, 2.3 dragged forward becomes 3 and dragged back becomes
                        // 2. Below the threshold, roundToInt picks the nearest element.
                        result = ceil(result)
                    } else if (deltaBigEnough && state.currentProgress < 0) {
                        result = floor(result)
                    }
                    val target = result.roundToInt()
                    state.currentPosition = target
                    state.currentProgress = 0f
                    animateSize.animateTo(target.toFloat(), animationSpec = tween(200))
                },
            )

        Box (
            modifier = draggableElement,
            contentAlignment = Alignment.Center,
        ) {
            // Only one item behind and numberOfPreviewItems ahead are composed. For example, a
            // position of 2.4 with 3 preview items gives indices 1 to 6.
            val lastVisibleIndex = ceil(animateSize.value).roundToInt() + configuration.numberOfPreviewItems
            val firstVisibleIndex = floor(animateSize.value).roundToInt() - 1

            for (index in 0..<numberOfElements) {
                val absoluteIndex = index

                if (absoluteIndex < firstVisibleIndex || absoluteIndex > lastVisibleIndex) {
                    continue
                }

                val currentSelectedIndex = remember { derivedStateOf { floor(animateSize.value).toInt() } }

                // 'absoluteIndex' is the index in the original list.
                // 'animateSize' is always between floor(animateSize.value) and ceil(animateSize.value)
                // e.g. if 'animateSize' is 2:
                //      'absoluteIndex' 0 [0 - 2 = -2] -> should be on far left
                //      'absoluteIndex' 1 [1 - 2 = -1] -> should be on left
                //      'absoluteIndex' 2 [2 - 2 =  0] -> should be center (current item)
                //      'absoluteIndex' 3 [3 - 2 = +1] -> should be on right
                //      'absoluteIndex' 4 [4 - 2 = +2] -> should be on far right (preview)
                val currentProgress = absoluteIndex - animateSize.value
                Log.d("CurrentProgress", "index: $absoluteIndex progress: $currentProgress")

                var alpha: Float
                val scale: Float
                val rotation: Float

                when {
                    // The item is on the left side (already swiped away)
                    currentProgress < 0 -> {
                        // Alpha goes from 0 (progress = -1) to 1 (progress = 0)
                        alpha = 1 + currentProgress
                        scale = 1f
                        // Tilts by 15 degrees per step, reaching -15 when the item has moved one
                        // full step to the left.
                        rotation = currentProgress * 15
                    }
                    // The item is on the right side (preview items)
                    currentProgress > 2 -> {
                        // Alpha goes from 1 (progress = 2) to 0 (progress = 3)
                        alpha = 3 - currentProgress
                        // The further (progress) the lower the scale
                        scale = 1f - currentProgress * 0.15f
                        rotation = 0f
                    }
                    // The item is in the center (current item)
                    else -> {
                        // Shrinks by 15% per step ahead. Progress 1 gives 0.85, and progress 2.5
                        // gives 0.625 at half alpha.
                        scale = 1f - currentProgress * 0.15f
                        rotation = 0f
                        alpha = 1f
                    }
                }

                // Raw alpha goes negative past -1 on the left and past 3 on the right, so it is
                // clamped.
                val animatedAlpha = alpha.coerceIn(0f, 1f)

                // Lower indices draw on top, so the current item covers the previews behind it.
                Box(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .zIndex((numberOfElements - absoluteIndex).toFloat())
                        .graphicsLayer {
                            // The 'progress' defines the relative position of the element in the stack
                            // It is used to calculate the translationX of the box
                            // If the progress is less than 0f, the element is moved to the left by the screen width
                            // Otherwise the element is moved to the right by the configured offset
                            translationX =
                                if (currentProgress < 0) {
                                    // Items behind the current one move a full screen width per
                                    // step. Items ahead stack up by configuration.offset per step.
                                    currentProgress * screenWidth
                                }
                                else {
                                    currentProgress * configuration.offset.toPx()
                                }

                            // Pivoting on the right edge keeps scaled previews anchored to the
                            // right side, so each one peeks out past the item in front of it.
                            transformOrigin = TransformOrigin.Center.copy(pivotFractionX = 1f)
                            this.alpha = animatedAlpha
                            scaleX = scale
                            scaleY = scale

                            Log.d(
                                "graphicsLayer",
                                "Current: $currentSelectedIndex -> $absoluteIndex : tx $translationX, sx ${this.scaleX}, sy ${this.scaleY} alpha ${this.alpha} "
                            )
                            rotationZ = rotation
                        }
                ) {
                    content.invoke(index)
                }
            }
        }
    }
}

@Preview
@Composable
private fun FancyStackPreview() {
    MeltaRiaTheme(colors = MeltaRiaColors.default) {

        val elements = listOf("Item 1", "Item 2", "Item 3", "Item 4", "Item 4", "Item 4", "Item 4", "Item 4")
        FancyStack(
            numberOfElements = elements.size,
            configuration = FancyStackConfiguration(),
        ) { index ->
            Box(
                modifier = Modifier
                    .height(200.dp)
                    .padding(8.dp)
                    .background(MaterialTheme.colorScheme.surface),
                contentAlignment = Alignment.Center,
            ) {
             Text(text = elements[index], style = MaterialTheme.typography.headlineLarge)
            }
        }
    }
}
