/*
 * Adapts ExpertTipPageViewModel_Factory to the ExpertTipPageViewModelFactory interface, so callers
 * can build a page view model for an index known only at run time. Both static methods wrap one
 * new adapter in an InstanceFactory, and that provider returns the same adapter each time.
 */
package at.privirio.meltaria.ui.screens.expert_tips;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ExpertTipPageViewModel_ExpertTipPageViewModelFactory_Impl implements ExpertTipPageViewModel.ExpertTipPageViewModelFactory {
  private final ExpertTipPageViewModel_Factory delegateFactory;

  ExpertTipPageViewModel_ExpertTipPageViewModelFactory_Impl(
      ExpertTipPageViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ExpertTipPageViewModel create(int index) {
    // The index is passed through unchecked. Each call yields a new view model with a fresh
    // repository value from the delegate.
    return delegateFactory.get(index);
  }

  public static Provider<ExpertTipPageViewModel.ExpertTipPageViewModelFactory> create(
      ExpertTipPageViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ExpertTipPageViewModel_ExpertTipPageViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ExpertTipPageViewModel.ExpertTipPageViewModelFactory> createFactoryProvider(
      ExpertTipPageViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ExpertTipPageViewModel_ExpertTipPageViewModelFactory_Impl(delegateFactory));
  }
}
