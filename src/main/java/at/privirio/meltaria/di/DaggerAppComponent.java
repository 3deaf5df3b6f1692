/*
 * Builds and holds the object graph for the app. The builder collects a required application
 * context module and two optional modules. The private constructor wires every provider once, in
 * initialize. Each public inject method passes its target to a private helper that sets the
 * target's fields. Every binding is wrapped in DoubleCheck, so it is created lazily on its first
 * get() and the same instance is returned by every later get() on this component. Data flows from
 * the application context to the repository, then to the settings repository and settings; the
 * API, repository and settings then feed DataHelper and RecipeOfTheDay.
 */
package at.privirio.meltaria.di;

import android.content.Context;

import at.privirio.meltaria.EatApplication;
import at.privirio.meltaria.data.DataHelper;
import at.privirio.meltaria.data.DataHelper_Factory;
import at.privirio.meltaria.data.RecipeOfTheDay;
import at.privirio.meltaria.data.RecipeOfTheDay_Factory;
import at.privirio.meltaria.di.module.APIModule;
import at.privirio.meltaria.di.module.APIModule_ProvideApiFactory;
import at.privirio.meltaria.di.module.APIModule_ProvideHttp3DownloaderFactory;
import at.privirio.meltaria.di.module.APIModule_ProvidePicassoFactory;
import at.privirio.meltaria.di.module.BaseModule_ProvidesAnalyticsFactory;
import at.privirio.meltaria.di.module.BaseModule_ProvidesContextFactory;
import at.privirio.meltaria.di.module.RepositoryModule;
import at.privirio.meltaria.di.module.RepositoryModule_RepositoryFactory;
import at.privirio.meltaria.di.module.RepositoryModule_SettingsFactory;
import at.privirio.meltaria.di.module.RepositoryModule_SettingsRepositoryFactory;
import at.privirio.meltaria.notifications.RecipeOfTheDayBroadcastReceiver;
import at.privirio.meltaria.notifications.RecipeOfTheDayBroadcastReceiver_MembersInjector;
import at.privirio.meltaria.notifications.RecipeOfTheDayWorker;
import at.privirio.meltaria.notifications.RecipeOfTheDayWorker_MembersInjector;
import at.privirio.meltaria.services.AppIndexingReceiver;
import at.privirio.meltaria.services.AppIndexingReceiver_MembersInjector;
import at.privirio.meltaria.services.AppIndexingService;
import at.privirio.meltaria.services.AppIndexingService_MembersInjector;
import at.privirio.meltaria.ui.ConsentManagementActivity;
import at.privirio.meltaria.ui.ConsentManagementActivity_MembersInjector;
import at.privirio.meltaria.ui.CookbookActivity;
import at.privirio.meltaria.ui.CookbookActivity_MembersInjector;
import at.privirio.meltaria.ui.FilterActivity;
import at.privirio.meltaria.ui.FilterListActivity;
import at.privirio.meltaria.ui.LastViewedActivity;
import at.privirio.meltaria.ui.LastViewedActivity_MembersInjector;
import at.privirio.meltaria.ui.LoginActivity;
import at.privirio.meltaria.ui.LoginActivity_MembersInjector;
import at.privirio.meltaria.ui.RecipeListActivity;
import at.privirio.meltaria.ui.RecipeListActivity_MembersInjector;
import at.privirio.meltaria.ui.SettingsActivity;
import at.privirio.meltaria.ui.SettingsActivity_MembersInjector;
import at.privirio.meltaria.ui.Splash;
import at.privirio.meltaria.ui.Splash_MembersInjector;
import at.privirio.meltaria.ui.hamburger.HamburgerClickListener;
import at.privirio.meltaria.ui.hamburger.HamburgerClickListener_MembersInjector;
import at.privirio.meltaria.ui.hamburger.HamburgerMenu;
import at.privirio.meltaria.ui.hamburger.HamburgerMenu_MembersInjector;
import at.privirio.meltaria.ui.navigation.GridRecyclerAdapter;
import at.privirio.meltaria.ui.navigation.GridRecyclerAdapter_MembersInjector;
import at.privirio.meltaria.ui.navigation.NavigationPagerAdapter;
import at.privirio.meltaria.ui.recipelists.RecipesRecyclerViewAdapter;
import at.privirio.meltaria.ui.recipelists.RecipesRecyclerViewAdapter_MembersInjector;
import at.privirio.meltaria.viewmodel.AdvertisementViewModel;
import at.privirio.meltaria.viewmodel.AdvertisementViewModel_MembersInjector;
import at.privirio.meltaria.viewmodel.CookbookViewModel;
import at.privirio.meltaria.viewmodel.CookbookViewModel_MembersInjector;
import at.privirio.meltaria.viewmodel.FilterViewModel;
import at.privirio.meltaria.viewmodel.FilterViewModel_MembersInjector;
import at.privirio.meltaria.viewmodel.LastViewedViewModel;
import at.privirio.meltaria.viewmodel.LastViewedViewModel_MembersInjector;
import at.privirio.meltaria.viewmodel.LoginViewModel;
import at.privirio.meltaria.viewmodel.LoginViewModel_MembersInjector;
import at.privirio.meltaria.viewmodel.MainViewModel;
import at.privirio.meltaria.viewmodel.MainViewModel_MembersInjector;
import at.privirio.meltaria.viewmodel.RecipeViewModel;
import at.privirio.meltaria.viewmodel.RecipeViewModel_MembersInjector;
import at.privirio.meltaria.viewmodel.RecipesQueryViewModel;
import at.privirio.meltaria.viewmodel.RecipesQueryViewModel_MembersInjector;
import at.privirio.meltaria.viewmodel.ShoppingListViewModel;
import at.privirio.meltaria.viewmodel.ShoppingListViewModel_MembersInjector;
import at.privirio.meltaria.viewmodel.SplashViewModel;
import at.privirio.meltaria.viewmodel.SplashViewModel_MembersInjector;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.meltaria.api.MeltariaApi;
import de.meltaria.repository.MeltariaRepository;
import de.meltaria.repository.MeltariaSettings;
import de.meltaria.repository.parts.SettingsRepository;

