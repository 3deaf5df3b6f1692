/*
 * Creates one database cache and one shopping list manager per app component. Each wraps the
 * application context in its own config object before construction.
 */
package at.privirio.meltaria.inject

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import de.meltaria.database.MeltaRiaCache
import de.meltaria.database.ShoppingListManager
import de.meltaria.database.config.ContextCacheConfig
import de.meltaria.database.config.ContextUserContextConfig

import javax.inject.Singleton

@Module
object LayersModule {

    @Provides
    @Singleton
    fun provideCache(@ApplicationContext context: Context): MeltaRiaCache {
        return MeltaRiaCache(ContextCacheConfig(context))
    }

    /**
     * Uses a different config wrapper from the cache, even though both receive the same
     * application context.
     */
    @Provides
    @Singleton
    fun provideShoppingListManager(@ApplicationContext context: Context): ShoppingListManager {
        return ShoppingListManager(ContextUserContextConfig(context))
    }

}
