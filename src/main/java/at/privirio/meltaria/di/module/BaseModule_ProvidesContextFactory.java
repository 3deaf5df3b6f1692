/*
 * Supplies a Context to Dagger by passing a Context from its provider through BaseModule's
 * providesContext. The module therefore decides which Context the rest of the graph receives.
 */
package at.privirio.meltaria.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvidesContextFactory implements Factory<Context> {
  private final Provider<Context> contextProvider;

  public BaseModule_ProvidesContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return providesContext(contextProvider.get());
  }

  public static BaseModule_ProvidesContextFactory create(Provider<Context> contextProvider) {
    return new BaseModule_ProvidesContextFactory(contextProvider);
  }

  public static Context providesContext(Context context) {
    // checkNotNullFromProvides rejects a null return with an exception.
    return Preconditions.checkNotNullFromProvides(BaseModule.INSTANCE.providesContext(context));
  }
}
