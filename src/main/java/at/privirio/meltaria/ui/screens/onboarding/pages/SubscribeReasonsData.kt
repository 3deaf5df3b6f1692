package at.privirio.meltaria.ui.screens.onboarding.pages

import androidx.annotation.DrawableRes

data class SubscribeReasonsData(
    @DrawableRes val image: Int,
    val kicker: String,
    val headline: String,
    val description: String,
)
