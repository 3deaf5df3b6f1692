/*
 * Builds NotificationsLifecycle objects from an Android Context, a NotificationsRepository and an
 * AppFlavorProvider. The constructor stores one provider for each, get() resolves all three and
 * hands them to newInstance, and create is a static alternative to the constructor.
 */
package at.privirio.meltaria.lifecycle;

import android.content.Context;

import at.privirio.meltaria.data.AppFlavorProvider;
import at.privirio.meltaria.domain.repository.NotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsLifecycle_Factory implements Factory<NotificationsLifecycle> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationsRepository> repoProvider;

  private final Provider<AppFlavorProvider> getFlavorProvider;

  public NotificationsLifecycle_Factory(Provider<Context> contextProvider,
      Provider<NotificationsRepository> repoProvider,
      Provider<AppFlavorProvider> getFlavorProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.getFlavorProvider = getFlavorProvider;
  }

  @Override
  public NotificationsLifecycle get() {
    // The Context is whatever the context provider supplies at call time, since this factory does
    // not choose between kinds of Context. Each call constructs a new NotificationsLifecycle.
    return newInstance(contextProvider.get(), repoProvider.get(), getFlavorProvider.get());
  }

  public static NotificationsLifecycle_Factory create(Provider<Context> contextProvider,
      Provider<NotificationsRepository> repoProvider,
      Provider<AppFlavorProvider> getFlavorProvider) {
    return new NotificationsLifecycle_Factory(contextProvider, repoProvider, getFlavorProvider);
  }

  public static NotificationsLifecycle newInstance(Context context,
      NotificationsRepository repository, AppFlavorProvider appFlavorProvider) {
    return new NotificationsLifecycle(context, repository, appFlavorProvider);
  }
}
