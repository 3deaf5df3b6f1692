/*
 * Wires the app's object graph: a root component creates and caches one instance each of the
 * repository, API client, settings, analytics, image loader and data helper. Nested components for
 * retained activities, services, activities, fragments, views and view models reach back into the
 * root for those instances. Objects are made lazily: each binding is a SwitchingProvider with a
 * numeric id, wrapped in DoubleCheck or SingleCheck, so the first get() builds the object and
 * later calls return the cached one. The root is created once through Builder, which needs an
 * ApplicationContextModule, and every context in the graph comes from that module. Activities and
 * receivers get fields through inject methods, workers through an assisted factory keyed by class
 * name, and view models through a class-keyed provider map paired with a matching key set.
 */
package at.privirio.meltaria;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import at.privirio.meltaria.data.DataHelper;
import at.privirio.meltaria.data.RecipeOfTheDay;
import at.privirio.meltaria.di.module.APIModule;
import at.privirio.meltaria.di.module.APIModule_ProvideApiFactory;
import at.privirio.meltaria.di.module.APIModule_ProvideHttp3DownloaderFactory;
import at.privirio.meltaria.di.module.APIModule_ProvidePicassoFactory;
import at.privirio.meltaria.di.module.BaseModule;
import at.privirio.meltaria.di.module.BaseModule_ProvidesAnalyticsFactory;
import at.privirio.meltaria.di.module.BaseModule_ProvidesContextFactory;
import at.privirio.meltaria.di.module.RepositoryModule;
import at.privirio.meltaria.di.module.RepositoryModule_RepositoryFactory;
import at.privirio.meltaria.di.module.RepositoryModule_SettingsFactory;
import at.privirio.meltaria.di.module.RepositoryModule_SettingsRepositoryFactory;
import at.privirio.meltaria.notifications.RecipeOfTheDayBroadcastReceiver;
import at.privirio.meltaria.notifications.RecipeOfTheDayBroadcastReceiver_MembersInjector;
import at.privirio.meltaria.notifications.RecipeOfTheDayWorker;
import at.privirio.meltaria.notifications.RecipeOfTheDayWorker_AssistedFactory;
import at.privirio.meltaria.services.AppIndexingReceiver;
import at.privirio.meltaria.services.AppIndexingReceiver_MembersInjector;
import at.privirio.meltaria.ui.ConsentManagementActivity;
import at.privirio.meltaria.ui.ConsentManagementActivity_MembersInjector;
import at.privirio.meltaria.ui.CookbookActivity;
import at.privirio.meltaria.ui.CookbookActivity_MembersInjector;
import at.privirio.meltaria.ui.FilterActivity;
import at.privirio.meltaria.ui.FilterListActivity;
import at.privirio.meltaria.ui.HomeActivity;
import at.privirio.meltaria.ui.LastViewedActivity;
import at.privirio.meltaria.ui.LastViewedActivity_MembersInjector;
import at.privirio.meltaria.ui.LoginActivity;
import at.privirio.meltaria.ui.LoginActivity_MembersInjector;
import at.privirio.meltaria.ui.RecipeActivity;
import at.privirio.meltaria.ui.RecipeListActivity;
import at.privirio.meltaria.ui.RecipeListActivity_MembersInjector;
import at.privirio.meltaria.ui.SettingAGBActivity;
import at.privirio.meltaria.ui.SettingImprintActivity;
import at.privirio.meltaria.ui.SettingPrivacyActivity;
import at.privirio.meltaria.ui.SettingsActivity;
import at.privirio.meltaria.ui.SettingsActivity_MembersInjector;
import at.privirio.meltaria.ui.SettingsFragment;
import at.privirio.meltaria.ui.ShoppingListActivity;
import at.privirio.meltaria.ui.Splash;
import at.privirio.meltaria.ui.Splash_MembersInjector;
import at.privirio.meltaria.viewmodel.AdvertisementViewModel;
import at.privirio.meltaria.viewmodel.CookbookViewModel;
import at.privirio.meltaria.viewmodel.FilterViewModel;
import at.privirio.meltaria.viewmodel.LastViewedViewModel;
import at.privirio.meltaria.viewmodel.LoginViewModel;
import at.privirio.meltaria.viewmodel.MainViewModel;
import at.privirio.meltaria.viewmodel.RecipeViewModel;
import at.privirio.meltaria.viewmodel.RecipesQueryViewModel;
import at.privirio.meltaria.viewmodel.ShoppingListViewModel;
import at.privirio.meltaria.viewmodel.SplashViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import de.meltaria.api.MeltariaApi;
import de.meltaria.repository.MeltariaRepository;
import de.meltaria.repository.MeltariaSettings;
import de.meltaria.repository.parts.SettingsRepository;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root of the graph. Every nested component keeps a reference to this instance and reads its
 * provider fields directly. So a singleton requested from an activity, view model, receiver or
 * worker is the same object.
 */
