package at.privirio.meltaria.data.repositories

import androidx.test.core.app.ApplicationProvider
import at.privirio.meltaria.MeltaRiaApplication
import at.privirio.meltaria.data.ApiProvider
import at.privirio.meltaria.data.AppFlavorProvider
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * An object as the app's Hilt component builds it: a provider field's instance (e.g. "apiProvider")
 * or what a factory method of the component returns (e.g. "searchRepositoryImpl").
 */
internal inline fun <reified T> fromAppComponent(name: String): T {
    val component = ApplicationProvider.getApplicationContext<MeltaRiaApplication>().generatedComponent()
    val type = component.javaClass
    val value = type.declaredFields.firstOrNull { it.name == name }
        ?.let { (it.apply { isAccessible = true }.get(component) as Provider<*>).get() }
        ?: type.getDeclaredMethod(name).apply { isAccessible = true }.invoke(component)
    return value as T
}

/** Starts the flavor and API providers as the app's start (StartUpLifecycle) does; Host.start points the API at the stub. */
internal fun CoroutineScope.initApi() {
    fromAppComponent<AppFlavorProvider>("appFlavorProvider").init(this)
    fromAppComponent<ApiProvider>("apiProvider").init(this)
}
