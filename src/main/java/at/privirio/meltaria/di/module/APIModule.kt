/*
 * Singleton bindings that create one MeltariaApi and reuse its HTTP client for image loading. The
 * API instance feeds an OkHttp3Downloader, and that downloader is handed to the Picasso builder.
 * As a result, Picasso image requests go through the API's configured client.
 */
package at.privirio.meltaria.di.module

import android.content.Context
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.meltaria.api.MeltariaApi
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object APIModule {

    @Provides
    @Singleton
    fun provideApi() = MeltariaApi(false)

    @Provides
    @Singleton
    fun provideHttp3Downloader(api: MeltariaApi): OkHttp3Downloader {
        // Depends on provideApi's singleton, so the downloader and the API share one client.
        return OkHttp3Downloader(api.config.httpClient)
    }

    @Provides
    @Singleton
    fun providePicasso(@ApplicationContext context: Context, downloader: OkHttp3Downloader): Picasso {
        return Picasso.Builder(context)
            .downloader(downloader)
            .listener { picasso, uri, exception ->

            }.build()
    }
}
