/*
 * Renders one server-described block element by picking the composable that draws it from the
 * element's type string. The whole element goes unchanged to the matching element composable,
 * which reads whatever fields it needs; this function adds no layout, state or modifiers of its
 * own.
 */
package at.privirio.meltaria.ui.components.sdui

import androidx.compose.runtime.Composable
import at.privirio.meltaria.ui.components.sdui.elements.ServerBulletPointElement
import at.privirio.meltaria.ui.components.sdui.elements.ServerButtonElement
import at.privirio.meltaria.ui.components.sdui.elements.ServerEnumerationElement
import at.privirio.meltaria.ui.components.sdui.elements.ServerExpertTipElement
import at.privirio.meltaria.ui.components.sdui.elements.ServerImageElement
import at.privirio.meltaria.ui.components.sdui.elements.ServerIngredientElement
import at.privirio.meltaria.ui.components.sdui.elements.ServerNewsletterElement
import at.privirio.meltaria.ui.components.sdui.elements.ServerPremiumPartnerElement
import at.privirio.meltaria.ui.components.sdui.elements.ServerRecipeElement
import at.privirio.meltaria.ui.components.sdui.elements.ServerSmartbookElement
import at.privirio.meltaria.ui.components.sdui.elements.ServerSpacingElement
import at.privirio.meltaria.ui.components.sdui.elements.ServerTextElement
import at.privirio.meltaria.ui.components.sdui.elements.ServerVideoElement
import at.privirio.meltaria.ui.components.sdui.elements.ServerVideoSliderElement
import at.privirio.meltaria.ui.components.sdui.elements.ServerSeparatorElement
import de.meltaria.network.responses.UserInterfaceResponse

/**
 * Type matching is exact, case-sensitive string equality, so for example "Button" or
 * "video_slider" match no branch, while "videoSlider" selects the slider.
 */
@Composable
fun ServerElement(element: UserInterfaceResponse.BlockElement) {
    // This `when` is a statement with no else branch, so an unlisted or misspelled type emits no
    // UI and raises no error. Supporting a new element type needs a new branch here.
    when (element.type) {
        "button" -> ServerButtonElement(element)
        "bulletPoint" -> ServerBulletPointElement(element)
        "enumeration" -> ServerEnumerationElement(element)
        "expertTip" -> ServerExpertTipElement(element)
        "image" -> ServerImageElement(element)
        "ingredient" -> ServerIngredientElement(element)
        "newsletter" -> ServerNewsletterElement(element)
        "premiumPartner" -> ServerPremiumPartnerElement(element)
        "recipe" -> ServerRecipeElement(element)
        "separator" -> ServerSeparatorElement(element)
        "smartbook" -> ServerSmartbookElement(element)
        "spacing" -> ServerSpacingElement(element)
        "text" -> ServerTextElement(element)
        "video" -> ServerVideoElement(element)
        "videoSlider" -> ServerVideoSliderElement(element)
    }
}
