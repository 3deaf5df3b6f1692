/*
 * Wraps the response's blocks unchanged into the domain UserInterface, with no conversion.
 */
package at.privirio.meltaria.mapping

import at.privirio.meltaria.domain.model.sdui.UserInterface

import de.meltaria.network.responses.UserInterfaceResponse

fun UserInterfaceResponse.toUserInterface(): UserInterface = UserInterface(
    blocks = blocks,
)
