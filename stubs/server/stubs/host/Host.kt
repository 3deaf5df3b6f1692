package stubs.host

import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import at.privirio.meltaria.data.ApiProvider
import stubs.server.StubServer

/**
 * Stand-in for the host's part in starting the app under Robolectric: starts the backend stand-in,
 * points the app's API setting at it, and creates the manifest's content providers, which Android
 * creates when the app's process starts and Robolectric does not.
 */
object Host {
    fun start(): StubServer {
        val server = StubServer.start()
        System.setProperty(ApiProvider.BASE_URL_PROPERTY, server.baseUrl())
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
            ?.sortedByDescending { it.initOrder }
            ?.forEach { info ->
                (Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(app, info)
            }
        return server
    }
}
