package at.privirio.meltaria.domain.usecase

import at.privirio.meltaria.data.AppFlavorProvider
import at.privirio.meltaria.domain.model.MeltaRiaUrls
import at.privirio.meltaria.ui.utils.stateInDefault

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class GetMeltaRiaUrlsUseCase @Inject constructor(
    private val appFlavorProvider: AppFlavorProvider
) {
    /**
     * MeltaRiaUrlsDE is passed as the default, so callers read it until appFlavorProvider.urls
     * supplies a value.
     */
    operator fun invoke(coroutineScope: CoroutineScope): StateFlow<MeltaRiaUrls> {
        return appFlavorProvider.urls.stateInDefault(
            scope = coroutineScope,
            initialValue = MeltaRiaUrls.MeltaRiaUrlsDE()
        )
    }
}
