/*
 * Forwards a wrapper's id list into the producer channel; send suspends until the channel accepts
 * it.
 */
package at.privirio.meltaria.data.repositories

import kotlinx.coroutines.channels.ProducerScope

class RecipeIdsSender(
    private val scope: ProducerScope<List<Int>>
) {
    suspend fun send(wrapper: MyCookbookRepositoryImpl.MyCookbookWrapper) {
        scope.send(wrapper.ids)
    }
}
