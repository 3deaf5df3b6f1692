/*
 * Makes SearchStartWithSuggestionsUseCase objects through the no-argument constructor; with
 * nothing to inject, the factory is stateless and create() returns one shared instance.
 */
package at.privirio.meltaria.domain.usecase.search;

import dagger.internal.Factory;

public final class SearchStartWithSuggestionsUseCase_Factory implements Factory<SearchStartWithSuggestionsUseCase> {
  @Override
  public SearchStartWithSuggestionsUseCase get() {
    // Each call still creates a new use case; only the factory is shared.
    return newInstance();
  }

  public static SearchStartWithSuggestionsUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchStartWithSuggestionsUseCase newInstance() {
    return new SearchStartWithSuggestionsUseCase();
  }

  private static final class InstanceHolder {
    private static final SearchStartWithSuggestionsUseCase_Factory INSTANCE = new SearchStartWithSuggestionsUseCase_Factory();
  }
}
