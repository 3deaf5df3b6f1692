/*
 * Produces CurrentSearchFacetsUseCase objects through the no-argument constructor, so the factory
 * holds no state and create() returns one shared factory.
 */
package at.privirio.meltaria.domain.usecase.search;

import dagger.internal.Factory;

public final class CurrentSearchFacetsUseCase_Factory implements Factory<CurrentSearchFacetsUseCase> {
  @Override
  public CurrentSearchFacetsUseCase get() {
    return newInstance();
  }

  public static CurrentSearchFacetsUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentSearchFacetsUseCase newInstance() {
    return new CurrentSearchFacetsUseCase();
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays building the factory until create() first uses it, and the JVM runs
     * that class initialization only once.
     */
    private static final CurrentSearchFacetsUseCase_Factory INSTANCE = new CurrentSearchFacetsUseCase_Factory();
  }
}