public final class DaggerEatApplication_HiltComponents_SingletonC extends EatApplication_HiltComponents.SingletonC {
  /**
   * Source of the application context for the repository, analytics, Picasso, the Context binding
   * and RecipeViewModel's Application. It is read whenever one of those is built, which happens at
   * most once for the scoped bindings.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Alias for this, set by the field initializer before the constructor body runs, so it is
   * already non-null when initialize() hands it to each SwitchingProvider.
   */
  private final DaggerEatApplication_HiltComponents_SingletonC singletonC = this;

  /**
   * The provider fields below are assigned only in initialize(), which the constructor calls; they
   * are set in that method, so they cannot be final. Until initialize() returns they are null.
   * SwitchingProvider reads them only inside get(), which is why bindings can refer to each other
   * whatever order they are assigned in.
   */
  private Provider<MeltariaRepository> repositoryProvider;

  private Provider<MeltariaApi> provideApiProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<MeltariaSettings> settingsProvider;

  private Provider<RecipeOfTheDay> recipeOfTheDayProvider;

  private Provider<FirebaseAnalytics> providesAnalyticsProvider;

  private Provider<RecipeOfTheDayWorker_AssistedFactory> recipeOfTheDayWorker_AssistedFactoryProvider;

  private Provider<OkHttp3Downloader> provideHttp3DownloaderProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<Context> providesContextProvider;

  private Provider<DataHelper> dataHelperProvider;

