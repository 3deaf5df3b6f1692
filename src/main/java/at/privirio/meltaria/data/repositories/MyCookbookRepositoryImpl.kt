/*
 * Keeps the signed-in user's cookbook in a local cache keyed by email and exposes it as flows,
 * while suspend methods fetch from the network and write into that cache. The reading flows only
 * watch cache keys, so new data reaches them after an update method stores it. Update methods
 * return false when no user is signed in or when any exception is thrown, and they report the
 * exception. add and remove change the cache before calling the network, then refresh the overview
 * and id list through update(user).
 */
package at.privirio.meltaria.data.repositories

import at.privirio.meltaria.data.ApiProvider
import at.privirio.meltaria.data.CacheKeys
import at.privirio.meltaria.data.Crashlytics
import at.privirio.meltaria.data.DispatcherProvider
import at.privirio.meltaria.data.addRecipeToCookbook
import at.privirio.meltaria.data.removeRecipeFromCookbook
import at.privirio.meltaria.domain.model.CurrentUser
import at.privirio.meltaria.domain.model.cookbook.CookbookByCategoryResult
import at.privirio.meltaria.domain.model.cookbook.CookbookOverview
import at.privirio.meltaria.domain.model.cookbook.CookbookSearchResult
import at.privirio.meltaria.domain.repository.MyCookbookRepository
import at.privirio.meltaria.domain.repository.UserRepository
import at.privirio.meltaria.mapping.toModel
import de.meltaria.database.MeltaRiaCache
import de.meltaria.network.addToMyCookbook
import de.meltaria.network.removeFromMyCookbook
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

/**
 * apiProvider.get() is called again in each network method instead of being held in a field.
 */
