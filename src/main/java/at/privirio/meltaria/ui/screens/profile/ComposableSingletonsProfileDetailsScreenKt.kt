/*
 * Supplies two fixed composable pieces for the profile details screen. The first is a round edit
 * badge, wrapped with composableLambdaInstance under a fixed key and with tracking off. The second
 * is a RowScope lambda for the delete button: its label takes the row's leftover width through
 * weight(1f), and a 20dp delete icon sits after it. Both read colours from
 * LocalSemanticColors.current, so they must run inside a composition that provides that local.
 */
package at.privirio.meltaria.ui.screens.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.ButtonText
import at.privirio.meltaria.ui.theme.LocalSemanticColors
import at.privirio.meltaria.ui.theme.white

// Composable lambdas of the profile details screen, created once and shared.
object ComposableSingletonsProfileDetailsScreenKt {

    // Round edit badge shown on the profile picture.
    @Suppress("UNCHECKED_CAST")
    internal val `lambda-1`: @Composable () -> Unit = composableLambdaInstance(
        key = 969995288,
        tracked = false,
        block = @Composable {
            // Clip comes first in the chain, so both the fill and the ring are cut to the circle.
            // The border's drawing wraps the background's, which puts the 3dp white ring on top of
            // the tertiary fill around the edge of the 30dp badge.
            Box(
                modifier = Modifier
                    .size(30.dp)
                    .clip(CircleShape)
                    .border(
                        border = BorderStroke(
                            width = 3.dp,
                            color = white
                        ),
                        shape = CircleShape
                    )
                    .background(LocalSemanticColors.current.button.tertiaryDefaultFill),
                contentAlignment = Alignment.Center
            ) {
                // With centred alignment, the 18dp icon leaves (30 - 18) / 2 = 6dp on each side,
                // and the white ring covers 3dp of that. The null contentDescription makes
                // accessibility services skip the icon.
                Icon(
                    imageVector = Icons.Outlined.Edit,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = LocalSemanticColors.current.button.tertiaryText
                )
            }
        }
    ) as @Composable () -> Unit

    // Content of the delete button.
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        ButtonText(
            stringResource(id = R.string.profile_button_delete),
            Modifier.weight(1f)
        )
        Icon(
            painter = painterResource(id = R.drawable.icon_delete),
            contentDescription = null,
            modifier = Modifier.width(20.dp)
        )
    }
}
