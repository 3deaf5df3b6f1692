/*
 * Holds a partner's name together with its logo image.
 */
package at.privirio.meltaria.domain.model.recipe

data class PartnerInfo(
    val logo: Image,
    val name: String
)
