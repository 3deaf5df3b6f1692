/*
 * Wraps network-response blocks as they are; with no argument the block list is empty.
 */
package at.privirio.meltaria.domain.model.sdui

import de.meltaria.network.responses.UserInterfaceResponse

data class UserInterface(val blocks: List<UserInterfaceResponse.Block> = emptyList())
