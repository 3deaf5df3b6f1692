/*
 * Supplies the Application held by a BaseModule: get delegates to the static providesApplication,
 * which asks the module for it and passes the result through
 * Preconditions.checkNotNullFromProvides.
 */
package at.privirio.meltaria.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModule_ProvidesApplicationFactory implements Factory<Application> {
  private final BaseModule module;

  public BaseModule_ProvidesApplicationFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return providesApplication(module);
  }

  public static BaseModule_ProvidesApplicationFactory create(BaseModule module) {
    return new BaseModule_ProvidesApplicationFactory(module);
  }

  public static Application providesApplication(BaseModule instance) {
    // A null from the module throws a NullPointerException here instead of being handed to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providesApplication());
  }
}