import javax.inject.Provider;

/**
 * Each Provider field below is assigned once in initialize and afterwards only read. Instances are
 * cached per component object, so two components built separately would hold separate
 * repositories, settings and API objects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read only by injectRecipeOfTheDayWorker. The empty inject(RecipeOfTheDay) overload never
   * touches it.
   */
  private Provider<RecipeOfTheDay> recipeOfTheDayProvider;

  /**
   * Read by CookbookActivity, LoginActivity and FilterViewModel, so all three share one
   * DataHelper.
   */
  private Provider<DataHelper> dataHelperProvider;

  /**
   * Read only by the Picasso factory. It is built from the API binding, not from a context.
   */
  private Provider<OkHttp3Downloader> provideHttp3DownloaderProvider;

  /**
   * Shared by RecipesRecyclerViewAdapter and GridRecyclerAdapter, so both load images through one
   * Picasso instance.
   */
  private Provider<Picasso> providePicassoProvider;

  /**
   * Injected into HamburgerClickListener and RecipeOfTheDayWorker, which therefore log through the
   * same analytics object.
   */
  private Provider<FirebaseAnalytics> providesAnalyticsProvider;

  /**
   * The most widely read binding. Because this same cached provider is passed into the settings
   * chain, the repository a target receives is the object its settings were built from.
   */
  private Provider<MeltariaRepository> repositoryProvider;

  private Provider<MeltariaSettings> settingsProvider;

  /**
   * Within this class it is read only by the settings factory; no inject helper receives it
   * directly.
   */
  private Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * The BaseModule context binding layered on provideContextProvider. DataHelper and Picasso read
   * this one, while the repository and analytics read provideContextProvider directly.
   */
  private Provider<Context> providesContextProvider;

  /**
   * One API object is shared by SettingsActivity, SplashViewModel, the broadcast receiver,
   * DataHelper, RecipeOfTheDay and the HTTP downloader.
   */
  private Provider<MeltariaApi> provideApiProvider;

  private Provider<Context> provideContextProvider;

  private final DaggerAppComponent appComponent = this;

  /**
   * Private, so Builder.build is the only way to get an instance, and the context-module check in
   * build always runs first.
   */
  private DaggerAppComponent(
      ApplicationContextModule applicationContextModuleParam,
      APIModule aPIModuleParam,
      RepositoryModule repositoryModuleParam) {

    initialize(applicationContextModuleParam, aPIModuleParam, repositoryModuleParam);
  }

  /**
   * Each call returns a fresh Builder with every module unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final ApplicationContextModule applicationContextModuleParam,
      final APIModule aPIModuleParam,
      final RepositoryModule repositoryModuleParam) {
    // Order matters in this method. This nested expression assigns provideContextProvider,
    // repositoryProvider and settingsRepositoryProvider as side effects. The later statements read
    // those fields, so moving any of them above this point would hand a null provider field to a
    // factory.
    this.settingsProvider =
        DoubleCheck.provider(
            RepositoryModule_SettingsFactory.create(
                settingsRepositoryProvider =
                    DoubleCheck.provider(
                        RepositoryModule_SettingsRepositoryFactory.create(
                            repositoryProvider =
                                DoubleCheck.provider(
                                    RepositoryModule_RepositoryFactory.create(
                                        provideContextProvider =
                                            DoubleCheck.provider(
                                                ApplicationContextModule_ProvideContextFactory
                                                    .create(
                                                        applicationContextModuleParam))))))));
    // Depends on provideContextProvider having been assigned inside the settings chain above.
    this.providesContextProvider =
        DoubleCheck.provider(
            BaseModule_ProvidesContextFactory.create(
                provideContextProvider));
    // The API factory takes no arguments. It only has to be assigned before dataHelperProvider and
    // provideHttp3DownloaderProvider, which both read this field.
    this.provideApiProvider =
        DoubleCheck.provider(
            APIModule_ProvideApiFactory.create());
    // All four providers passed here are already assigned. They are passed as providers, so no
    // DataHelper is constructed until dataHelperProvider.get() is first called.
    this.dataHelperProvider =
        DoubleCheck.provider(
            DataHelper_Factory.create(
                providesContextProvider,
                provideApiProvider,
                repositoryProvider,
                settingsProvider));
    // Must come before providePicassoProvider, whose factory takes this field. Swapping the two
    // statements would pass null to the Picasso factory.
    this.provideHttp3DownloaderProvider =
        DoubleCheck.provider(
            APIModule_ProvideHttp3DownloaderFactory.create(
                    provideApiProvider));
    // Needs both the BaseModule context and the downloader, so it can only be assigned after both
    // of those fields.
    this.providePicassoProvider =
        DoubleCheck.provider(
            APIModule_ProvidePicassoFactory.create(
                providesContextProvider,
                    provideHttp3DownloaderProvider));
    // Uses the same application context that backs the context and repository bindings.
    this.providesAnalyticsProvider =
        DoubleCheck.provider(
            BaseModule_ProvidesAnalyticsFactory.create(provideContextProvider));
    // Reads the API, repository and settings providers, all assigned above. Its position at the
    // end is safe because no later statement depends on it.
    this.recipeOfTheDayProvider =
        DoubleCheck.provider(
            RecipeOfTheDay_Factory.create(
                provideApiProvider, repositoryProvider, settingsProvider));
  }

  /**
   * Does nothing. The application gets no fields from this component, and calling it creates no
   * binding.
   */
  @Override
  public void inject(EatApplication application) {
  }

  @Override
  public void inject(Splash target) {
    injectSplash(target);
  }

  @Override
  public void inject(RecipeListActivity target) {
    injectRecipeListActivity(target);
  }

  @Override
  public void inject(CookbookActivity target) {
    injectCookbookActivity(target);
  }

  @Override
  public void inject(LastViewedActivity target) {
    injectLastViewedActivity(target);
  }

  @Override
  public void inject(LoginActivity target) {
    injectLoginActivity(target);
  }

  /**
   * Leaves the activity unchanged, as do the FilterListActivity and NavigationPagerAdapter
   * overloads below, so none of these targets receive fields here.
   */
  @Override
  public void inject(FilterActivity target) {
  }

  @Override
  public void inject(FilterListActivity target) {
  }

  @Override
  public void inject(SettingsActivity activity) {
    injectSettingsActivity(activity);
  }

  @Override
  public void inject(ConsentManagementActivity activity) {
    injectConsentManagementActivity(activity);
  }

  @Override
  public void inject(RecipesRecyclerViewAdapter adapter) {
    injectRecipesRecyclerViewAdapter(adapter);
  }

  @Override
  public void inject(GridRecyclerAdapter adapter) {
    injectGridRecyclerAdapter(adapter);
  }

  @Override
  public void inject(NavigationPagerAdapter target) {
  }

  @Override
  public void inject(SplashViewModel viewModel) {
    injectSplashViewModel(viewModel);
  }

  @Override
  public void inject(MainViewModel viewModel) {
    injectMainViewModel(viewModel);
  }

  @Override
  public void inject(RecipeViewModel viewModel) {
    injectRecipeViewModel(viewModel);
  }

  @Override
  public void inject(ShoppingListViewModel viewModel) {
    injectShoppingListViewModel(viewModel);
  }

  @Override
  public void inject(CookbookViewModel viewModel) {
    injectCookbookViewModel(viewModel);
  }

  @Override
  public void inject(AdvertisementViewModel viewModel) {
    injectAdvertisementViewModel(viewModel);
  }

  @Override
  public void inject(FilterViewModel viewModel) {
    injectFilterViewModel(viewModel);
  }

  @Override
  public void inject(LoginViewModel viewModel) {
    injectLoginViewModel(viewModel);
  }

  @Override
  public void inject(RecipesQueryViewModel viewModel) {
    injectRecipesQueryViewModel(viewModel);
  }

  @Override
  public void inject(LastViewedViewModel viewModel) {
    injectLastViewedViewModel(viewModel);
  }

  @Override
  public void inject(HamburgerClickListener target) {
    injectHamburgerClickListener(target);
  }

  @Override
  public void inject(HamburgerMenu target) {
    injectHamburgerMenu(target);
  }

  /**
   * Leaves the given object unchanged. A RecipeOfTheDay obtained through recipeOfTheDayProvider
   * gets its API, repository and settings from its factory rather than from this method.
   */
  @Override
  public void inject(RecipeOfTheDay recipeOfTheDay) {
  }

  @Override
  public void inject(RecipeOfTheDayWorker target) {
    injectRecipeOfTheDayWorker(target);
  }

  @Override
  public void inject(RecipeOfTheDayBroadcastReceiver target) {
    injectRecipeOfTheDayBroadcastReceiver(target);
  }

  @Override
  public void inject(AppIndexingReceiver appIndexingReceiver) {
    injectAppIndexingReceiver(appIndexingReceiver);
  }

  @Override
  public void inject(AppIndexingService appIndexingService) {
    injectAppIndexingService(appIndexingService);
  }

  /**
   * The first settingsProvider.get() in the process builds the whole chain in turn: application
   * context, then repository, then settings repository, then settings. Later calls return the
   * cached instance.
   */
  private Splash injectSplash(Splash instance) {
    Splash_MembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  private RecipeListActivity injectRecipeListActivity(RecipeListActivity instance) {
    // Receives the same cached settings instance that Splash and every other settings consumer
    // get.
    RecipeListActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  private CookbookActivity injectCookbookActivity(CookbookActivity instance) {
    // The DataHelper and settings passed here are the same shared instances that LoginActivity
    // receives, only set in the opposite order.
    CookbookActivity_MembersInjector.injectDataHelper(instance, dataHelperProvider.get());
    CookbookActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  private LastViewedActivity injectLastViewedActivity(LastViewedActivity instance) {
    LastViewedActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    LoginActivity_MembersInjector.injectDataHelper(instance, dataHelperProvider.get());
    return instance;
  }

  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    // The only activity given the API. It receives no settings or repository from this component.
    SettingsActivity_MembersInjector.injectApi(instance, provideApiProvider.get());
    return instance;
  }

  private ConsentManagementActivity injectConsentManagementActivity(
      ConsentManagementActivity instance) {
    // Receives the cached settings, the same object Splash and the list screens read and write.
    ConsentManagementActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  private RecipesRecyclerViewAdapter injectRecipesRecyclerViewAdapter(
      RecipesRecyclerViewAdapter instance) {
    // The same Picasso instance is handed to GridRecyclerAdapter, and the same settings object to
    // every activity.
    RecipesRecyclerViewAdapter_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    RecipesRecyclerViewAdapter_MembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  private GridRecyclerAdapter injectGridRecyclerAdapter(GridRecyclerAdapter instance) {
    GridRecyclerAdapter_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  private SplashViewModel injectSplashViewModel(SplashViewModel instance) {
    // Gets all three core bindings. The repository here is the one the injected settings were
    // built from, because the settings chain captured this same cached repository provider.
    SplashViewModel_MembersInjector.injectApi(instance, provideApiProvider.get());
    SplashViewModel_MembersInjector.injectRepo(instance, repositoryProvider.get());
    SplashViewModel_MembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  private MainViewModel injectMainViewModel(MainViewModel instance) {
    // Like the ShoppingList, Cookbook, Advertisement, Login, RecipesQuery and LastViewed view
    // models below, it receives only the shared repository.
    MainViewModel_MembersInjector.injectRepo(instance, repositoryProvider.get());
    return instance;
  }

  private RecipeViewModel injectRecipeViewModel(RecipeViewModel instance) {
    RecipeViewModel_MembersInjector.injectRepo(instance, repositoryProvider.get());
    RecipeViewModel_MembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  private ShoppingListViewModel injectShoppingListViewModel(ShoppingListViewModel instance) {
    ShoppingListViewModel_MembersInjector.injectRepo(instance, repositoryProvider.get());
    return instance;
  }

  private CookbookViewModel injectCookbookViewModel(CookbookViewModel instance) {
    CookbookViewModel_MembersInjector.injectRepo(instance, repositoryProvider.get());
    return instance;
  }

  private AdvertisementViewModel injectAdvertisementViewModel(AdvertisementViewModel instance) {
    AdvertisementViewModel_MembersInjector.injectRepo(instance, repositoryProvider.get());
    return instance;
  }

  private FilterViewModel injectFilterViewModel(FilterViewModel instance) {
    // The only view model that also receives DataHelper, alongside the shared repository.
    FilterViewModel_MembersInjector.injectDataHelper(instance, dataHelperProvider.get());
    FilterViewModel_MembersInjector.injectRepo(instance, repositoryProvider.get());
    return instance;
  }

  private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
    LoginViewModel_MembersInjector.injectRepo(instance, repositoryProvider.get());
    return instance;
  }

  private RecipesQueryViewModel injectRecipesQueryViewModel(RecipesQueryViewModel instance) {
    RecipesQueryViewModel_MembersInjector.injectRepo(instance, repositoryProvider.get());
    return instance;
  }

  private LastViewedViewModel injectLastViewedViewModel(LastViewedViewModel instance) {
    LastViewedViewModel_MembersInjector.injectRepo(instance, repositoryProvider.get());
    return instance;
  }

  private HamburgerClickListener injectHamburgerClickListener(HamburgerClickListener instance) {
    // Analytics comes from the binding built on provideContextProvider, not the BaseModule context
    // used by DataHelper and Picasso.
    HamburgerClickListener_MembersInjector.injectSettings(instance, settingsProvider.get());
    HamburgerClickListener_MembersInjector.injectAnalytics(instance, providesAnalyticsProvider.get());
    return instance;
  }

  private HamburgerMenu injectHamburgerMenu(HamburgerMenu instance) {
    // Receives the same settings object as HamburgerClickListener, so both read one shared state.
    HamburgerMenu_MembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  private RecipeOfTheDayWorker injectRecipeOfTheDayWorker(RecipeOfTheDayWorker instance) {
    // The only target that reads recipeOfTheDayProvider. Its first get() here creates
    // RecipeOfTheDay with the same API, repository and settings bindings the rest of the app uses.
    RecipeOfTheDayWorker_MembersInjector.injectRepo(instance, repositoryProvider.get());
    RecipeOfTheDayWorker_MembersInjector.injectRecipeOfTheDay(instance, recipeOfTheDayProvider.get());
    RecipeOfTheDayWorker_MembersInjector.injectAnalytics(instance, providesAnalyticsProvider.get());
    return instance;
  }

  private RecipeOfTheDayBroadcastReceiver injectRecipeOfTheDayBroadcastReceiver(
      RecipeOfTheDayBroadcastReceiver instance) {
    // Repository and API are the shared instances. This receiver gets no settings from the
    // component.
    RecipeOfTheDayBroadcastReceiver_MembersInjector.injectRepo(instance, repositoryProvider.get());
    RecipeOfTheDayBroadcastReceiver_MembersInjector.injectApi(instance, provideApiProvider.get());
    return instance;
  }

  private AppIndexingReceiver injectAppIndexingReceiver(AppIndexingReceiver instance) {
    // Shares one repository with AppIndexingService and every view model, since repositoryProvider
    // caches its first result.
    AppIndexingReceiver_MembersInjector.injectRepo(instance, repositoryProvider.get());
    return instance;
  }

  private AppIndexingService injectAppIndexingService(AppIndexingService instance) {
    AppIndexingService_MembersInjector.injectRepo(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Only applicationContextModule is mandatory. The other two modules are substituted with defaults
   * in build() when they are left unset.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private APIModule aPIModule;

    private RepositoryModule repositoryModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null argument cannot
     * clear a module that was set earlier. Calling the method again replaces the stored module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Optional. If this is never called, build substitutes APIModule.INSTANCE.
     */
    public Builder aPIModule(APIModule aPIModule) {
      this.aPIModule = Preconditions.checkNotNull(aPIModule);
      return this;
    }

    /**
     * Optional. If this is never called, build substitutes RepositoryModule.INSTANCE.
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public AppComponent build() {
      // ApplicationContextModule has no default. Building without calling
      // applicationContextModule(...) fails here with an IllegalStateException before any provider
      // is created.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // APIModule and RepositoryModule are optional and fall back to their single instances when
      // not supplied.
      if (aPIModule == null) {
        // The substitution is written back into the builder, so a second build() reuses it without
        // checking again.
        this.aPIModule = APIModule.INSTANCE;
      }
      if (repositoryModule == null) {
        this.repositoryModule = RepositoryModule.INSTANCE;
      }
      // Each call creates a new component with its own providers. Building twice from one builder
      // shares the modules but not the cached repository, settings or API instances.
      return new DaggerAppComponent(applicationContextModule, aPIModule, repositoryModule);
    }
  }
}
