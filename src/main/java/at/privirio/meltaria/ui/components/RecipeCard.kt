package at.privirio.meltaria.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.recipe.Rating
import at.privirio.meltaria.mapping.toModel
import at.privirio.meltaria.ui.composition.LocalEatNavigationController
import at.privirio.meltaria.ui.previews.PreviewScreenSizes
import at.privirio.meltaria.ui.previews.mockRecipe
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorGray900
import at.privirio.meltaria.ui.theme.colorYellow600
import at.privirio.meltaria.ui.theme.LocalSemanticColors
import at.privirio.meltaria.ui.theme.white

import coil.compose.AsyncImage

import kotlin.math.roundToInt

/**
 * Each overlay appears only when its input asks for it: isAdvertisement, isLocked, a ranking above
 * zero, a non-null onFavoriteClick or a non-null partner. Calories show only when kcal > 0, and
 * the health score when healthScore >= 0, so a negative score hides it. With maxHeight true the
 * card fills the height it is given and the time/calorie row is pushed to the bottom.
 */
@Composable
fun RecipeCard(
  kicker: String,
  image: String,
  title: String,
  rating: Rating,
  preparationTimeInMinutes: Int,
  kcal: Int,
  healthScore: Int,
  modifier: Modifier = Modifier,
  imageAspectRatio: Float? = null,
  ranking: Int? = null,
  isAdvertisement: Boolean = false,
  isLocked: Boolean = false,
  onClick: () -> Unit = {},
  isFavorite: Boolean = false,
  onFavoriteClick: (() -> Unit)? = null,
  partner: RecipeCardPartnerUiState? = null,
  maxHeight: Boolean = false
) {
  // The caller's modifier goes on this outer Box, so sizes passed in constrain the whole card,
  // shadow included.
  Box(
    modifier = modifier
  ) {
    // Locked recipes route the click to the premium lock handler
    val onPremiumLockClick =
      if (isLocked)
        // A locked card therefore never calls onClick. The favorite button keeps its own handler
        // either way.
        LocalEatNavigationController.current.onPremiumLockClick else
          onClick

    // Shadow comes before clip so it is drawn outside the rounded shape. Clip comes before
    // background and clickable so the white fill and the ripple stay inside it.
    Box(
      modifier = Modifier
        .shadow(
          1.dp,
          MaterialTheme.shapes.medium
        )
        .clip(MaterialTheme.shapes.medium)
        .background(white)
        .clickable(onClick = onPremiumLockClick)
        .then(
          if (maxHeight) Modifier.fillMaxHeight()
          else Modifier
        )
    ) {
      Column {
        Box {
          // Without imageAspectRatio the height follows the loaded image. The subtle background
          // fills the area while nothing is drawn there.
          AsyncImage(
            image,
            null,
            modifier = Modifier
              .fillMaxWidth()
              .then(
                imageAspectRatio?.let {
                  Modifier.aspectRatio(it)
                } ?: Modifier
              )
              .background(
                MeltaRiaTheme.colors.background.primarySubtle
              )
          )

          if (isAdvertisement) AdvertisementLabel(
            Modifier.align(
              Alignment.TopCenter
            ),
            position =
            AdvertisementLabelPosition.Top
          )

          // Read once here so the partner branch further down can choose its placeholder.
          val isInspectionMode = LocalInspectionMode.current

          if (isLocked)
            Lock(
              Modifier
                .align(Alignment.TopEnd)
                .padding(15.dp)
            )

          // takeIf drops zero and negative rankings. For example, ranking = 4 shows only the
          // formatted "4" badge, and ranking = 1 also gets the trophy.
          ranking?.takeIf { it > 0 }?.let {
            Row(
              modifier = Modifier
                .align(Alignment.BottomStart)
                .background(
                  LocalSemanticColors.current.badge.rakingIconFill
                )
                .padding(
                  horizontal = 15.dp,
                  vertical = 6.5.dp
                ),
              verticalAlignment =
              Alignment.CenterVertically
            ) {
              // Only first place gets the trophy icon and the 10dp gap before the text.
              if (it == 1) {
                Icon(
                  painterResource(R.drawable.ic_trophy),
                  null,
                  modifier = Modifier.size(17.dp),
                  tint = colorYellow600
                )
                Spacer(
                  modifier = Modifier.width(10.dp)
                )
              }
              OverlineText(
                stringResource(
                  R.string.recipe_card_ranking,
                  it
                ),
                OverlineSize.XXS,
                color = white
              )
            }
          }

          // Offset moves the 30dp button 15dp left and 15dp down from the top-end corner without
          // changing layout. The lock above is also aligned TopEnd, so with both enabled they
          // share that corner.
          onFavoriteClick?.let {
            FloatingActionButton(
              onClick = it,
              modifier = Modifier
                .size(30.dp)
                .align(Alignment.TopEnd)
                .offset(
                  (-15).dp,
                  15.dp
                ),
              shape = CircleShape,
              containerColor = white
            ) {
              // Icon shape and tint both follow isFavorite: filled with the active color, outlined
              // with the default color.
              val icon =
                if (isFavorite)
                  R.drawable.ic_favorite
                else
                  R.drawable.ic_favorite_outlined

              val tint =
                if (isFavorite)
                  MeltaRiaTheme.colors.button.likeIconActiveFill
                else
                  MeltaRiaTheme.colors.button.likeIconDefaultFill

              Icon(
                painterResource(icon),
                null,
                modifier = Modifier.size(17.dp),
                tint = tint
              )
            }
          }

          // Aligned bottom-start like the ranking badge. It is declared later, so it draws above
          // the badge when both are present.
          partner?.let {
            Box(
              modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(15.dp)
            ) {
              // In previews a plain 55x50 box takes the logo's place, so it.src is never loaded
              // there.
              if (isInspectionMode) {
                Box(
                  modifier = Modifier
                    .size(
                      55.dp,
                      50.dp
                    )
                    .background(
                      MeltaRiaTheme.colors.background.primary
                    )
                )
              } else {
                // The partner name doubles as the logo's content description.
                AsyncImage(
                  it.src,
                  it.name,
                  modifier = Modifier.size(
                    55.dp,
                    50.dp
                  )
                )
              }
            }
          }
        }

        Column(
          modifier = Modifier
            .fillMaxWidth()
            .padding(
              start = 15.dp,
              top = 18.dp,
              end = 15.dp,
              bottom = 25.dp
            )
        ) {
          OverlineText(
            kicker,
            OverlineSize.XXS,
            color = MeltaRiaTheme.colors.text.primary
          )

          Spacer(
            modifier = Modifier.height(5.dp)
          )

          HeadlineText(title, HeadlineSize.H5, color = colorGray900)

          Spacer(
            modifier = Modifier.height(12.dp)
          )

          // Kotlin's roundToInt rounds half up: an average of 4.5 shows 5 and 4.4 shows 4. It
          // throws IllegalArgumentException on NaN.
          Row {
            RatingDisplay(
              rating.average.roundToInt(),
              count = rating.count
            )
          }

          Spacer(
            modifier = Modifier.height(
              13.dp
            )
          )

          // The weighted spacer takes all leftover height, but only when the card was made to fill
          // height. Otherwise the column wraps its content.
          if (maxHeight) {
            Spacer(
              modifier = Modifier.weight(1f)
            )
          }

          // Bottom alignment lines up the outer groups by their lower edges. Combined with the
          // score image's downward offset, this sets where the score sits relative to the text.
          Row(
            verticalAlignment = Alignment.Bottom
          ) {
            Row(
              verticalAlignment = Alignment.CenterVertically
            ) {
              Icon(
                painterResource(R.drawable.ic_time),
                stringResource(
                  R.string.recipe_card_prepartion_time_icon_description
                ),
                modifier = Modifier.size(15.dp),
                tint = colorGray900
              )

              Spacer(
                modifier = Modifier.width(6.5.dp)
              )

              // The unit suffix is a literal, unlike the calorie text, which comes from a string
              // resource.
              Text(
                text =
                "$preparationTimeInMinutes min.",
                color = colorGray900,
                style = MeltaRiaTheme.typography.xs.regular
              )
            }

            Spacer(
              modifier = Modifier.width(17.5.dp)
            )

            // The trailing 14dp spacer sits inside this branch, so hiding calories removes its gap
            // too.
            if (kcal > 0) {
              Row(
                verticalAlignment = Alignment.CenterVertically
              ) {
                Icon(
                  painterResource(R.drawable.ic_bars),
                  null,
                  modifier = Modifier.size(15.dp),
                  tint = colorGray900
                )

                Spacer(
                  modifier = Modifier.width(6.5.dp)
                )

                Text(
                  text = stringResource(
                    R.string.recipe_card_calories,
                    kcal
                  ),
                  color = colorGray900,
                  style = MeltaRiaTheme.typography.xs.regular
                )
              }

              Spacer(
                modifier = Modifier.width(14.dp)
              )
            }

            // A score of 0 is still shown. The 5dp y-offset lowers the image visually without
            // changing how the row measures it.
            if (healthScore >= 0) {
              AppleScoreImage(
                healthScore,
                modifier = Modifier
                  .size(30.dp)
                  .offset(
                    y = 5.dp
                  )
              )
              Spacer(
                modifier = Modifier.width(6.5.dp)
              )
              Text(
                text = healthScore.toString(),
                color = colorGray900,
                style = MeltaRiaTheme.typography.xs.regular
              )
            }
          }
        }
      }
    }
  }
}

