/*
 * Supplies the Picasso image loader to Dagger. get takes a Context and an OkHttp3Downloader from
 * their providers and hands both to APIModule's providePicasso. The static providePicasso lets the
 * graph skip the providers when it already holds both values.
 */
package at.privirio.meltaria.di.module;

import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APIModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttp3Downloader> downloaderProvider;

  public APIModule_ProvidePicassoFactory(Provider<Context> contextProvider,
      Provider<OkHttp3Downloader> downloaderProvider) {
    this.contextProvider = contextProvider;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public Picasso get() {
    // Each get queries both providers and calls the module method again. This factory keeps no
    // Picasso instance of its own.
    return providePicasso(contextProvider.get(), downloaderProvider.get());
  }

  public static APIModule_ProvidePicassoFactory create(Provider<Context> contextProvider,
      Provider<OkHttp3Downloader> downloaderProvider) {
    return new APIModule_ProvidePicassoFactory(contextProvider, downloaderProvider);
  }

  public static Picasso providePicasso(Context context, OkHttp3Downloader downloader) {
    // checkNotNullFromProvides turns a null returned by the module into an exception.
    return Preconditions.checkNotNullFromProvides(APIModule.INSTANCE.providePicasso(context, downloader));
  }
}