class MyCookbookRepositoryImpl @Inject constructor(
    private val userRepository: UserRepository,
    internal val apiProvider: ApiProvider,
    internal val cache: MeltaRiaCache,
    private val dispatchers: DispatcherProvider,
    internal val crashlytics: Crashlytics
) : MyCookbookRepository {
    
    /**
     * Only a change of email passes, so a token refresh for the same user does not restart the
     * observers below. A sign-out passes as null, so the observers below empty their lists.
     */
    private val userFlow = userRepository.currentUser()
        .distinctUntilChangedBy { it?.email }
        .flowOn(dispatchers.io)
    
    init {
        userFlow.filterNotNull().onEach { currentUser ->
            withContext(dispatchers.io) {
                update(currentUser)
            }
        }.flowOn(dispatchers.io)
    }
    
    override fun recipeIds() = channelFlow {
        // Initial empty list 
        send(listOf<Int>())
        
        // collectLatest cancels the previous user's cache watch when the email changes, so one
        // account's ids never follow another's.
        userFlow.collectLatest { currentUser ->
            if (currentUser == null) { send(listOf()); return@collectLatest }
            // A missing wrapper, as before the first id fetch, is sent as an empty list.
            cache.watch(CacheKeys.myCookbookRecipeIds(currentUser.email), MyCookbookWrapper::class.java)
                .collect { wrapper -> send(wrapper?.ids ?: listOf()) }
        }
    }.flowOn(dispatchers.io)
    
    override suspend fun add(id: Int) = withContext(dispatchers.io) {
        val successful: Boolean
        
        // With no signed-in user, nothing is changed and false is returned.
        val user = userRepository.getCurrentUser() ?: run {
            return@withContext false
        }
            
        // The id enters the cache before the network call, so recipeIds observers see it at once.
        // withContext also waits for the launched refresh, so add returns only after update(user)
        // has finished both of its requests.
        try {
            // update cache
            cache.addRecipeToCookbook(user.email, id)
            
            // update network
            successful = apiProvider.get().addToMyCookbook(user.token, id).success
            
            // try to refresh lists
            launch { update(user) }
            
        } catch (e: Exception) {
            // Only a thrown exception reverts the cache. A reply whose success is false keeps the
            // cached id and returns false.
            e.printStackTrace()
            
            // revert cache
            cache.removeRecipeFromCookbook(user.email, id)
            
            crashlytics.reportHandledException(e)
            return@withContext false
        }
        
        return@withContext successful
    }
    
    /**
     * Works like add in reverse: the id leaves the cache first and is put back only if the network
     * call throws.
     */
    override suspend fun remove(id: Int) = withContext(dispatchers.io) {
        val successful: Boolean
        
        val user = userRepository.getCurrentUser() ?: run {
            return@withContext false
        }
        
        try {
            // update cache
            cache.removeRecipeFromCookbook(user.email, id)
            
            // update network
            successful = apiProvider.get().removeFromMyCookbook(user.token, id).success
            
            // try to refresh lists
            launch { update(user) }
            
        } catch (e: Exception) {
            e.printStackTrace()
            
            // revert cache
            cache.addRecipeToCookbook(user.email, id)
            
            crashlytics.reportHandledException(e)
            return@withContext false
        }
        
        return@withContext successful
    }
    
    override fun overview() = channelFlow {
        // Initial empty
        send(CookbookOverview())
        
        // A sign-out sends an empty overview, while a new user's watch replaces the old one.
        userFlow.collectLatest { currentUser ->
            if (currentUser == null) { send(CookbookOverview()); return@collectLatest }
            // filterNotNull keeps the previous overview on screen until the cache holds one for
            // this key, instead of sending a blank on a missing entry.
            cache.watch(CacheKeys.myCookbookOverview(currentUser.email), CookbookOverview::class.java)
                .filterNotNull()
                .collect { send(it) }
        }
        
    }.flowOn(dispatchers.io)
    
    override suspend fun updateOverview() = withContext(dispatchers.io) {
        val user = userRepository.getCurrentUser() ?: return@withContext false 
        
        try {
            val network = apiProvider.get()
            val cookbook = network.getMyCookbookOverview(user.token)
            
            val key = CacheKeys.myCookbookOverview(user.email)
            val item = cookbook.toModel()
            
            // Storing under the email key makes every overview() collector for this user emit the
            // new value.
            cache.put(key, item)
        } catch (e: Exception) {
            e.printStackTrace()
            crashlytics.reportHandledException(e)
            return@withContext false
        }
        
        return@withContext true
    }
    
    override fun search(query: String) = channelFlow {
        // Initial empty
        send(CookbookSearchResult())
        
        userFlow.collectLatest { currentUser ->
            if (currentUser == null) { send(CookbookSearchResult()); return@collectLatest }
            // The key holds only the email and the query, not sortBy. A later updateSearch for the
            // same query with another sort overwrites the earlier result.
            cache.watch(CacheKeys.myCookbookSearch(currentUser.email, query), CookbookSearchResult::class.java)
                .filterNotNull()
                .collect { send(it) }
        }
        
    }.flowOn(dispatchers.io)
    
    override suspend fun updateSearch(
        query: String, sortBy: String?
    ) = withContext(dispatchers.io) {
        
        val user = userRepository.getCurrentUser() ?: return@withContext false
        
        val key = CacheKeys.myCookbookSearch(user.email, query)
        
        try {
            val network = apiProvider.get()
            // For example, sortBy "added_on" asks for DESC, while any other value, null included,
            // asks for ASC.
            val order = if (sortBy == "added_on") "DESC" else "ASC"
            
            val result = network.searchRecipesInMyCookbook(user.token, query, sortBy, order)
            
            // A null sortBy in the reply is stored as an empty string.
            val item = CookbookSearchResult(
                count = result.count,
                items = result.recipes.map { it.toModel() },
                sortBy = result.sortBy ?: ""
            )
            
            cache.put(key, item)
        } catch (e: Exception) {
            e.printStackTrace()
            crashlytics.reportHandledException(e)
            return@withContext false
        }
        
        return@withContext true
    }
    
    /**
     * This flow sends no initial value, and it drops a sign-out, so collectors keep the last
     * category result. flatMapLatest still moves the watch over when a different user signs in.
     */
    override fun byCategory(id: String) = userFlow
        .filterNotNull()
        .flatMapLatest { currentUser ->
            cache.watch(CacheKeys.myCookbookByCategory(currentUser.email, id), CookbookByCategoryResult::class.java)
                .filterNotNull()
        }
        .flowOn(dispatchers.io)
    
    override suspend fun updateByCategory(id: String) = withContext(dispatchers.io) {
        val user = userRepository.getCurrentUser() ?: return@withContext false 
        
        val key = CacheKeys.myCookbookByCategory(user.email, id)
        
        try {
            val network = apiProvider.get()
            // A non-numeric id throws NumberFormatException here, which the catch turns into
            // false.
            val categoryResult = network.getMyCookbookByCategory(user.token, id.toInt())
            
            val item = CookbookByCategoryResult(
                categoryResult.title,
                categoryResult.count,
                categoryResult.recipes.map { it.toModel() }
            )
            
            cache.put(key, item)
        } catch (e: Exception) {
            e.printStackTrace()
            crashlytics.reportHandledException(e)
            return@withContext false
        }
        
        return@withContext true
    }
    
    override suspend fun update() {
        withContext(dispatchers.io) {
            // With no signed-in user, this returns without fetching anything.
            val user = userRepository.getCurrentUser() ?: return@withContext
            
            update(user)
        }
    }
    
    /**
     * Both requests run at the same time as children. withContext waits for both to finish, so the
     * returned Job is that of the id request and is already complete.
     */
    internal suspend fun update(user: CurrentUser): Job = withContext(dispatchers.io) {
        launch { updateOverview() }
        launch {
            try {
                // A failed id fetch leaves the cached list as it was and does not stop the
                // overview request.
                val ids = apiProvider.get().getMyCookbookIds(user.token)
                cache.put(CacheKeys.myCookbookRecipeIds(user.email), MyCookbookWrapper(ids))
            } catch (e: Exception) {
                e.printStackTrace()
                crashlytics.reportHandledException(e)
            }
        }
    }
    
    /**
     * Wraps the id list so it can be stored and watched under one cache key by class type.
     */
    data class MyCookbookWrapper(val ids: List<Int>)
}