  /**
   * Private, so the only way in is builder().build(), which has already rejected a missing module.
   * The module is stored before the providers exist, so every later get() that needs the context
   * finds it set.
   */
  private DaggerEatApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    initialize(applicationContextModuleParam);

  }

  /**
   * Static entry point; a new Builder carries no module until applicationContextModule() is called
   * on it.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Maps a worker's fully qualified class name to the provider of its assisted factory.
   * HiltWorkerFactory looks factories up by the class name WorkManager gives it, so this string
   * must equal RecipeOfTheDayWorker's real name. A rename or package move that leaves this string
   * unchanged means the worker has no match. The raw Provider cast widens the concrete factory
   * type to the wildcard type the map holds. The singleton map has exactly one entry and cannot be
   * changed.
   */
  private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
      ) {
    return Collections.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>singletonMap("at.privirio.meltaria.notifications.RecipeOfTheDayWorker", ((Provider) recipeOfTheDayWorker_AssistedFactoryProvider));
  }

  /**
   * Builds a new HiltWorkerFactory and a new map on each call. The only caller here is
   * injectEatApplication2, so the application gets one factory per injection. The map holds
   * providers, so no worker dependency is built at this point.
   */
  private HiltWorkerFactory hiltWorkerFactory() {
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    // Ids do not follow assignment order: the repository is 1 and the worker factory is 0. The id
    // only selects a case in SwitchingProvider.get(), so a new binding needs an unused id and a
    // matching case, or get() throws AssertionError. DoubleCheck caches the first result under a
    // lock, so each of these is one instance shared across threads.
    this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider<MeltariaRepository>(singletonC, 1));
    this.provideApiProvider = DoubleCheck.provider(new SwitchingProvider<MeltariaApi>(singletonC, 3));
    this.settingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SettingsRepository>(singletonC, 5));
    this.settingsProvider = DoubleCheck.provider(new SwitchingProvider<MeltariaSettings>(singletonC, 4));
    this.recipeOfTheDayProvider = DoubleCheck.provider(new SwitchingProvider<RecipeOfTheDay>(singletonC, 2));
    this.providesAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(singletonC, 6));
    // SingleCheck caches without locking, so two threads calling get() for the first time may each
    // build an anonymous factory, and one of them is kept. Either behaves the same, since the
    // factory holds nothing beyond the reference to this component.
    this.recipeOfTheDayWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<RecipeOfTheDayWorker_AssistedFactory>(singletonC, 0));
    this.provideHttp3DownloaderProvider = DoubleCheck.provider(new SwitchingProvider<OkHttp3Downloader>(singletonC, 8));
    this.providePicassoProvider = DoubleCheck.provider(new SwitchingProvider<Picasso>(singletonC, 7));
    this.providesContextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(singletonC, 10));
    this.dataHelperProvider = DoubleCheck.provider(new SwitchingProvider<DataHelper>(singletonC, 9));
  }

  /**
   * Sets the application's worker factory, which is the path by which RecipeOfTheDayWorker gets
   * its repository, RecipeOfTheDay and analytics.
   */
  @Override
  public void injectEatApplication(EatApplication eatApplication) {
    injectEatApplication2(eatApplication);
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.<Boolean>emptySet();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Returns a fresh builder per call. Each retained component it builds has its own lifecycle
    // but shares every singleton of this root.
    return new ActivityRetainedCBuilder(singletonC);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // A fresh builder per call. The service must be supplied before build(), or build() throws
    // IllegalStateException.
    return new ServiceCBuilder(singletonC);
  }

  @Override
  public Picasso picasso() {
    return providePicassoProvider.get();
  }

  @Override
  public MeltariaSettings settings() {
    return settingsProvider.get();
  }

  @Override
  public FirebaseAnalytics analytics() {
    return providesAnalyticsProvider.get();
  }

  @Override
  public void injectRecipeOfTheDayBroadcastReceiver(
      RecipeOfTheDayBroadcastReceiver recipeOfTheDayBroadcastReceiver) {
    injectRecipeOfTheDayBroadcastReceiver2(recipeOfTheDayBroadcastReceiver);
  }

  @Override
  public void injectAppIndexingReceiver(AppIndexingReceiver appIndexingReceiver) {
    injectAppIndexingReceiver2(appIndexingReceiver);
  }

  /**
   * Returns the instance it was given; injectEatApplication discards that return value.
   */
  private EatApplication injectEatApplication2(EatApplication instance) {
    EatApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
    return instance;
  }

  private RecipeOfTheDayBroadcastReceiver injectRecipeOfTheDayBroadcastReceiver2(
      RecipeOfTheDayBroadcastReceiver instance) {
    // May create the repository and API on the receiver's first injection if nothing has built
    // them yet. Both are the same instances that activities and view models get.
    RecipeOfTheDayBroadcastReceiver_MembersInjector.injectRepo(instance, repositoryProvider.get());
    RecipeOfTheDayBroadcastReceiver_MembersInjector.injectApi(instance, provideApiProvider.get());
    return instance;
  }

  private AppIndexingReceiver injectAppIndexingReceiver2(AppIndexingReceiver instance) {
    // Only the repository is set on this receiver; it is the cached singleton from case 1.
    AppIndexingReceiver_MembersInjector.injectRepo(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * One class serves every root binding, with the id choosing what get() builds. A bare
   * SwitchingProvider builds a new object on each get(); only the caching wrappers in initialize()
   * make the results shared.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerEatApplication_HiltComponents_SingletonC singletonC;

    private final int id;

    SwitchingProvider(DaggerEatApplication_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Dependencies are fetched through the root's cached providers, not by running their cases
      // directly. So each shared object is built once even when several bindings need it, as the
      // repository is needed by cases 0, 2, 5 and 9.
      switch (id) {
        case 0: // at.privirio.meltaria.notifications.RecipeOfTheDayWorker_AssistedFactory 
        // Each create() call builds a new worker. The Context and WorkerParameters come from
        // WorkManager for that run, while the repository, RecipeOfTheDay and analytics are the
        // shared singletons, read at the moment of creation.
        return (T) new RecipeOfTheDayWorker_AssistedFactory() {
          @Override
          public RecipeOfTheDayWorker create(Context context, WorkerParameters workerParams) {
            return new RecipeOfTheDayWorker(context, workerParams, singletonC.repositoryProvider.get(), singletonC.recipeOfTheDayProvider.get(), singletonC.providesAnalyticsProvider.get());
          }
        };

        case 1: // de.meltaria.repository.MeltariaRepository 
        // The repository is built from the application context alone. Settings are derived from it
        // through case 5 and then case 4, so the repository must be creatable before any settings
        // access.
        return (T) RepositoryModule_RepositoryFactory.repository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 2: // at.privirio.meltaria.data.RecipeOfTheDay 
        // Needs the API, repository and settings, so its first get() may build all three, plus
        // SettingsRepository along the way.
        return (T) new RecipeOfTheDay(singletonC.provideApiProvider.get(), singletonC.repositoryProvider.get(), singletonC.settingsProvider.get());

        case 3: // de.meltaria.api.MeltariaApi 
        // Takes no input, so the API can be built at any time, independently of the context
        // module.
        return (T) APIModule_ProvideApiFactory.provideApi();

        case 4: // de.meltaria.repository.MeltariaSettings 
        // Settings sit two steps from the repository: case 5 wraps the repository in a
        // SettingsRepository, and this case turns that into MeltariaSettings.
        return (T) RepositoryModule_SettingsFactory.settings(singletonC.settingsRepositoryProvider.get());

        case 5: // de.meltaria.repository.parts.SettingsRepository 
        return (T) RepositoryModule_SettingsRepositoryFactory.settingsRepository(singletonC.repositoryProvider.get());

        case 6: // com.google.firebase.analytics.FirebaseAnalytics 
        // Reads the application context from the module directly, not through case 10, so
        // analytics never depends on BaseModule's Context binding.
        return (T) BaseModule_ProvidesAnalyticsFactory.providesAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 7: // com.squareup.picasso.Picasso 
        // Picasso and the API share one HTTP stack: the downloader is built from the scoped
        // MeltariaApi, so creating Picasso also creates the API if it does not exist yet.
        return (T) APIModule_ProvidePicassoFactory.providePicasso(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.provideHttp3DownloaderProvider.get());

        case 8: // com.squareup.picasso.OkHttp3Downloader 
        // Reads provideApiProvider rather than running case 3 itself, so the downloader always
        // wraps the one cached API object.
        return (T) APIModule_ProvideHttp3DownloaderFactory.provideHttp3Downloader(singletonC.provideApiProvider.get());

        case 9: // at.privirio.meltaria.data.DataHelper 
        // Gets Context through case 10 rather than straight from the module, so DataHelper
        // receives whatever BaseModule's providesContext returns for the application context. Its
        // first build may also create the API, repository and settings chain.
        return (T) new DataHelper(singletonC.providesContextProvider.get(), singletonC.provideApiProvider.get(), singletonC.repositoryProvider.get(), singletonC.settingsProvider.get());

        case 10: // android.content.Context 
        // Cached by DoubleCheck, so repeated requests for Context return the first value
        // BaseModule produced.
        return (T) BaseModule_ProvidesContextFactory.providesContext(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        // Reached only when an id has no case, meaning initialize() and this switch disagree.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Builds a retained component. The setter throws NullPointerException on null, and build()
   * throws IllegalStateException if savedStateHandleHolder was never set.
   */
  private static final class ActivityRetainedCBuilder implements EatApplication_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerEatApplication_HiltComponents_SingletonC singletonC;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(DaggerEatApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public EatApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * Builds a service component. The setter rejects null, and build() fails if no service was
   * given.
   */
  private static final class ServiceCBuilder implements EatApplication_HiltComponents.ServiceC.Builder {
    private final DaggerEatApplication_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerEatApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public EatApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Component above each activity and its view models. It hands out activity component builders
   * and its own lifecycle, and reaches back to the root for singletons.
   */
  private static final class ActivityRetainedCImpl extends EatApplication_HiltComponents.ActivityRetainedC {
    private final DaggerEatApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerEatApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck gives one lifecycle object per retained component, so every call to
      // getActivityRetainedLifecycle() on this instance returns the same one.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder per call, all bound to this retained component, so activities built from it
      // share its lifecycle and singletons.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * Same id-switch pattern as the root's provider, scoped to this retained component; id 0 is
     * its only binding.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerEatApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerEatApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Keeps only the root reference and defines no bindings or inject methods of its own in this
   * class.
   */
  private static final class ServiceCImpl extends EatApplication_HiltComponents.ServiceC {
    private final DaggerEatApplication_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerEatApplication_HiltComponents_SingletonC singletonC,
        Service serviceParam) {
      this.singletonC = singletonC;


    }
  }

  /**
   * Needs a non-null Activity before build(). Each build makes a new ActivityCImpl under the given
   * retained component.
   */
  private static final class ActivityCBuilder implements EatApplication_HiltComponents.ActivityC.Builder {
    private final DaggerEatApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerEatApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public EatApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * Carries the root, retained and activity components down, so the fragment component can pass
   * them on to view builders. build() throws IllegalStateException if no fragment was set.
   */
  private static final class FragmentCBuilder implements EatApplication_HiltComponents.FragmentC.Builder {
    private final DaggerEatApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerEatApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public EatApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * For views inside a fragment. It needs a non-null View, and the component it builds keeps
   * references to all four enclosing components.
   */
  private static final class ViewWithFragmentCBuilder implements EatApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerEatApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerEatApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public EatApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * For views attached to an activity without a fragment. The view is required, and the built
   * component links to the root, retained and activity components.
   */
  private static final class ViewCBuilder implements EatApplication_HiltComponents.ViewC.Builder {
    private final DaggerEatApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerEatApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public EatApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Both savedStateHandle and viewModelLifecycle must be set, or build() throws
   * IllegalStateException. Each build yields a new ViewModelCImpl, whose providers create fresh
   * view models.
   */
  private static final class ViewModelCBuilder implements EatApplication_HiltComponents.ViewModelC.Builder {
    private final DaggerEatApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(DaggerEatApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public EatApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Per-activity component. Its inject methods set fields on known activities from root
   * singletons. It pairs the view model key set with a view model component builder for the
   * default view model factory.
   */
  private static final class ActivityCImpl extends EatApplication_HiltComponents.ActivityC {
    private final DaggerEatApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerEatApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new InternalFactoryFactory from the current key set and a new
      // ViewModelCBuilder. The factory checks a requested class against the keys to decide whether
      // to create it through a ViewModelCImpl.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    @Override
    public void injectSplash(Splash splash) {
      injectSplash2(splash);
    }

    @Override
    public void injectCookbookActivity(CookbookActivity cookbookActivity) {
      injectCookbookActivity2(cookbookActivity);
    }

    /**
     * This and the other empty inject methods below set no fields. They exist because the
     * component contract declares one inject method per activity.
     */
    @Override
    public void injectShoppingListActivity(ShoppingListActivity shoppingListActivity) {
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
      injectSettingsActivity2(settingsActivity);
    }

    @Override
    public void injectSettingAGBActivity(SettingAGBActivity settingAGBActivity) {
    }

    @Override
    public void injectSettingImprintActivity(SettingImprintActivity settingImprintActivity) {
    }

    @Override
    public void injectSettingPrivacyActivity(SettingPrivacyActivity settingPrivacyActivity) {
    }

    @Override
    public void injectRecipeListActivity(RecipeListActivity recipeListActivity) {
      injectRecipeListActivity2(recipeListActivity);
    }

    @Override
    public void injectRecipeActivity(RecipeActivity recipeActivity) {
    }

    @Override
    public void injectFilterActivity(FilterActivity filterActivity) {
    }

    @Override
    public void injectFilterListActivity(FilterListActivity filterListActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
      injectLoginActivity2(loginActivity);
    }

    @Override
    public void injectConsentManagementActivity(
        ConsentManagementActivity consentManagementActivity) {
      injectConsentManagementActivity2(consentManagementActivity);
    }

    @Override
    public void injectLastViewedActivity(LastViewedActivity lastViewedActivity) {
      injectLastViewedActivity2(lastViewedActivity);
    }

    /**
     * The key set tells the view model factory which classes come from this component. It must
     * list exactly the classes that ViewModelCImpl.getHiltViewModelMap() maps, 10 here. A class
     * that is in one but missing from the other is either not found or not built through
     * injection. The keys are class names, which LazyClassKeyMap matches against a Class key by
     * name. The 10 passed to MapBuilder is the expected size and must match the number of put
     * calls.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(10).put("at.privirio.meltaria.viewmodel.AdvertisementViewModel", true).put("at.privirio.meltaria.viewmodel.CookbookViewModel", true).put("at.privirio.meltaria.viewmodel.FilterViewModel", true).put("at.privirio.meltaria.viewmodel.LastViewedViewModel", true).put("at.privirio.meltaria.viewmodel.LoginViewModel", true).put("at.privirio.meltaria.viewmodel.MainViewModel", true).put("at.privirio.meltaria.viewmodel.RecipeViewModel", true).put("at.privirio.meltaria.viewmodel.RecipesQueryViewModel", true).put("at.privirio.meltaria.viewmodel.ShoppingListViewModel", true).put("at.privirio.meltaria.viewmodel.SplashViewModel", true).build());
    }

    /**
     * Returns a fresh builder each time; view model components are not cached in this class.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragments get a builder tied to this activity, so a fragment component sees the same root
      // and retained component as its host activity.
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views in this activity get a builder carrying the same chain of components as the activity
      // itself.
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    private Splash injectSplash2(Splash instance) {
      // Splash only receives settings. This call may run the settings chain of cases 4, 5 and 1 if
      // nothing has built it yet.
      Splash_MembersInjector.injectSettings(instance, singletonC.settingsProvider.get());
      return instance;
    }

    private CookbookActivity injectCookbookActivity2(CookbookActivity instance) {
      // Building DataHelper may itself create the settings, API and repository. The second call
      // then returns the already cached settings, so both fields refer to the shared instances.
      CookbookActivity_MembersInjector.injectDataHelper(instance, singletonC.dataHelperProvider.get());
      CookbookActivity_MembersInjector.injectSettings(instance, singletonC.settingsProvider.get());
      return instance;
    }

    private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
      // The activity gets the same API object used by Picasso's downloader and the view models.
      SettingsActivity_MembersInjector.injectApi(instance, singletonC.provideApiProvider.get());
      return instance;
    }

    private RecipeListActivity injectRecipeListActivity2(RecipeListActivity instance) {
      // Settings only; the instance is the one cached in the root.
      RecipeListActivity_MembersInjector.injectSettings(instance, singletonC.settingsProvider.get());
      return instance;
    }

    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      LoginActivity_MembersInjector.injectSettings(instance, singletonC.settingsProvider.get());
      // Same pair as CookbookActivity, in the reverse order; both values are cached, so the order
      // does not change what is set.
      LoginActivity_MembersInjector.injectDataHelper(instance, singletonC.dataHelperProvider.get());
      return instance;
    }

    private ConsentManagementActivity injectConsentManagementActivity2(
        ConsentManagementActivity instance) {
      // Settings only, the same cached instance the other activities receive.
      ConsentManagementActivity_MembersInjector.injectSettings(instance, singletonC.settingsProvider.get());
      return instance;
    }

    private LastViewedActivity injectLastViewedActivity2(LastViewedActivity instance) {
      // Settings only, taken from the root.
      LastViewedActivity_MembersInjector.injectSettings(instance, singletonC.settingsProvider.get());
      return instance;
    }
  }

  /**
   * Holds references up the chain and nothing else; no bindings or inject methods are defined for
   * plain views in this class.
   */
  private static final class ViewCImpl extends EatApplication_HiltComponents.ViewC {
    private final DaggerEatApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerEatApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Per-fragment component. It links to the root, retained and activity components and can build
   * components for views inside the fragment.
   */
  private static final class FragmentCImpl extends EatApplication_HiltComponents.FragmentC {
    private final DaggerEatApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerEatApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the host activity, so fragments use the same view model key set and view
      // model components built under the activity's retained component.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes the whole chain, including this fragment component, to the builder for views inside
      // the fragment.
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Holds references to all four enclosing components and defines no bindings of its own in this
   * class.
   */
  private static final class ViewWithFragmentCImpl extends EatApplication_HiltComponents.ViewWithFragmentC {
    private final DaggerEatApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerEatApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * One instance per view model creation request. It holds unscoped providers for ten view model
   * classes, each of which pulls its dependencies from the root.
   */
  private static final class ViewModelCImpl extends EatApplication_HiltComponents.ViewModelC {
    private final DaggerEatApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AdvertisementViewModel> advertisementViewModelProvider;

    private Provider<CookbookViewModel> cookbookViewModelProvider;

    private Provider<FilterViewModel> filterViewModelProvider;

    private Provider<LastViewedViewModel> lastViewedViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<RecipeViewModel> recipeViewModelProvider;

    private Provider<RecipesQueryViewModel> recipesQueryViewModelProvider;

    private Provider<ShoppingListViewModel> shoppingListViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private ViewModelCImpl(DaggerEatApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // There is no DoubleCheck here, so every get() builds a new view model. Keeping one per
      // screen is left to Android's ViewModelStore, which asks the factory only when it has none
      // stored. Ids 0 to 9 must match the cases in this component's SwitchingProvider.
      this.advertisementViewModelProvider = new SwitchingProvider<AdvertisementViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.cookbookViewModelProvider = new SwitchingProvider<CookbookViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.filterViewModelProvider = new SwitchingProvider<FilterViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.lastViewedViewModelProvider = new SwitchingProvider<LastViewedViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.loginViewModelProvider = new SwitchingProvider<LoginViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.mainViewModelProvider = new SwitchingProvider<MainViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.recipeViewModelProvider = new SwitchingProvider<RecipeViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.recipesQueryViewModelProvider = new SwitchingProvider<RecipesQueryViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.shoppingListViewModelProvider = new SwitchingProvider<ShoppingListViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.splashViewModelProvider = new SwitchingProvider<SplashViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
    }

    /**
     * The map keys are fully qualified class names and must match the strings in
     * ActivityCImpl.getViewModelKeys(). Renaming or moving a view model class changes
     * its key. The raw Provider casts bridge each concrete type to Provider<ViewModel>.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(10).put("at.privirio.meltaria.viewmodel.AdvertisementViewModel", ((Provider) advertisementViewModelProvider)).put("at.privirio.meltaria.viewmodel.CookbookViewModel", ((Provider) cookbookViewModelProvider)).put("at.privirio.meltaria.viewmodel.FilterViewModel", ((Provider) filterViewModelProvider)).put("at.privirio.meltaria.viewmodel.LastViewedViewModel", ((Provider) lastViewedViewModelProvider)).put("at.privirio.meltaria.viewmodel.LoginViewModel", ((Provider) loginViewModelProvider)).put("at.privirio.meltaria.viewmodel.MainViewModel", ((Provider) mainViewModelProvider)).put("at.privirio.meltaria.viewmodel.RecipeViewModel", ((Provider) recipeViewModelProvider)).put("at.privirio.meltaria.viewmodel.RecipesQueryViewModel", ((Provider) recipesQueryViewModelProvider)).put("at.privirio.meltaria.viewmodel.ShoppingListViewModel", ((Provider) shoppingListViewModelProvider)).put("at.privirio.meltaria.viewmodel.SplashViewModel", ((Provider) splashViewModelProvider)).build());
    }

    /**
     * None of these view models is built through an assisted factory, so this map is empty.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * Same id-switch pattern as the root's, with ids 0 to 9 mapping to the ten view model classes.
     * Nothing here is cached.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerEatApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(DaggerEatApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // at.privirio.meltaria.viewmodel.AdvertisementViewModel 
          // Most view models here take only the shared repository, so any two of them in the
          // process see the same repository object.
          return (T) new AdvertisementViewModel(singletonC.repositoryProvider.get());

          case 1: // at.privirio.meltaria.viewmodel.CookbookViewModel 
          return (T) new CookbookViewModel(singletonC.repositoryProvider.get());

          case 2: // at.privirio.meltaria.viewmodel.FilterViewModel 
          // The first FilterViewModel may trigger DataHelper's build, which can pull in the
          // context, API, repository and settings.
          return (T) new FilterViewModel(singletonC.dataHelperProvider.get(), singletonC.repositoryProvider.get());

          case 3: // at.privirio.meltaria.viewmodel.LastViewedViewModel 
          return (T) new LastViewedViewModel(singletonC.repositoryProvider.get());

          case 4: // at.privirio.meltaria.viewmodel.LoginViewModel 
          return (T) new LoginViewModel(singletonC.repositoryProvider.get());

          case 5: // at.privirio.meltaria.viewmodel.MainViewModel 
          return (T) new MainViewModel(singletonC.repositoryProvider.get());

          case 6: // at.privirio.meltaria.viewmodel.RecipeViewModel 
          // The only view model given the Application itself, taken from the context module on
          // each creation, alongside the repository and settings.
          return (T) new RecipeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.repositoryProvider.get(), singletonC.settingsProvider.get());

          case 7: // at.privirio.meltaria.viewmodel.RecipesQueryViewModel 
          return (T) new RecipesQueryViewModel(singletonC.repositoryProvider.get());

          case 8: // at.privirio.meltaria.viewmodel.ShoppingListViewModel 
          return (T) new ShoppingListViewModel(singletonC.repositoryProvider.get());

          case 9: // at.privirio.meltaria.viewmodel.SplashViewModel 
          // Gets the API, repository and settings, which are the same instances the Splash
          // activity and other screens receive.
          return (T) new SplashViewModel(singletonC.provideApiProvider.get(), singletonC.repositoryProvider.get(), singletonC.settingsProvider.get());

          // An id without a case means initialize() and this switch disagree.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Single entry to the root component. Only applicationContextModule is required, and the other
   * setters have no effect on the graph.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Checks the argument for null, then drops it: the component never reads an APIModule
     * instance, so passing one changes nothing. The same holds for each deprecated setter below.
     */
    @Deprecated
    public Builder aPIModule(APIModule aPIModule) {
      Preconditions.checkNotNull(aPIModule);
      return this;
    }

    /**
     * Required. It stores the module that supplies the application context, and a null argument
     * throws NullPointerException at once.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    @Deprecated
    public Builder baseModule(BaseModule baseModule) {
      Preconditions.checkNotNull(baseModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    @Deprecated
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Throws IllegalStateException if applicationContextModule was never set. No singleton is
     * built here: initialize only creates providers, and each object appears on its first get().
     */
    public EatApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerEatApplication_HiltComponents_SingletonC(applicationContextModule);
    }
  }
}
