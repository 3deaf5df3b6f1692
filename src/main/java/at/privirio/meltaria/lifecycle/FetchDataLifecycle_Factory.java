/*
 * Builds FetchDataLifecycle objects, which take ten collaborators: the API provider, the settings,
 * home UI, collection, category, current user, subscription, cookbook update and sign-in use
 * cases, and the week planner repository. The factory stores one Provider per collaborator, and
 * get() resolves each of them and passes the results to newInstance, which calls the
 * FetchDataLifecycle constructor. The static create mirrors the constructor, and newInstance can
 * be used on its own when the dependencies are already at hand.
 */
package at.privirio.meltaria.lifecycle;

import at.privirio.meltaria.data.ApiProvider;
import at.privirio.meltaria.domain.repository.WeekPlannerRepository;
import at.privirio.meltaria.domain.usecase.CurrentSettingsUseCase;
import at.privirio.meltaria.domain.usecase.GetHomeUiUseCase;
import at.privirio.meltaria.domain.usecase.auth.GetCurrentSubscriptionsUseCase;
import at.privirio.meltaria.domain.usecase.auth.GetCurrentUserUseCase;
import at.privirio.meltaria.domain.usecase.auth.SignInByIntentUseCase;
import at.privirio.meltaria.domain.usecase.cookbook.UpdateMyCookbookUseCase;
import at.privirio.meltaria.domain.usecase.search.AllCategoriesUseCase;
import at.privirio.meltaria.domain.usecase.search.AllCollectionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchDataLifecycle_Factory implements Factory<FetchDataLifecycle> {
  /**
   * Each field holds a Provider rather than a resolved value, so nothing is obtained until get()
   * runs, and the provider decides whether a shared or a fresh object comes back.
   */
  private final Provider<ApiProvider> apiProvider;

  private final Provider<CurrentSettingsUseCase> currentSettingsUseCaseProvider;

  private final Provider<GetHomeUiUseCase> getHomeUiUseCaseProvider;

  private final Provider<AllCollectionsUseCase> allCollectionsUseCaseProvider;

  private final Provider<AllCategoriesUseCase> allCategoriesUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<GetCurrentSubscriptionsUseCase> getCurrentSubscriptionsUseCaseProvider;

  private final Provider<UpdateMyCookbookUseCase> updateMyCookbookUseCaseProvider;

  private final Provider<SignInByIntentUseCase> signInByIntentUseCaseProvider;

  private final Provider<WeekPlannerRepository> plannerRepoProvider;

  /**
   * The parameter order here, in create and in newInstance must stay aligned, because get() passes
   * the resolved values by position. Adding a dependency therefore means adding a field, changing
   * all three signatures and the FetchDataLifecycle constructor call.
   */
  public FetchDataLifecycle_Factory(Provider<ApiProvider> apiProvider,
      Provider<CurrentSettingsUseCase> currentSettingsUseCaseProvider,
      Provider<GetHomeUiUseCase> getHomeUiUseCaseProvider,
      Provider<AllCollectionsUseCase> allCollectionsUseCaseProvider,
      Provider<AllCategoriesUseCase> allCategoriesUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetCurrentSubscriptionsUseCase> getCurrentSubscriptionsUseCaseProvider,
      Provider<UpdateMyCookbookUseCase> updateMyCookbookUseCaseProvider,
      Provider<SignInByIntentUseCase> signInByIntentUseCaseProvider,
      Provider<WeekPlannerRepository> plannerRepoProvider) {
    this.apiProvider = apiProvider;
    this.currentSettingsUseCaseProvider = currentSettingsUseCaseProvider;
    this.getHomeUiUseCaseProvider = getHomeUiUseCaseProvider;
    this.allCollectionsUseCaseProvider = allCollectionsUseCaseProvider;
    this.allCategoriesUseCaseProvider = allCategoriesUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.getCurrentSubscriptionsUseCaseProvider = getCurrentSubscriptionsUseCaseProvider;
    this.updateMyCookbookUseCaseProvider = updateMyCookbookUseCaseProvider;
    this.signInByIntentUseCaseProvider = signInByIntentUseCaseProvider;
    this.plannerRepoProvider = plannerRepoProvider;
  }

  @Override
  public FetchDataLifecycle get() {
    // Java evaluates these arguments left to right, so apiProvider is resolved first and
    // plannerRepoProvider last. If one of them throws, the later providers are not called and no
    // FetchDataLifecycle is created; each successful call constructs a new instance.
    return newInstance(apiProvider.get(), currentSettingsUseCaseProvider.get(), getHomeUiUseCaseProvider.get(), allCollectionsUseCaseProvider.get(), allCategoriesUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), getCurrentSubscriptionsUseCaseProvider.get(), updateMyCookbookUseCaseProvider.get(), signInByIntentUseCaseProvider.get(), plannerRepoProvider.get());
  }

  public static FetchDataLifecycle_Factory create(Provider<ApiProvider> apiProvider,
      Provider<CurrentSettingsUseCase> currentSettingsUseCaseProvider,
      Provider<GetHomeUiUseCase> getHomeUiUseCaseProvider,
      Provider<AllCollectionsUseCase> allCollectionsUseCaseProvider,
      Provider<AllCategoriesUseCase> allCategoriesUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetCurrentSubscriptionsUseCase> getCurrentSubscriptionsUseCaseProvider,
      Provider<UpdateMyCookbookUseCase> updateMyCookbookUseCaseProvider,
      Provider<SignInByIntentUseCase> signInByIntentUseCaseProvider,
      Provider<WeekPlannerRepository> plannerRepoProvider) {
    // Equivalent to calling the constructor; it only forwards the ten providers in the same order.
    return new FetchDataLifecycle_Factory(apiProvider, currentSettingsUseCaseProvider, getHomeUiUseCaseProvider, allCollectionsUseCaseProvider, allCategoriesUseCaseProvider, getCurrentUserUseCaseProvider, getCurrentSubscriptionsUseCaseProvider, updateMyCookbookUseCaseProvider, signInByIntentUseCaseProvider, plannerRepoProvider);
  }

  /**
   * The parameters are positional and each has a different declared type; they reach the
   * FetchDataLifecycle constructor in exactly this order.
   */
  public static FetchDataLifecycle newInstance(ApiProvider apiProvider,
      CurrentSettingsUseCase csuc, GetHomeUiUseCase ghuuc, AllCollectionsUseCase acuc,
      AllCategoriesUseCase allCategoriesUseCase, GetCurrentUserUseCase gcuuc,
      GetCurrentSubscriptionsUseCase gcsuc, UpdateMyCookbookUseCase umcuc,
      SignInByIntentUseCase sibiuc, WeekPlannerRepository repository) {
    return new FetchDataLifecycle(apiProvider, csuc, ghuuc, acuc, allCategoriesUseCase, gcuuc, gcsuc, umcuc, sibiuc, repository);
  }
}
