/*
 * Starts the flavor and API providers when the owner is created, calling flavorProvider.init
 * before apiProvider.init.
 */
package at.privirio.meltaria.lifecycle

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import at.privirio.meltaria.data.ApiProvider
import at.privirio.meltaria.data.AppFlavorProvider
import javax.inject.Inject

class StartUpLifecycle
@Inject constructor(
    private val flavorProvider: AppFlavorProvider,
    private val apiProvider: ApiProvider
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        Log.d("Lifecycle", "StartUpLifecycle")
        // Both providers get the owner's lifecycleScope, so any coroutines they start in it end
        // when the owner is destroyed.
        flavorProvider.init(owner.lifecycleScope)
        apiProvider.init(owner.lifecycleScope)
    }
}