/**
 * Previews the locked state with a favorite button on a fixed 252x252 card, so the lock and heart
 * overlap in the same corner.
 */
@PreviewScreenSizes
@Composable
private fun RecipeCardPreview() {
  MeltaRiaTheme {
    RecipeCard(
      "Kicker",
      mockRecipe.image,
      mockRecipe.title,
      mockRecipe.rating.toModel(),
      mockRecipe.preparationTimeInMinutes,
      mockRecipe.calories,
      mockRecipe.healthScore,
      Modifier
        .width(252.dp)
        .height(252.dp),
      isLocked = true,
      onFavoriteClick = {}
    )
  }
}

/**
 * Ranking 4 exercises the badge without the first-place trophy.
 */
@PreviewScreenSizes
@Composable
private fun RecipeCardWithRankingPreview() {
  MeltaRiaTheme {
    RecipeCard(
      "Kicker",
      mockRecipe.image,
      mockRecipe.title,
      mockRecipe.rating.toModel(),
      mockRecipe.preparationTimeInMinutes,
      mockRecipe.calories,
      mockRecipe.healthScore,
      Modifier
        .width(252.dp)
        .height(252.dp),
      ranking = 4,
      isLocked = true,
      onFavoriteClick = {}
    )
  }
}

/**
 * combinedClickable needs the ExperimentalFoundationApi opt-in. A long press plays the LongPress
 * haptic before calling onLongClick, and a tap goes straight to onClick.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RecipeCompactCard(
  image: String,
  title: String,
  modifier: Modifier = Modifier,
  onClick: () -> Unit = {},
  onLongClick: () -> Unit = {},
  contextMenu: @Composable () -> Unit = {}
) {
  val hapticFeedback = LocalHapticFeedback.current

  Box(
    modifier =
      modifier
        .combinedClickable(
          onLongClickLabel = "Open context menu",
          onLongClick = {
            hapticFeedback.performHapticFeedback(
              HapticFeedbackType.LongPress
            )
            onLongClick()
          },
          onClick = onClick
        )
  ) {
    Box(
      modifier = Modifier
        .shadow(
          1.dp,
          MaterialTheme.shapes.medium
        )
        .clip(MaterialTheme.shapes.medium)
        .background(white)
    ) {
      Column(
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // Previews use a bundled drawable instead of fetching the image URL.
        if (LocalInspectionMode.current) {
          Image(
            painterResource(R.drawable.preparation_step),
            null,
            Modifier
              .aspectRatio(
                3f / 2f,
                matchHeightConstraintsFirst = false
              )
              .fillMaxWidth(),
            contentScale = ContentScale.Crop
          )
        } else {
          AsyncImage(
            image,
            null,
            Modifier
              .aspectRatio(
                3f / 2f,
                matchHeightConstraintsFirst = false
              )
              .fillMaxWidth(),
            contentScale = ContentScale.Crop
          )
        }

        // No maxLines is set, so long titles wrap and make the card taller.
        Text(
          text = title,
          style = MeltaRiaTheme
            .typography
            .sm
            .medium,
          modifier = Modifier
            .fillMaxWidth()
            .padding(
              start = 15.dp,
              top = 8.dp,
              end = 15.dp,
              bottom = 11.dp
            ),
          textAlign = TextAlign.Center
        )
      }
    }

    // Composed last inside the outer Box, so whatever the menu draws sits above the card and
    // shares its bounds.
    contextMenu()
  }
}

/**
 * The card is forced to 252x252. The 168dp image and the padded title must fit within that height.
 */
@PreviewScreenSizes
@Composable
private fun RecipeCompactCardPreview() {
  MeltaRiaTheme {
    RecipeCompactCard(
      mockRecipe.image,
      mockRecipe.title,
      Modifier
        .width(252.dp)
        .height(252.dp),
    )
  }
}
