/*
 * Builds CollectionScreenViewModel for Dagger from a String collection id plus
 * CurrentCollectionUseCase, MyCookbookUseCase, MyCookbookOverviewUseCase and ShareUseCase. Each
 * get() reads all five providers in constructor order and passes the values to newInstance.
 * create() wraps the constructor, and newInstance lets a caller that already has the values skip
 * the providers.
 */
package at.privirio.meltaria.ui.container.search.collections;

import at.privirio.meltaria.domain.usecase.ShareUseCase;
import at.privirio.meltaria.domain.usecase.cookbook.MyCookbookOverviewUseCase;
import at.privirio.meltaria.domain.usecase.cookbook.MyCookbookUseCase;
import at.privirio.meltaria.domain.usecase.search.CurrentCollectionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionScreenViewModel_Factory implements Factory<CollectionScreenViewModel> {
  /**
   * The id arrives through a Provider<String> like any other dependency, so its value is read
   * again on each get(). Whatever string the provider returns, including null or an empty string,
   * passes through this factory unchanged.
   */
  private final Provider<String> collectionIdProvider;

  private final Provider<CurrentCollectionUseCase> currentCollectionUseCaseProvider;

  private final Provider<MyCookbookUseCase> myCookbookUseCaseProvider;

  private final Provider<MyCookbookOverviewUseCase> overviewUseCaseProvider;

  private final Provider<ShareUseCase> shareUseCaseProvider;

  public CollectionScreenViewModel_Factory(Provider<String> collectionIdProvider,
      Provider<CurrentCollectionUseCase> currentCollectionUseCaseProvider,
      Provider<MyCookbookUseCase> myCookbookUseCaseProvider,
      Provider<MyCookbookOverviewUseCase> overviewUseCaseProvider,
      Provider<ShareUseCase> shareUseCaseProvider) {
    this.collectionIdProvider = collectionIdProvider;
    this.currentCollectionUseCaseProvider = currentCollectionUseCaseProvider;
    this.myCookbookUseCaseProvider = myCookbookUseCaseProvider;
    this.overviewUseCaseProvider = overviewUseCaseProvider;
    this.shareUseCaseProvider = shareUseCaseProvider;
  }

  @Override
  public CollectionScreenViewModel get() {
    // A provider that throws leaves the providers after it unread, and no ViewModel is built.
    return newInstance(collectionIdProvider.get(), currentCollectionUseCaseProvider.get(), myCookbookUseCaseProvider.get(), overviewUseCaseProvider.get(), shareUseCaseProvider.get());
  }

  public static CollectionScreenViewModel_Factory create(Provider<String> collectionIdProvider,
      Provider<CurrentCollectionUseCase> currentCollectionUseCaseProvider,
      Provider<MyCookbookUseCase> myCookbookUseCaseProvider,
      Provider<MyCookbookOverviewUseCase> overviewUseCaseProvider,
      Provider<ShareUseCase> shareUseCaseProvider) {
    return new CollectionScreenViewModel_Factory(collectionIdProvider, currentCollectionUseCaseProvider, myCookbookUseCaseProvider, overviewUseCaseProvider, shareUseCaseProvider);
  }

  /**
   * Parameter order must match the ViewModel constructor. The five types all differ, so a swapped
   * argument would not compile.
   */
  public static CollectionScreenViewModel newInstance(String collectionId,
      CurrentCollectionUseCase currentCollectionUseCase,
      MyCookbookUseCase myCookbookUseCase, MyCookbookOverviewUseCase overviewUseCase,
      ShareUseCase shareUseCase) {
    return new CollectionScreenViewModel(collectionId, currentCollectionUseCase, myCookbookUseCase, overviewUseCase, shareUseCase);
  }
}
