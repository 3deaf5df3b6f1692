/*
 * Ties CMPController's loading and disposal to a LifecycleOwner. On create, it launches load in
 * the owner's lifecycleScope, passes that scope on, and starts collecting AppFlavorProvider.api.
 * On destroy, it disposes the controller only if load was started.
 */
package at.privirio.meltaria.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import at.privirio.meltaria.data.AppFlavorProvider
import at.privirio.meltaria.data.cmp.CMPController
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CMPLifecycle
    @Inject
    constructor(
        private val controller: CMPController,
        private val appFlavorProvider: AppFlavorProvider
    ) : DefaultLifecycleObserver {

        // Set on the first onCreate and never cleared, so a second onCreate on the same instance
        // does not load again, and onDestroy disposes only once a load was triggered.
        private var isLoaded = false

        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
            owner.lifecycleScope.launch {
                // Trigger CMP initialization
                if (!isLoaded) {
                    isLoaded = true
                    controller.load(owner.lifecycleScope)
                }
            }
            owner.lifecycleScope.launch {
                appFlavorProvider.api.collectLatest {
                }
            }
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            if (isLoaded) {
                controller.dispose()
            }
        }
    }
