/*
 * Implements the PlanerListViewModelFactory interface by forwarding the caller's start Date to
 * PlanerListViewModel_Factory, which adds the repository. Both static methods wrap one new adapter
 * in an InstanceFactory, so every lookup through the returned provider yields that same adapter.
 * They differ only in the Provider type they return.
 */
package at.privirio.meltaria.ui.screens.my.planner;

import dagger.internal.InstanceFactory;

import java.util.Date;

import javax.inject.Provider;

public final class PlanerListViewModel_PlanerListViewModelFactory_Impl implements PlanerListViewModel.PlanerListViewModelFactory {
  private final PlanerListViewModel_Factory delegateFactory;

  /**
   * Package-private, because instances are made through the static methods.
   */
  PlanerListViewModel_PlanerListViewModelFactory_Impl(PlanerListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PlanerListViewModel create(Date from) {
    return delegateFactory.get(from);
  }

  public static Provider<PlanerListViewModel.PlanerListViewModelFactory> create(
      PlanerListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PlanerListViewModel_PlanerListViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PlanerListViewModel.PlanerListViewModelFactory> createFactoryProvider(
      PlanerListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PlanerListViewModel_PlanerListViewModelFactory_Impl(delegateFactory));
  }
}
