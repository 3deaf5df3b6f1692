package at.privirio.meltaria.ui.screens.my.components

import androidx.compose.runtime.Composable

import at.privirio.meltaria.ui.components.layout.WallOfAThousandRecipesSurface

/**
 * Same surface as the profile variant, filled with WelcomeLoginPartLambda1.content.
 */
internal val welcomeLoginSurfaceLambda = @Composable {
    WallOfAThousandRecipesSurface(content = WelcomeLoginPartLambda1.content)
}
