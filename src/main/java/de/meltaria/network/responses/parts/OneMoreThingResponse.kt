/*
 * Groups titled things under an id with an optional premium flag; each thing may carry an image,
 * an author and user-interface blocks.
 */
package de.meltaria.network.responses.parts

import de.meltaria.network.responses.UserInterfaceResponse

data class OneMoreThingResponse(
        val id: Int,
        val isPremium: Boolean? = null,
        val things: List<Thing>? = null
) {

    data class Thing(
            val title: String,
            val image: ImageResponse? = null,
            val author: AuthorResponse? = null,
            val blocks: List<UserInterfaceResponse.Block>? = null
    )
}
