/*
 * Serves knowledge content as flows that pair a one-off network refresh with a watch on the
 * matching cache entry. Each flow launches the API call in a child coroutine and writes the result
 * to MeltaRiaCache. The flow then collects that same cache key, so callers get cached data first
 * and the fresh data once the write lands. The list flow only reports failures, while the per-id
 * flows wrap values in Request and share a local isLoading flag between the fetch coroutine and
 * the collector.
 */
package at.privirio.meltaria.data.repositories

import at.privirio.meltaria.data.ApiProvider
import at.privirio.meltaria.data.CacheKeys
import at.privirio.meltaria.data.Crashlytics
import at.privirio.meltaria.domain.model.Request
import at.privirio.meltaria.domain.model.knowledge.ExpertTip
import at.privirio.meltaria.domain.model.knowledge.Infographic
import at.privirio.meltaria.domain.model.knowledge.Knowledge
import at.privirio.meltaria.domain.model.knowledge.Smartbook
import at.privirio.meltaria.domain.model.knowledge.SmartbookTeaser
import at.privirio.meltaria.domain.model.knowledge.SmartbooksGroup
import at.privirio.meltaria.domain.repository.KnowledgeRepository
import at.privirio.meltaria.mapping.toModel
import at.privirio.meltaria.mapping.toModels
import de.meltaria.database.MeltaRiaCache
import de.meltaria.network.responses.parts.KnowledgeResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class KnowledgeRepositoryImpl @Inject constructor(
    private val apiProvider: ApiProvider,
    private val cache: MeltaRiaCache,
    private val crashlytics: Crashlytics
) : KnowledgeRepository {
    /**
     * Each collection starts its own fetch. The fetch is launched so the cache watch can begin at
     * once, because collectLatest suspends for as long as the cache flow runs.
     */
    override fun watchKnowledge(): Flow<List<Knowledge>> = channelFlow {
        launch {
            try {
                val knowledge = apiProvider.get().getKnowledge()
                cache.put("knowledge", KnowledgeWrapper(knowledge))
            } catch (e: Exception) {
                e.printStackTrace()
                crashlytics.reportHandledException(e)
            }
        }

        cache.watch("knowledge", KnowledgeWrapper::class.java).collectLatest { response ->
            val items = response?.lists?.mapNotNull { knowledgeResponse ->
                val title = knowledgeResponse.title
                val smartbooks = knowledgeResponse.smartbooks
                val infographics = knowledgeResponse.infographics
                val expertTips = knowledgeResponse.expertTips
                // The first non-null list decides the type, in the order smartbooks, infographics,
                // expert tips. An entry with both smartbooks and infographics becomes only
                // Knowledge.Smartbooks, and one with none of the three is dropped.
                when {
                    smartbooks != null -> Knowledge.Smartbooks(title, smartbooks.toModels())
                    infographics != null -> Knowledge.Infographics(title, infographics.map { it.toModel() })
                    expertTips != null -> Knowledge.ExpertTips(title, expertTips.map { it.toModel() })
                    else -> null
                }
            }
            // An empty or missing cache entry emits an empty list.
            send(items ?: emptyList())
        }
    }

    /**
     * This builds on watchKnowledge, so it triggers the same refresh. It keeps only the smartbook
     * lists and turns each item into a teaser.
     */
    override fun watchSmartbooks(): Flow<List<SmartbooksGroup>> = watchKnowledge().map { knowledge ->
        knowledge.filterIsInstance<Knowledge.Smartbooks>().map { smartbooks ->
            SmartbooksGroup(
                title = smartbooks.title,
                teasers = smartbooks.items.map { item ->
                    SmartbookTeaser(
                        id = item.id,
                        isPremium = item.isPremium,
                        kicker = item.kicker,
                        title = item.title,
                        text = item.text,
                        image = item.imageUrl,
                        backgroundColor = item.backgroundColor,
                        textColor = item.textColor,
                    )
                },
            )
        }
    }

    override fun watchSmartbook(id: Int): Flow<Request<Smartbook>> = channelFlow {
        // Cached values are reported as loading until the network refresh has finished
        var isLoading = true
        launch {
            try {
                val smartbook = apiProvider.get().getSmartbook(id).toModel()
                cache.put(CacheKeys.smartbook(id), smartbook)
            } catch (e: Exception) {
                send(Request.Error(e))
            } finally {
                // This is cleared after both success and failure. Cache emissions that arrive
                // afterwards become Success, or Error if the cache holds nothing.
                isLoading = false
            }
        }

        cache.watch(CacheKeys.smartbook(id), Smartbook::class.java).collectLatest { smartbook ->
            send(when {
                // While loading, a null cache value gives Loading(null), not an error.
                isLoading -> Request.Loading(smartbook)
                smartbook != null -> Request.Success(smartbook)
                else -> Request.Error(Exception("Could not load"))
            })
        }
    }

    /**
     * This uses the same loading scheme as watchSmartbook, keeping only the response's URL.
     */
    override fun watchInfographic(id: Int): Flow<Request<Infographic>> = channelFlow {
        var isLoading = true
        launch {
            try {
                val infographic = apiProvider.get().getInfographic(id).let { Infographic(it.url) }
                cache.put(CacheKeys.infographic(id), infographic)
            } catch (e: Exception) {
                send(Request.Error(e))
            } finally {
                isLoading = false
            }
        }

        cache.watch(CacheKeys.infographic(id), Infographic::class.java).collectLatest { infographic ->
            send(when {
                isLoading -> Request.Loading(infographic)
                infographic != null -> Request.Success(infographic)
                else -> Request.Error(Exception("Could not load"))
            })
        }
    }

    override fun watchExpertTip(id: Int): Flow<Request<ExpertTip>> = channelFlow {
        var isLoading = true
        launch {
            try {
                val expertTip = apiProvider.get().getExpertTip(id).toModel()
                cache.put(CacheKeys.expertTip(id), expertTip)
            } catch (e: Exception) {
                send(Request.Error(e))
            } finally {
                isLoading = false
            }
        }

        cache.watch(CacheKeys.expertTip(id), ExpertTip::class.java).collectLatest { expertTip ->
            send(when {
                isLoading -> Request.Loading(expertTip)
                expertTip != null -> Request.Success(expertTip)
                else -> Request.Error(Exception("Could not load"))
            })
        }
    }

    /**
     * The response list is wrapped so it can be cached and watched under one concrete class, since
     * cache.watch takes a Class.
     */
    data class KnowledgeWrapper(
        val lists: List<KnowledgeResponse>
    )
}
