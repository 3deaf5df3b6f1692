/*
 * Supplies Picasso's OkHttp3Downloader to Dagger by passing the MeltariaApi from its provider to
 * APIModule's provideHttp3Downloader. That module method decides how the downloader is built.
 */
package at.privirio.meltaria.di.module;

import com.squareup.picasso.OkHttp3Downloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltaria.api.MeltariaApi;

import javax.inject.Provider;

public final class APIModule_ProvideHttp3DownloaderFactory implements Factory<OkHttp3Downloader> {
  private final Provider<MeltariaApi> apiProvider;

  public APIModule_ProvideHttp3DownloaderFactory(Provider<MeltariaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OkHttp3Downloader get() {
    return provideHttp3Downloader(apiProvider.get());
  }

  public static APIModule_ProvideHttp3DownloaderFactory create(
      Provider<MeltariaApi> apiProvider) {
    return new APIModule_ProvideHttp3DownloaderFactory(apiProvider);
  }

  public static OkHttp3Downloader provideHttp3Downloader(MeltariaApi api) {
    // A null result from the module method makes checkNotNullFromProvides throw, so null never
    // enters the graph.
    return Preconditions.checkNotNullFromProvides(APIModule.INSTANCE.provideHttp3Downloader(api));
  }
}
