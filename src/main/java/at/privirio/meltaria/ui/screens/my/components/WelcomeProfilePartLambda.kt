/*
 * Places a WelcomeProfilePart inside WallOfAThousandRecipesSurface, using a fixed sample name, a
 * count of 81 and 10 dp of padding.
 */
package at.privirio.meltaria.ui.screens.my.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.ui.components.layout.WallOfAThousandRecipesSurface

/**
 * The BoxScope receiver type is what lets this lambda be passed as the surface's content. Its
 * open-click handler does nothing.
 */
private val welcomeProfileBoxContent: @Composable BoxScope.() -> Unit = {
    WelcomeProfilePart(
        src = "",
        name = "Erika",
        count = 81,
        onClickOpen = { },
        modifier = Modifier.padding(10.dp)
    )
}

internal val welcomeProfileSurfaceLambda = @Composable {
    WallOfAThousandRecipesSurface(content = welcomeProfileBoxContent)
}
