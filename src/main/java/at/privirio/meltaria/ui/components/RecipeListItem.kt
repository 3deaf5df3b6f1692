/*
 * Renders one recipe row: an image tile on the left and a text column on the right with kicker,
 * title, rating, and a line of minutes, calories and score. Whether the item is locked depends on
 * the item's own flag and on the subscription read from a composition local. A locked item shows a
 * lock badge, and a tap on it goes to the navigation controller's premium-lock handler instead of
 * the caller's onClick. In inspection mode a bundled drawable replaces the remotely loaded image,
 * and the preview renders sample states inside the theme.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.composition.LocalCurrentSubscriptionsProvider
import at.privirio.meltaria.ui.composition.LocalEatNavigationController
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import coil.compose.AsyncImage

/**
 * onClick defaults to a no-op and is only wired to the row when the item is not locked.
 */
@Composable
fun RecipeListItem(
    state: RecipeListItemUiState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    val currentSubscriptions = LocalCurrentSubscriptionsProvider.current
    // Locked needs both conditions: state.isLocked true with a premium subscription gives false,
    // so premium users get normal clicks and no lock badge.
    val isLocked = !(currentSubscriptions.hasPremiumSubscription) && state.isLocked
    Box(modifier = modifier) {

        // The clickable wraps the whole row, image and text alike, so one handler serves the
        // entire item.
        Row (modifier = Modifier.clickable(
            onClick = if (isLocked) { LocalEatNavigationController.current.onPremiumLockClick } else { onClick }
        )){

            // A width of 130dp with aspect ratio 1.3 gives a height of 100dp; the clip and subtle
            // background show as a placeholder while no image is drawn.
            Box(
                modifier = Modifier
                    .width(130.dp)
                    .aspectRatio(1.3f)
                    .clip(MaterialTheme.shapes.medium)
                    .background(MeltaRiaTheme.colors.background.primarySubtle)
            ) {
                if (state.isAdvertisement) {
                    val advertisementLabelPosition = AdvertisementLabelPosition.Top

                    // zIndex 1 keeps the label above the image, which is drawn later in the same
                    // box.
                    AdvertisementLabel(
                        position = advertisementLabelPosition,
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .zIndex(1f)
                    )

                }
                // A blank image string skips both the image and the lock badge, so only the
                // background tile remains even for a locked item.
                if (state.image.isNotBlank()) {
                    // in inspection mode a bundled drawable replaces the remote image
                    val inspectionMode = LocalInspectionMode.current

                        Box {
                            if (isLocked) {
                                // The badge is declared before the image, but its zIndex of 1
                                // draws it on top.
                                Lock(
                                    modifier = Modifier
                                        .align(Alignment.TopEnd)
                                        .padding(10.dp)
                                        .zIndex(1f)
                                )
                            }
                            if (inspectionMode) {

                                Image(
                                    painter = painterResource(id = R.drawable.preparation_step),
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.Crop
                                )
                            } else {

                                // Coil loads the URL asynchronously, and Crop fills the 130 by 100
                                // tile without letterboxing.
                                AsyncImage(
                                    model = state.image,
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.Crop,
                                )

                            }
                    }
                }
            }
            
            Spacer(Modifier.width(10.dp))
            
            // weight(1f) gives the column whatever width remains after the 130dp image and the
            // 10dp spacer.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // A blank kicker drops both the overline and its 3dp spacer, so the title moves up
                // to the top.
                if (state.kicker.isNotBlank()) {
                    OverlineText(
                        text = state.kicker,
                        size = OverlineSize.XXS,
                        color = MeltaRiaTheme.colors.text.primary
                    )
                    Spacer(Modifier.height(3.dp))
                }
                HeadlineText(
                    text = state.title,
                    size = HeadlineSize.H6,
                )

                Spacer(Modifier.height(6.dp))

                RatingDisplay(
                    value = state.rating,
                    count = state.ratingCount,
                )

                Spacer(Modifier.height(6.dp))

                // The fixed 27dp height also sets the score icon's size through its fillMaxHeight.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(27.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Minutes are always shown and take a fixed 70dp, so the following entries
                    // line up across rows.
                    SublineText(
                        text = "${state.minutes} min.",
                        modifier = Modifier.width(70.dp)
                    )

                    // Calories appear only when positive; at zero the score shifts left into the
                    // freed 70dp slot.
                    if (state.kcal > 0) {
                        SublineText(
                            text = state.kcal.toString() + " kcal",
                            modifier = Modifier.width(70.dp)
                        )
                    }

                    // Zero counts as a valid score, while a negative value hides both the icon and
                    // the number.
                    if (state.score >= 0) {
                        AppleScoreImage(
                            score = state.score,
                            modifier = Modifier
                                .fillMaxHeight()
                        )
                        Spacer(Modifier.width(4.dp))
                        SublineText(
                            text = state.score.toString(),
                            modifier = Modifier
                        )
                    }

                }

            }

        }

       
    }
}

/**
 * The preview renders once per state from the provider, wrapped in the theme with 15dp padding
 * around the item.
 */
@Preview
@Composable
private fun RecipeListItemPreview(
    @PreviewParameter(RecipeListItemStateProvider::class) state: RecipeListItemUiState
) {
    MeltaRiaTheme(
        previewThemeColor
    ) {
        Box(modifier = Modifier.padding(15.dp)) {
            RecipeListItem(state)
        }
    }
}
