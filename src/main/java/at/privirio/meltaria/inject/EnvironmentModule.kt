/*
 * Supplies app-wide singletons. The API and variant flavors come from string resources read
 * through the application context. A DispatcherProvider wraps the standard coroutine dispatchers,
 * and a single CoroutineScope is built on its default dispatcher.
 */
package at.privirio.meltaria.inject

import android.content.Context

import at.privirio.meltaria.R
import at.privirio.meltaria.data.DispatcherProvider
import at.privirio.meltaria.domain.model.AppFlavorApi
import at.privirio.meltaria.domain.model.AppFlavorVariant

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob

@Module
object EnvironmentModule {

    @Provides
    @Singleton
    fun provideApiFlavor(@ApplicationContext context: Context): AppFlavorApi {
        val flavorId = context.getString(R.string.config_flavor_api_id)

        // Only the exact, case-sensitive value "us" selects US, and any other value falls back to
        // DE.
        return if(flavorId == "us") AppFlavorApi.US else AppFlavorApi.DE
    }

    @Provides
    @Singleton
    fun provideVariantFlavor(@ApplicationContext context: Context): AppFlavorVariant {
        val flavorId = context.getString(R.string.config_flavor_variant_id)

        // Likewise, only the exact value "weightLoss" yields WeightLoss, and everything else
        // yields Default.
        return if(flavorId == "weightLoss") AppFlavorVariant.WeightLoss else AppFlavorVariant.Default
    }

    @Provides
    @Singleton
    fun provideDispatcherProvider(): DispatcherProvider {
        // Consumers that take dispatchers from this injected provider, instead of from Dispatchers
        // directly, can be handed a different provider without changing their code.
        return object : DispatcherProvider{
            override val default: CoroutineDispatcher = Dispatchers.Default

            override val io: CoroutineDispatcher = Dispatchers.IO

            override val main: MainCoroutineDispatcher = Dispatchers.Main

            override val unconfined: CoroutineDispatcher = Dispatchers.Unconfined

        }
    }

    /**
     * The SupervisorJob keeps one failing child from cancelling the scope and its siblings.
     * Nothing here cancels the scope, so it lives as long as the singleton component.
     */
    @Singleton
    @Provides
    fun providesCoroutineScope(dispatcherProvider: DispatcherProvider) =
        CoroutineScope(SupervisorJob() + dispatcherProvider.default)

}
