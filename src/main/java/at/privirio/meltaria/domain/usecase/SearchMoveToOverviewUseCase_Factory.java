/*
 * Hands out a fresh SearchMoveToOverviewUseCase on each get() call; with no dependencies to hold,
 * the factory itself is a single shared instance returned by create().
 */
package at.privirio.meltaria.domain.usecase;

import dagger.internal.Factory;

public final class SearchMoveToOverviewUseCase_Factory implements Factory<SearchMoveToOverviewUseCase> {
  @Override
  public SearchMoveToOverviewUseCase get() {
    return newInstance();
  }

  /**
   * Every create() call returns the same factory object kept in InstanceHolder rather than
   * constructing a new one.
   */
  public static SearchMoveToOverviewUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchMoveToOverviewUseCase newInstance() {
    return new SearchMoveToOverviewUseCase();
  }

  private static final class InstanceHolder {
    private static final SearchMoveToOverviewUseCase_Factory INSTANCE = new SearchMoveToOverviewUseCase_Factory();
  }
}
