/*
 * Follows the same load-once and dispose-on-destroy flow as CMPLifecycle. It logs each lifecycle
 * step, the load call and every AppFlavorProvider.api emission under the CMPTiming tag, as
 * milliseconds elapsed since this observer was constructed.
 */
package at.privirio.meltaria.lifecycle

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import at.privirio.meltaria.data.AppFlavorProvider
import at.privirio.meltaria.data.cmp.CMPController
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CMPLifecycleWithTiming
    @Inject
    constructor(
        private val controller: CMPController,
        private val appFlavorProvider: AppFlavorProvider
    ) : DefaultLifecycleObserver {

        private var isLoaded = false
        // Captured when the instance is built, so every logged figure is relative to construction;
        // for example, built at 1000 and onCreate at 1250 logs 250ms.
        private val startTime = System.currentTimeMillis()

        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
            Log.d("CMPTiming", "CMPLifecycle onCreate() called at ${System.currentTimeMillis() - startTime}ms")
            
            // lifecycleScope launches on the main immediate dispatcher, so when onCreate runs on
            // the main thread this block starts at once and sets isLoaded before any suspension,
            // ahead of any later onDestroy.
            owner.lifecycleScope.launch {
                Log.d("CMPTiming", "Starting immediate CMP initialization at ${System.currentTimeMillis() - startTime}ms")
                // Trigger CMP initialization
                if (!isLoaded) {
                    isLoaded = true
                    Log.d("CMPTiming", "Calling controller.load() at ${System.currentTimeMillis() - startTime}ms")
                    controller.load(owner.lifecycleScope)
                    // Logged once load returns; if load suspends, this shows when it resumed
                    // rather than when it was called.
                    Log.d("CMPTiming", "controller.load() completed at ${System.currentTimeMillis() - startTime}ms")
                }
            }
            owner.lifecycleScope.launch {
                appFlavorProvider.api.collectLatest {
                    Log.d("CMPTiming", "AppFlavorProvider.api emitted at ${System.currentTimeMillis() - startTime}ms")
                }
            }
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            Log.d("CMPTiming", "CMPLifecycle onResume() called at ${System.currentTimeMillis() - startTime}ms")
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            Log.d("CMPTiming", "CMPLifecycle onDestroy() called at ${System.currentTimeMillis() - startTime}ms")
            if (isLoaded) {
                controller.dispose()
            }
        }
    }
