/*
 * Creates CurrentSortByUseCase objects whose only dependency is a CurrentSearchUseCase, obtained
 * from the stored provider on each get() call.
 */
package at.privirio.meltaria.domain.usecase.search;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentSortByUseCase_Factory implements Factory<CurrentSortByUseCase> {
  private final Provider<CurrentSearchUseCase> currentSearchUseCaseProvider;

  public CurrentSortByUseCase_Factory(Provider<CurrentSearchUseCase> currentSearchUseCaseProvider) {
    this.currentSearchUseCaseProvider = currentSearchUseCaseProvider;
  }

  @Override
  public CurrentSortByUseCase get() {
    // Every call produces a new sort-by use case, and if the provider hands out fresh search use
    // cases, each one also gets its own.
    return newInstance(currentSearchUseCaseProvider.get());
  }

  public static CurrentSortByUseCase_Factory create(
      Provider<CurrentSearchUseCase> currentSearchUseCaseProvider) {
    return new CurrentSortByUseCase_Factory(currentSearchUseCaseProvider);
  }

  public static CurrentSortByUseCase newInstance(CurrentSearchUseCase csuc) {
    return new CurrentSortByUseCase(csuc);
  }
}
