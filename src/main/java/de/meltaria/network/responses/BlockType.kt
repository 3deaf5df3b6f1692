package de.meltaria.network.responses

/**
 * Block types as the server sends them in UserInterfaceResponse.Block.type, which stays a plain
 * string so that unknown types still parse.
 */
object BlockType {
    const val EXPERT_TIPS = "expertTip"
}
