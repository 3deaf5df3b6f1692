/*
 * Builds the app's Hilt object graph: a root component for the application creates child
 * components on request, for retained activity state, activities, fragments, views, view models
 * and services. Each child holds its ancestors so it can reuse their bindings. A binding is either
 * a private method that builds a fresh object on every call, or a Provider field set in
 * initialize, mostly wrapped in DoubleCheck or SingleCheck so one instance is cached per
 * component. Each SwitchingProvider turns an integer id into one constructor call and reads
 * sibling providers only inside get(), so initialize must finish before anything is requested.
 * View models are looked up through maps keyed by class name.
 */
package at.privirio.meltaria;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import at.privirio.meltaria.data.ApiProvider;
import at.privirio.meltaria.data.AppFlavorProvider;
import at.privirio.meltaria.data.Crashlytics;
import at.privirio.meltaria.data.DispatcherProvider;
import at.privirio.meltaria.data.MeltaRiaUserStore;
import at.privirio.meltaria.data.ImageManager;
import at.privirio.meltaria.data.SecretSettingsStore;
import at.privirio.meltaria.data.billing.BillingClientManager;
import at.privirio.meltaria.data.billing.PlaySubscriptionManager;
import at.privirio.meltaria.data.cmp.CMPController;
import at.privirio.meltaria.data.repositories.HomeRepositoryImpl;
import at.privirio.meltaria.data.repositories.KnowledgeRepositoryImpl;
import at.privirio.meltaria.data.repositories.MyCookbookRepositoryImpl;
import at.privirio.meltaria.data.repositories.NotificationsRepositoryImpl;
import at.privirio.meltaria.data.repositories.RecentRecipesRepositoryImpl;
import at.privirio.meltaria.data.repositories.RecipeCategoriesRepositoryImpl;
import at.privirio.meltaria.data.repositories.RecipeCollectionsRepositoryImpl;
import at.privirio.meltaria.data.repositories.RecipeCommentsRepositoryImpl;
import at.privirio.meltaria.data.repositories.RecipeNotesRepositoryImpl;
import at.privirio.meltaria.data.repositories.RecipeRatingRepositoryImpl;
import at.privirio.meltaria.data.repositories.RecipeRepositoryImpl;
import at.privirio.meltaria.data.repositories.SearchRepositoryImpl;
import at.privirio.meltaria.data.repositories.SettingsRepositoryImpl;
import at.privirio.meltaria.data.repositories.ShoppingListRepositoryImpl;
import at.privirio.meltaria.data.repositories.UserRepositoryImpl;
import at.privirio.meltaria.data.repositories.WeekPlannerRepositoryImpl;
import at.privirio.meltaria.domain.model.AppFlavorApi;
import at.privirio.meltaria.domain.model.AppFlavorVariant;
import at.privirio.meltaria.domain.model.ConsentManagerConfig;
import at.privirio.meltaria.domain.model.subscription.SubscriptionProduct;
import at.privirio.meltaria.domain.usecase.CurrentSettingsUseCase;
import at.privirio.meltaria.domain.usecase.GetMeltaRiaUrlsUseCase;
import at.privirio.meltaria.domain.usecase.GetHomeUiUseCase;
import at.privirio.meltaria.domain.usecase.HomeScrollUpUseCase;
import at.privirio.meltaria.domain.usecase.OnboardingUseCase;
import at.privirio.meltaria.domain.usecase.RecipeOfTheDayDialogUseCase;
import at.privirio.meltaria.domain.usecase.SearchMoveToOverviewUseCase;
import at.privirio.meltaria.domain.usecase.ShareUseCase;
import at.privirio.meltaria.domain.usecase.UserSessionCountUseCase;
import at.privirio.meltaria.domain.usecase.auth.DeleteCurrentUserUseCase;
import at.privirio.meltaria.domain.usecase.auth.GetCurrentSubscriptionsUseCase;
import at.privirio.meltaria.domain.usecase.auth.GetCurrentUserUseCase;
import at.privirio.meltaria.domain.usecase.auth.IsSignedInUseCase;
import at.privirio.meltaria.domain.usecase.auth.SetAuthStateUseCase;
import at.privirio.meltaria.domain.usecase.auth.SignInByIntentUseCase;
import at.privirio.meltaria.domain.usecase.auth.UpdateUserProfileUseCase;
import at.privirio.meltaria.domain.usecase.auth.UploadAvatarUseCase;
import at.privirio.meltaria.domain.usecase.cookbook.MyCookbookByCategoryUseCase;
import at.privirio.meltaria.domain.usecase.cookbook.MyCookbookOverviewUseCase;
import at.privirio.meltaria.domain.usecase.cookbook.MyCookbookSearchUseCase;
import at.privirio.meltaria.domain.usecase.cookbook.MyCookbookUseCase;
import at.privirio.meltaria.domain.usecase.cookbook.UpdateMyCookbookUseCase;
import at.privirio.meltaria.domain.usecase.notifications.RecipeOfTheDayUseCase;
import at.privirio.meltaria.domain.usecase.recipe.AddRecentRecipeUseCase;
import at.privirio.meltaria.domain.usecase.recipe.GetRecentRecipesUseCase;
import at.privirio.meltaria.domain.usecase.recipe.GetRecipeNotesUseCase;
import at.privirio.meltaria.domain.usecase.recipe.GetRecipeRatingUseCase;
import at.privirio.meltaria.domain.usecase.recipe.GetRecipeUseCase;
import at.privirio.meltaria.domain.usecase.recipe.ReportCommentUseCase;
import at.privirio.meltaria.domain.usecase.recipe.SetRecipeNotesUseCase;
import at.privirio.meltaria.domain.usecase.recipe.SubmitCommentUseCase;
import at.privirio.meltaria.domain.usecase.recipe.SubmitRecipeRatingUseCase;
import at.privirio.meltaria.domain.usecase.recipe.UpdateRecipeUseCase;
import at.privirio.meltaria.domain.usecase.search.AllCategoriesUseCase;
import at.privirio.meltaria.domain.usecase.search.AllCollectionsUseCase;
import at.privirio.meltaria.domain.usecase.search.CurrentCollectionUseCase;
import at.privirio.meltaria.domain.usecase.search.CurrentQuickFacetsUseCase;
import at.privirio.meltaria.domain.usecase.search.CurrentSearchFacetsUseCase;
import at.privirio.meltaria.domain.usecase.search.CurrentSearchUseCase;
import at.privirio.meltaria.domain.usecase.search.CurrentSortByUseCase;
import at.privirio.meltaria.domain.usecase.search.CurrentSuggestionsUseCase;
import at.privirio.meltaria.domain.usecase.search.GetTopSearchUseCase;
import at.privirio.meltaria.domain.usecase.search.SearchStartWithSuggestionsUseCase;
import at.privirio.meltaria.domain.usecase.secret_settings.ContentRegionOverwriteUseCase;
import at.privirio.meltaria.domain.usecase.secret_settings.FeaturesUseCase;
import at.privirio.meltaria.domain.usecase.secret_settings.PremiumOverwriteUseCase;
import at.privirio.meltaria.domain.usecase.secret_settings.StagingOverwriteUseCase;
import at.privirio.meltaria.domain.usecase.shopping.AddToShoppingListUseCase;
import at.privirio.meltaria.domain.usecase.shopping.GetShoppingListUseCase;
import at.privirio.meltaria.domain.usecase.shopping.RemoveFromShoppingListUseCase;
import at.privirio.meltaria.inject.ConsentManagementModule_ProvideConsentManagerConfigFactory;
import at.privirio.meltaria.inject.ConsentManagementModule_ProvideSPConfigFactory;
import at.privirio.meltaria.inject.EnvironmentModule_ProvideApiFlavorFactory;
import at.privirio.meltaria.inject.EnvironmentModule_ProvideDispatcherProviderFactory;
import at.privirio.meltaria.inject.EnvironmentModule_ProvideVariantFlavorFactory;
import at.privirio.meltaria.inject.EnvironmentModule_ProvidesCoroutineScopeFactory;
import at.privirio.meltaria.inject.LayersModule_ProvideCacheFactory;
import at.privirio.meltaria.inject.LayersModule_ProvideShoppingListManagerFactory;
import at.privirio.meltaria.inject.PlayStoreModule_ProvideSubscriptionProductsFactory;
import at.privirio.meltaria.inject.SavedInstanceStateModule_ProvideCategoryIdFactory;
import at.privirio.meltaria.inject.SavedInstanceStateModule_ProvideCategoryIdStateFlowFactory;
import at.privirio.meltaria.inject.SavedInstanceStateModule_ProvideCollectionIdFactory;
import at.privirio.meltaria.inject.SavedInstanceStateModule_ProvideCommentIdStateFlowFactory;
import at.privirio.meltaria.inject.SavedInstanceStateModule_ProvideIdFactory;
import at.privirio.meltaria.inject.SavedInstanceStateModule_ProvideInitialIndexFactory;
import at.privirio.meltaria.inject.SavedInstanceStateModule_ProvideRecipeIdFactory;
import at.privirio.meltaria.inject.SavedInstanceStateModule_ProvideRecipeIdStateFlowFactory;
import at.privirio.meltaria.lifecycle.BillingLifecycle;
import at.privirio.meltaria.lifecycle.CMPLifecycle;
import at.privirio.meltaria.lifecycle.FetchDataLifecycle;
import at.privirio.meltaria.lifecycle.NotificationsLifecycle;
import at.privirio.meltaria.lifecycle.StartUpLifecycle;
import at.privirio.meltaria.ui.container.ads.AdvertisementViewModel;
import at.privirio.meltaria.ui.container.ads.AdvertisementViewModel_HiltModules;
import at.privirio.meltaria.ui.container.blocker.AuthViewModel;
import at.privirio.meltaria.ui.container.blocker.AuthViewModel_HiltModules;
import at.privirio.meltaria.ui.container.recipe.RecipeAuthFeaturesViewModel;
import at.privirio.meltaria.ui.container.recipe.RecipeAuthFeaturesViewModel_HiltModules;
import at.privirio.meltaria.ui.container.recipe.RecipeViewModel;
import at.privirio.meltaria.ui.container.recipe.RecipeViewModel_HiltModules;
import at.privirio.meltaria.ui.container.recipe.comment.RecipeCommentViewModel;
import at.privirio.meltaria.ui.container.recipe.comment.RecipeCommentViewModel_HiltModules;
import at.privirio.meltaria.ui.container.root.RecipeOfTheDayDialogViewModel;
import at.privirio.meltaria.ui.container.root.RecipeOfTheDayDialogViewModel_HiltModules;
import at.privirio.meltaria.ui.container.root.RootViewModel;
import at.privirio.meltaria.ui.container.root.RootViewModel_HiltModules;
import at.privirio.meltaria.ui.container.root.SubscriptionInfoDialogViewModel;
import at.privirio.meltaria.ui.container.root.SubscriptionInfoDialogViewModel_HiltModules;
import at.privirio.meltaria.ui.container.root.ThemeViewModel;
import at.privirio.meltaria.ui.container.root.ThemeViewModel_HiltModules;
import at.privirio.meltaria.ui.container.search.SearchFormViewModel;
import at.privirio.meltaria.ui.container.search.SearchFormViewModel_HiltModules;
import at.privirio.meltaria.ui.container.search.SearchHomeViewModel;
import at.privirio.meltaria.ui.container.search.SearchHomeViewModel_HiltModules;
import at.privirio.meltaria.ui.container.search.categories.CategoriesPageViewModel;
import at.privirio.meltaria.ui.container.search.categories.CategoriesPageViewModel_HiltModules;
import at.privirio.meltaria.ui.container.search.collections.CollectionScreenViewModel;
import at.privirio.meltaria.ui.container.search.collections.CollectionScreenViewModel_HiltModules;
import at.privirio.meltaria.ui.container.search.collections.CollectionsOverviewViewModel;
import at.privirio.meltaria.ui.container.search.collections.CollectionsOverviewViewModel_HiltModules;
import at.privirio.meltaria.ui.container.search.parts.RecentRecipesViewModel;
import at.privirio.meltaria.ui.container.search.parts.RecentRecipesViewModel_HiltModules;
import at.privirio.meltaria.ui.container.search.parts.SearchFormFiltersViewModel;
import at.privirio.meltaria.ui.container.search.parts.SearchFormFiltersViewModel_HiltModules;
import at.privirio.meltaria.ui.container.search.parts.SearchFormQuickFilterViewModel;
import at.privirio.meltaria.ui.container.search.parts.SearchFormQuickFilterViewModel_HiltModules;
import at.privirio.meltaria.ui.container.search.parts.SearchFormSortByViewModel;
import at.privirio.meltaria.ui.container.search.parts.SearchFormSortByViewModel_HiltModules;
import at.privirio.meltaria.ui.navigation.NavigationViewModel;
import at.privirio.meltaria.ui.navigation.NavigationViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.expert_tips.ExpertTipPageViewModel;
import at.privirio.meltaria.ui.screens.expert_tips.ExpertTipPageViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.expert_tips.ExpertTipScreenViewModel;
import at.privirio.meltaria.ui.screens.expert_tips.ExpertTipScreenViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.expert_tips.ExpertTipsScreenViewModel;
import at.privirio.meltaria.ui.screens.expert_tips.ExpertTipsScreenViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.home.HomeContentViewModel;
import at.privirio.meltaria.ui.screens.home.HomeContentViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.infographic.InfographicViewModel;
import at.privirio.meltaria.ui.screens.infographic.InfographicViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.knowledge.KnowledgeOverviewViewModel;
import at.privirio.meltaria.ui.screens.knowledge.KnowledgeOverviewViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.my.cookbook.MyOverviewViewModel;
import at.privirio.meltaria.ui.screens.my.cookbook.MyOverviewViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.my.cookbook.MyRecipesViewModel;
import at.privirio.meltaria.ui.screens.my.cookbook.MyRecipesViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.my.cookbook.MySearchViewModel;
import at.privirio.meltaria.ui.screens.my.cookbook.MySearchViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.my.planner.DayPlanViewModel;
import at.privirio.meltaria.ui.screens.my.planner.DayPlanViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.my.planner.PlanerListViewModel;
import at.privirio.meltaria.ui.screens.my.planner.PlanerListViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.my.planner.PlannerDayPagerViewModel;
import at.privirio.meltaria.ui.screens.my.planner.PlannerDayPagerViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.my.planner.RecipePlannerViewModel;
import at.privirio.meltaria.ui.screens.my.planner.RecipePlannerViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.my.shopping.ShoppingListViewModel;
import at.privirio.meltaria.ui.screens.my.shopping.ShoppingListViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.onboarding.OnboardingViewModel;
import at.privirio.meltaria.ui.screens.onboarding.OnboardingViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.profile.ProfileEditViewModel;
import at.privirio.meltaria.ui.screens.profile.ProfileEditViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.profile.ProfileViewModel;
import at.privirio.meltaria.ui.screens.profile.ProfileViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.secret_settings.SecretSettingsViewModel;
import at.privirio.meltaria.ui.screens.secret_settings.SecretSettingsViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.smartbook.SmartbookViewModel;
import at.privirio.meltaria.ui.screens.smartbook.SmartbookViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.subscription.SubscriptionCardViewModel;
import at.privirio.meltaria.ui.screens.subscription.SubscriptionCardViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.subscription.SubscriptionViewModel;
import at.privirio.meltaria.ui.screens.subscription.SubscriptionViewModel_HiltModules;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.sourcepoint.cmplibrary.model.exposed.SpConfig;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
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
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import de.meltaria.database.MeltaRiaCache;
import de.meltaria.database.ShoppingListManager;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The unchecked, rawtypes and cast suppressions cover the (T) casts in every
 * SwitchingProvider.get() and the raw Provider casts used to build the view model map. The
 * nullness suppression covers the Provider fields, which the constructors leave unset and each
 * initialize method assigns afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerMeltaRiaApplication_HiltComponents_SingletonC {
  // Nothing creates this outer class; code outside reaches the graph only through the static
  // builder() method.
  private DaggerMeltaRiaApplication_HiltComponents_SingletonC() {
  }

  // Returns a new, empty Builder on each call. The caller must set the ApplicationContextModule
  // before build(), or build() throws.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the one external input the root component needs. It then turns into a SingletonCImpl,
  // which owns every application-wide cached object.
  public static final class Builder {
    /**
     * Supplies the application Context. Many singleton constructors read it: the user store,
     * secret settings store, cache, shopping list manager, billing client manager and the two
     * flavor values. Nothing else in the graph can provide a Context.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException right at this call, so a null module fails where
      // it is passed in rather than later inside a provider that needs the Context.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Each call makes a separate SingletonCImpl with its own DoubleCheck caches. Calling build()
     * twice would therefore produce two independent graphs, each with its own user store, cache
     * and API provider.
     */
    public MeltaRiaApplication_HiltComponents.SingletonC build() {
      // If applicationContextModule(...) was never called, the field is still null and
      // checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule.
      // Construction stops before any provider exists.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Builds the component whose lifetime spans an activity's configuration changes. It keeps the
  // root component so the new child can reach application singletons, and it needs a
  // SavedStateHandleHolder before build().
  private static final class ActivityRetainedCBuilder implements MeltaRiaApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Rejects a null holder right away; build() then only needs to check whether the setter was
      // called at all.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public MeltaRiaApplication_HiltComponents.ActivityRetainedC build() {
      // A builder whose setter was never called fails here with IllegalStateException, not with a
      // null inside the retained component.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // A fresh ActivityRetainedCImpl per build, so its cached ActivityRetainedLifecycle belongs
      // to this retained scope alone.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Builds the per-activity component. It carries both ancestors so that activity-level bindings
  // can use singletons and so that fragment, view and view model builders created later can be
  // handed the whole chain.
  private static final class ActivityCBuilder implements MeltaRiaApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // The Activity given here is the one that SwitchingProvider case 0 later passes into
      // CMPController, so the consent controller is bound to this exact activity.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MeltaRiaApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Each build yields a new ActivityCImpl with its own cMPControllerProvider cache, so two
      // activities never share a CMPController.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Builds the per-fragment component from the three ancestor components plus the Fragment. The
  // fragment component defines no cached bindings of its own.
  private static final class FragmentCBuilder implements MeltaRiaApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null Fragment is rejected at the setter with NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MeltaRiaApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // The Fragment argument reaches FragmentCImpl's constructor, which keeps only the ancestor
      // components.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builds a component for a View that lives inside a fragment. It takes the whole four-level
  // chain so that anything resolved at this level can still use fragment, activity, retained and
  // singleton bindings.
  private static final class ViewWithFragmentCBuilder implements MeltaRiaApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Null views fail here rather than at build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MeltaRiaApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // The view and all four ancestors are handed over together; the resulting component declares
      // nothing beyond its parent references.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builds a component for a View attached directly to an activity, without a fragment. Its chain
  // stops at ActivityCImpl.
  private static final class ViewCBuilder implements MeltaRiaApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Null views fail here with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MeltaRiaApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // A new ViewCImpl per build; it keeps the ancestor references only.
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builds the component that serves one view model. It needs the view model's SavedStateHandle,
  // from which several id values are read, and a ViewModelLifecycle. Its parent is the retained
  // component, not an activity, so nothing created here can reach an Activity.
  private static final class ViewModelCBuilder implements MeltaRiaApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // The handle is kept so the id providers and SearchFormViewModel can read it later; a null
      // handle is refused at once.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // A null lifecycle is refused at once with NullPointerException.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MeltaRiaApplication_HiltComponents.ViewModelC build() {
      // The two requirements are checked in this order, so if both setters were skipped the
      // IllegalStateException names SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // A new ViewModelCImpl per build, so the DoubleCheck-wrapped id values inside it are cached
      // per build and are never shared with another view model's component.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Builds the component for an Android Service. Its only parent is the root component, so
  // services see application singletons but nothing activity-scoped.
  private static final class ServiceCBuilder implements MeltaRiaApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null Service is refused at the setter.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MeltaRiaApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // The Service argument goes to ServiceCImpl, which keeps only the root component.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // A component for views inside fragments. It declares no bindings or injection methods and only
  // stores its ancestors, so anything resolved at this level comes from those parents.
  private static final class ViewWithFragmentCImpl extends MeltaRiaApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * The self reference gives this component the same shape as the others, where the component is
     * passed to its own builders and providers as a typed argument.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Per-fragment component. It adds no cached bindings; its job is to route view model factory
  // requests to the activity and to start view-with-fragment children.
  private static final class FragmentCImpl extends MeltaRiaApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Handed to ViewWithFragmentCBuilder so the child component can reach this fragment component.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity, so fragments use the same 40-entry key map and create view
      // models under the same retained component as their activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder per call that carries this fragment component as the closest parent.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Component for a view attached directly to an activity. Like the view-with-fragment component
  // it only keeps its ancestors and adds no bindings.
  private static final class ViewCImpl extends MeltaRiaApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Per-activity component. It builds MainActivity's collaborators, caches one CMPController per
  // activity, exposes the view model key map and the factory-of-factories, and starts fragment and
  // view children. Most helpers here build a new object per call from application singletons.
  private static final class ActivityCImpl extends MeltaRiaApplication_HiltComponents.ActivityC {
    /**
     * Read only by SwitchingProvider case 0, which passes this activity into the CMPController
     * constructor.
     */
    private final Activity activity;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed to the SwitchingProvider and to child builders so they can reach
     * cMPControllerProvider and the stored activity.
     */
    private final ActivityCImpl activityCImpl = this;

    /**
     * Cached per activity component once initialize has run. MainActivity's cmpController field
     * and the CMPLifecycle built in cMPLifecycle() therefore receive one and the same
     * CMPController.
     */
    private Provider<CMPController> cMPControllerProvider;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
      // Runs after the three fields are assigned. The SwitchingProvider stored here reads
      // activityCImpl.activity only inside get(), and this order guarantees the field is set
      // before any get() can happen.
      initialize(activityParam);

    }

    /**
     * A new StartUpLifecycle per call. Both arguments come from the root component's cached
     * providers, so every StartUpLifecycle sees the same AppFlavorProvider and ApiProvider.
     */
    private StartUpLifecycle startUpLifecycle() {
      return new StartUpLifecycle(singletonCImpl.appFlavorProvider.get(), singletonCImpl.apiProvider.get());
    }

    /**
     * A new BillingLifecycle per call, over the cached PlaySubscriptionManager,
     * GetCurrentUserUseCase and ApiProvider. A first call may build the whole billing chain:
     * manager, billing client, coroutine scope and product list.
     */
    private BillingLifecycle billingLifecycle() {
      return new BillingLifecycle(singletonCImpl.playSubscriptionManagerProvider.get(), singletonCImpl.getCurrentUserUseCaseProvider.get(), singletonCImpl.apiProvider.get());
    }

    /**
     * Each call builds a new RecipeCollectionsRepositoryImpl through the root component, but that
     * repository takes the shared ApiProvider, cache and Crashlytics.
     */
    private AllCollectionsUseCase allCollectionsUseCase() {
      return new AllCollectionsUseCase(singletonCImpl.recipeCollectionsRepositoryImpl());
    }

    /**
     * Like allCollectionsUseCase: a fresh categories repository over shared API, cache and
     * Crashlytics objects.
     */
    private AllCategoriesUseCase allCategoriesUseCase() {
      return new AllCategoriesUseCase(singletonCImpl.recipeCategoriesRepositoryImpl());
    }

    /**
     * myCookbookRepositoryImpl() in turn builds its own UserRepositoryImpl and ImageManager, so
     * this one call creates three new objects on top of the cached dependencies.
     */
    private UpdateMyCookbookUseCase updateMyCookbookUseCase() {
      return new UpdateMyCookbookUseCase(singletonCImpl.myCookbookRepositoryImpl());
    }

    private SetAuthStateUseCase setAuthStateUseCase() {
      // The use case receives a fresh UserRepositoryImpl; the user store, API, cache, dispatcher
      // and Crashlytics beneath it are shared singletons.
      return new SetAuthStateUseCase(singletonCImpl.userRepositoryImpl());
    }

    private SignInByIntentUseCase signInByIntentUseCase() {
      // Wraps a fresh SetAuthStateUseCase and pairs it with the cached DispatcherProvider; the
      // SetAuthStateUseCase is not shared with anything else.
      return new SignInByIntentUseCase(setAuthStateUseCase(), singletonCImpl.provideDispatcherProvider.get());
    }

    private FetchDataLifecycle fetchDataLifecycle() {
      // Takes ten collaborators. Five come from cached root providers (ApiProvider,
      // CurrentSettingsUseCase, GetHomeUiUseCase, GetCurrentUserUseCase,
      // GetCurrentSubscriptionsUseCase). Five are built afresh: two use cases over new
      // repositories, UpdateMyCookbookUseCase, SignInByIntentUseCase and a
      // WeekPlannerRepositoryImpl with its own UserRepositoryImpl.
      return new FetchDataLifecycle(singletonCImpl.apiProvider.get(), singletonCImpl.currentSettingsUseCaseProvider.get(), singletonCImpl.getHomeUiUseCaseProvider.get(), allCollectionsUseCase(), allCategoriesUseCase(), singletonCImpl.getCurrentUserUseCaseProvider.get(), singletonCImpl.getCurrentSubscriptionsUseCaseProvider.get(), updateMyCookbookUseCase(), signInByIntentUseCase(), singletonCImpl.weekPlannerRepositoryImpl());
    }

    private NotificationsLifecycle notificationsLifecycle() {
      // Receives the application Context from the module, not this activity, plus a fresh
      // NotificationsRepositoryImpl over the cached user store and the cached AppFlavorProvider.
      return new NotificationsLifecycle(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.notificationsRepositoryImpl(), singletonCImpl.appFlavorProvider.get());
    }

    /**
     * New use case per call, over the single MeltaRiaUserStore.
     */
    private UserSessionCountUseCase userSessionCountUseCase() {
      return new UserSessionCountUseCase(singletonCImpl.meltaRiaUserStoreProvider.get());
    }

    private GetMeltaRiaUrlsUseCase getMeltaRiaUrlsUseCase() {
      // New per call, but every instance reads the same cached AppFlavorProvider, so URLs agree
      // across MainActivity and the view models that get their own copies.
      return new GetMeltaRiaUrlsUseCase(singletonCImpl.appFlavorProvider.get());
    }

    private CMPLifecycle cMPLifecycle() {
      // Reading cMPControllerProvider here rather than building a controller keeps CMPLifecycle
      // and MainActivity on one instance per activity.
      return new CMPLifecycle(cMPControllerProvider.get(), singletonCImpl.appFlavorProvider.get());
    }

    private FeaturesUseCase featuresUseCase() {
      // A new FeaturesUseCase over the single SecretSettingsStore; ThemeViewModel and
      // SecretSettingsViewModel build their own copies over that same store.
      return new FeaturesUseCase(singletonCImpl.secretSettingsStoreProvider.get());
    }

    private OnboardingUseCase onboardingUseCase() {
      // MainActivity's copy is separate from the one OnboardingViewModel (id 19) receives, though
      // both wrap the same MeltaRiaUserStore.
      return new OnboardingUseCase(singletonCImpl.meltaRiaUserStoreProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
      // DoubleCheck caches the first CMPController and uses locking, so concurrent first requests
      // still produce one controller per activity. Id 0 is the only case this component's switch
      // handles.
      this.cMPControllerProvider = DoubleCheck.provider(new SwitchingProvider<CMPController>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // Delegates to injectMainActivity2, which sets the fields and returns the instance; the
      // return value is not needed here.
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectSecretSettingsActivity(SecretSettingsActivity secretSettingsActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new factory-of-factories and a new ViewModelCBuilder. The builder
      // carries the root and retained components, so each view model created through it gets its
      // own ViewModelCImpl under this retained scope.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Holds 40 entries, matching the expected size: the 36 plain view models in
      // getHiltViewModelMap plus the four assisted ones (DayPlan, ExpertTipPage, PlanerList,
      // SubscriptionCard). Keys are class-name strings; each Boolean value comes from that view
      // model's KeyModule.provide().
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(40).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_ads_AdvertisementViewModel, AdvertisementViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_blocker_AuthViewModel, AuthViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_search_categories_CategoriesPageViewModel, CategoriesPageViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_search_collections_CollectionScreenViewModel, CollectionScreenViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_search_collections_CollectionsOverviewViewModel, CollectionsOverviewViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_my_planner_DayPlanViewModel, DayPlanViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_expert_tips_ExpertTipPageViewModel, ExpertTipPageViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_expert_tips_ExpertTipScreenViewModel, ExpertTipScreenViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_expert_tips_ExpertTipsScreenViewModel, ExpertTipsScreenViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_home_HomeContentViewModel, HomeContentViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_infographic_InfographicViewModel, InfographicViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_knowledge_KnowledgeOverviewViewModel, KnowledgeOverviewViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_my_cookbook_MyOverviewViewModel, MyOverviewViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_my_cookbook_MyRecipesViewModel, MyRecipesViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_my_cookbook_MySearchViewModel, MySearchViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_navigation_NavigationViewModel, NavigationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_onboarding_OnboardingViewModel, OnboardingViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_my_planner_PlanerListViewModel, PlanerListViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_my_planner_PlannerDayPagerViewModel, PlannerDayPagerViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_profile_ProfileEditViewModel, ProfileEditViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_profile_ProfileViewModel, ProfileViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_search_parts_RecentRecipesViewModel, RecentRecipesViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_recipe_RecipeAuthFeaturesViewModel, RecipeAuthFeaturesViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_recipe_comment_RecipeCommentViewModel, RecipeCommentViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_root_RecipeOfTheDayDialogViewModel, RecipeOfTheDayDialogViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_my_planner_RecipePlannerViewModel, RecipePlannerViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_recipe_RecipeViewModel, RecipeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_root_RootViewModel, RootViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_search_parts_SearchFormFiltersViewModel, SearchFormFiltersViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_search_parts_SearchFormQuickFilterViewModel, SearchFormQuickFilterViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_search_parts_SearchFormSortByViewModel, SearchFormSortByViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_search_SearchFormViewModel, SearchFormViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_search_SearchHomeViewModel, SearchHomeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_secret_settings_SecretSettingsViewModel, SecretSettingsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_my_shopping_ShoppingListViewModel, ShoppingListViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_smartbook_SmartbookViewModel, SmartbookViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_subscription_SubscriptionCardViewModel, SubscriptionCardViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_root_SubscriptionInfoDialogViewModel, SubscriptionInfoDialogViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_subscription_SubscriptionViewModel, SubscriptionViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_root_ThemeViewModel, ThemeViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A fresh ViewModelCBuilder per call. Its parent is the retained component, not this
      // activity component, so view models created through it cannot reach the Activity.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment components receive this activity component as their nearest parent.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views attached directly to the activity get components that stop at this activity
      // component.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets 13 fields on MainActivity in the listed order. Lifecycles and most use cases are newly
     * built here; GetCurrentUserUseCase, GetCurrentSubscriptionsUseCase and
     * RecipeOfTheDayDialogUseCase come from cached root providers, and cmpController from this
     * activity's cache.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectStartUpLifecycle(instance, startUpLifecycle());
      MainActivity_MembersInjector.injectBillingLifecycle(instance, billingLifecycle());
      MainActivity_MembersInjector.injectFetchDataLifecycle(instance, fetchDataLifecycle());
      MainActivity_MembersInjector.injectNotificationsLifecycle(instance, notificationsLifecycle());
      MainActivity_MembersInjector.injectUserSessionCountUseCase(instance, userSessionCountUseCase());
      MainActivity_MembersInjector.injectRecipeOfTheDayDialogUseCase(instance, singletonCImpl.recipeOfTheDayDialogUseCaseProvider.get());
      MainActivity_MembersInjector.injectGetMeltaRiaUrlsUseCase(instance, getMeltaRiaUrlsUseCase());
      MainActivity_MembersInjector.injectGetCurrentUserUseCase(instance, singletonCImpl.getCurrentUserUseCaseProvider.get());
      MainActivity_MembersInjector.injectGetCurrentSubscriptionsUseCase(instance, singletonCImpl.getCurrentSubscriptionsUseCaseProvider.get());
      // This get() may construct the CMPController. The cMPLifecycle() call on the next line then
      // reuses it from the cache instead of building a second one.
      MainActivity_MembersInjector.injectCmpController(instance, cMPControllerProvider.get());
      MainActivity_MembersInjector.injectCmpLifecycle(instance, cMPLifecycle());
      MainActivity_MembersInjector.injectFeaturesUseCase(instance, featuresUseCase());
      MainActivity_MembersInjector.injectOnboardingUseCase(instance, onboardingUseCase());
      return instance;
    }

    /**
     * Holds the class-name keys that the map methods use. LazyClassKeyMap compares a looked-up
     * Class by its getName(), so each string must equal that view model's fully qualified name
     * exactly, or the lookup finds nothing.
     */
    private static final class LazyClassKeyProvider {
      /**
       * The same string appears in ViewModelCImpl's own LazyClassKeyProvider; both copies have to
       * change together if the class moves or is renamed.
       */
      static String at_privirio_meltaria_ui_container_recipe_comment_RecipeCommentViewModel = "at.privirio.meltaria.ui.container.recipe.comment.RecipeCommentViewModel";

      static String at_privirio_meltaria_ui_container_search_parts_SearchFormFiltersViewModel = "at.privirio.meltaria.ui.container.search.parts.SearchFormFiltersViewModel";

      static String at_privirio_meltaria_ui_container_recipe_RecipeAuthFeaturesViewModel = "at.privirio.meltaria.ui.container.recipe.RecipeAuthFeaturesViewModel";

      static String at_privirio_meltaria_ui_screens_subscription_SubscriptionViewModel = "at.privirio.meltaria.ui.screens.subscription.SubscriptionViewModel";

      static String at_privirio_meltaria_ui_container_root_RecipeOfTheDayDialogViewModel = "at.privirio.meltaria.ui.container.root.RecipeOfTheDayDialogViewModel";

      static String at_privirio_meltaria_ui_screens_my_cookbook_MyOverviewViewModel = "at.privirio.meltaria.ui.screens.my.cookbook.MyOverviewViewModel";

      static String at_privirio_meltaria_ui_screens_expert_tips_ExpertTipsScreenViewModel = "at.privirio.meltaria.ui.screens.expert_tips.ExpertTipsScreenViewModel";

      static String at_privirio_meltaria_ui_screens_profile_ProfileViewModel = "at.privirio.meltaria.ui.screens.profile.ProfileViewModel";

      static String at_privirio_meltaria_ui_container_root_RootViewModel = "at.privirio.meltaria.ui.container.root.RootViewModel";

      static String at_privirio_meltaria_ui_container_search_categories_CategoriesPageViewModel = "at.privirio.meltaria.ui.container.search.categories.CategoriesPageViewModel";

      static String at_privirio_meltaria_ui_container_search_SearchFormViewModel = "at.privirio.meltaria.ui.container.search.SearchFormViewModel";

      static String at_privirio_meltaria_ui_screens_onboarding_OnboardingViewModel = "at.privirio.meltaria.ui.screens.onboarding.OnboardingViewModel";

      static String at_privirio_meltaria_ui_screens_profile_ProfileEditViewModel = "at.privirio.meltaria.ui.screens.profile.ProfileEditViewModel";

      static String at_privirio_meltaria_ui_navigation_NavigationViewModel = "at.privirio.meltaria.ui.navigation.NavigationViewModel";

      static String at_privirio_meltaria_ui_screens_my_shopping_ShoppingListViewModel = "at.privirio.meltaria.ui.screens.my.shopping.ShoppingListViewModel";

      static String at_privirio_meltaria_ui_screens_infographic_InfographicViewModel = "at.privirio.meltaria.ui.screens.infographic.InfographicViewModel";

      static String at_privirio_meltaria_ui_container_search_parts_SearchFormQuickFilterViewModel = "at.privirio.meltaria.ui.container.search.parts.SearchFormQuickFilterViewModel";

      static String at_privirio_meltaria_ui_screens_my_planner_PlannerDayPagerViewModel = "at.privirio.meltaria.ui.screens.my.planner.PlannerDayPagerViewModel";

      static String at_privirio_meltaria_ui_screens_my_planner_PlanerListViewModel = "at.privirio.meltaria.ui.screens.my.planner.PlanerListViewModel";

      static String at_privirio_meltaria_ui_container_blocker_AuthViewModel = "at.privirio.meltaria.ui.container.blocker.AuthViewModel";

      static String at_privirio_meltaria_ui_container_search_parts_SearchFormSortByViewModel = "at.privirio.meltaria.ui.container.search.parts.SearchFormSortByViewModel";

      static String at_privirio_meltaria_ui_container_root_ThemeViewModel = "at.privirio.meltaria.ui.container.root.ThemeViewModel";

      static String at_privirio_meltaria_ui_container_search_SearchHomeViewModel = "at.privirio.meltaria.ui.container.search.SearchHomeViewModel";

      static String at_privirio_meltaria_ui_screens_smartbook_SmartbookViewModel = "at.privirio.meltaria.ui.screens.smartbook.SmartbookViewModel";

      static String at_privirio_meltaria_ui_container_root_SubscriptionInfoDialogViewModel = "at.privirio.meltaria.ui.container.root.SubscriptionInfoDialogViewModel";

      static String at_privirio_meltaria_ui_container_search_parts_RecentRecipesViewModel = "at.privirio.meltaria.ui.container.search.parts.RecentRecipesViewModel";

      static String at_privirio_meltaria_ui_screens_my_cookbook_MyRecipesViewModel = "at.privirio.meltaria.ui.screens.my.cookbook.MyRecipesViewModel";

      static String at_privirio_meltaria_ui_screens_subscription_SubscriptionCardViewModel = "at.privirio.meltaria.ui.screens.subscription.SubscriptionCardViewModel";

      static String at_privirio_meltaria_ui_screens_home_HomeContentViewModel = "at.privirio.meltaria.ui.screens.home.HomeContentViewModel";

      static String at_privirio_meltaria_ui_screens_expert_tips_ExpertTipPageViewModel = "at.privirio.meltaria.ui.screens.expert_tips.ExpertTipPageViewModel";

      static String at_privirio_meltaria_ui_screens_my_planner_RecipePlannerViewModel = "at.privirio.meltaria.ui.screens.my.planner.RecipePlannerViewModel";

      static String at_privirio_meltaria_ui_container_recipe_RecipeViewModel = "at.privirio.meltaria.ui.container.recipe.RecipeViewModel";

      static String at_privirio_meltaria_ui_screens_knowledge_KnowledgeOverviewViewModel = "at.privirio.meltaria.ui.screens.knowledge.KnowledgeOverviewViewModel";

      static String at_privirio_meltaria_ui_container_search_collections_CollectionScreenViewModel = "at.privirio.meltaria.ui.container.search.collections.CollectionScreenViewModel";

      static String at_privirio_meltaria_ui_container_search_collections_CollectionsOverviewViewModel = "at.privirio.meltaria.ui.container.search.collections.CollectionsOverviewViewModel";

      static String at_privirio_meltaria_ui_screens_my_cookbook_MySearchViewModel = "at.privirio.meltaria.ui.screens.my.cookbook.MySearchViewModel";

      static String at_privirio_meltaria_ui_container_ads_AdvertisementViewModel = "at.privirio.meltaria.ui.container.ads.AdvertisementViewModel";

      static String at_privirio_meltaria_ui_screens_expert_tips_ExpertTipScreenViewModel = "at.privirio.meltaria.ui.screens.expert_tips.ExpertTipScreenViewModel";

      static String at_privirio_meltaria_ui_screens_secret_settings_SecretSettingsViewModel = "at.privirio.meltaria.ui.screens.secret_settings.SecretSettingsViewModel";

      static String at_privirio_meltaria_ui_screens_my_planner_DayPlanViewModel = "at.privirio.meltaria.ui.screens.my.planner.DayPlanViewModel";

      SearchFormFiltersViewModel at_privirio_meltaria_ui_container_search_parts_SearchFormFiltersViewModel2;

      ShoppingListViewModel at_privirio_meltaria_ui_screens_my_shopping_ShoppingListViewModel2;

      SearchFormQuickFilterViewModel at_privirio_meltaria_ui_container_search_parts_SearchFormQuickFilterViewModel2;

      PlannerDayPagerViewModel at_privirio_meltaria_ui_screens_my_planner_PlannerDayPagerViewModel2;

      SearchFormSortByViewModel at_privirio_meltaria_ui_container_search_parts_SearchFormSortByViewModel2;

      ThemeViewModel at_privirio_meltaria_ui_container_root_ThemeViewModel2;

      SmartbookViewModel at_privirio_meltaria_ui_screens_smartbook_SmartbookViewModel2;

      RecipeViewModel at_privirio_meltaria_ui_container_recipe_RecipeViewModel2;

      CollectionScreenViewModel at_privirio_meltaria_ui_container_search_collections_CollectionScreenViewModel2;

      ExpertTipsScreenViewModel at_privirio_meltaria_ui_screens_expert_tips_ExpertTipsScreenViewModel2;

      ProfileEditViewModel at_privirio_meltaria_ui_screens_profile_ProfileEditViewModel2;

      RecipePlannerViewModel at_privirio_meltaria_ui_screens_my_planner_RecipePlannerViewModel2;

      CategoriesPageViewModel at_privirio_meltaria_ui_container_search_categories_CategoriesPageViewModel2;

      KnowledgeOverviewViewModel at_privirio_meltaria_ui_screens_knowledge_KnowledgeOverviewViewModel2;

      MyRecipesViewModel at_privirio_meltaria_ui_screens_my_cookbook_MyRecipesViewModel2;

      MyOverviewViewModel at_privirio_meltaria_ui_screens_my_cookbook_MyOverviewViewModel2;

      CollectionsOverviewViewModel at_privirio_meltaria_ui_container_search_collections_CollectionsOverviewViewModel2;

      RecipeCommentViewModel at_privirio_meltaria_ui_container_recipe_comment_RecipeCommentViewModel2;

      RootViewModel at_privirio_meltaria_ui_container_root_RootViewModel2;

      OnboardingViewModel at_privirio_meltaria_ui_screens_onboarding_OnboardingViewModel2;

      NavigationViewModel at_privirio_meltaria_ui_navigation_NavigationViewModel2;

      DayPlanViewModel at_privirio_meltaria_ui_screens_my_planner_DayPlanViewModel2;

      ProfileViewModel at_privirio_meltaria_ui_screens_profile_ProfileViewModel2;

      AdvertisementViewModel at_privirio_meltaria_ui_container_ads_AdvertisementViewModel2;

      PlanerListViewModel at_privirio_meltaria_ui_screens_my_planner_PlanerListViewModel2;

      SearchHomeViewModel at_privirio_meltaria_ui_container_search_SearchHomeViewModel2;

      AuthViewModel at_privirio_meltaria_ui_container_blocker_AuthViewModel2;

      HomeContentViewModel at_privirio_meltaria_ui_screens_home_HomeContentViewModel2;

      RecipeAuthFeaturesViewModel at_privirio_meltaria_ui_container_recipe_RecipeAuthFeaturesViewModel2;

      InfographicViewModel at_privirio_meltaria_ui_screens_infographic_InfographicViewModel2;

      RecipeOfTheDayDialogViewModel at_privirio_meltaria_ui_container_root_RecipeOfTheDayDialogViewModel2;

      SubscriptionCardViewModel at_privirio_meltaria_ui_screens_subscription_SubscriptionCardViewModel2;

      ExpertTipPageViewModel at_privirio_meltaria_ui_screens_expert_tips_ExpertTipPageViewModel2;

      RecentRecipesViewModel at_privirio_meltaria_ui_container_search_parts_RecentRecipesViewModel2;

      ExpertTipScreenViewModel at_privirio_meltaria_ui_screens_expert_tips_ExpertTipScreenViewModel2;

      SecretSettingsViewModel at_privirio_meltaria_ui_screens_secret_settings_SecretSettingsViewModel2;

      MySearchViewModel at_privirio_meltaria_ui_screens_my_cookbook_MySearchViewModel2;

      SubscriptionInfoDialogViewModel at_privirio_meltaria_ui_container_root_SubscriptionInfoDialogViewModel2;

      SubscriptionViewModel at_privirio_meltaria_ui_screens_subscription_SubscriptionViewModel2;

      SearchFormViewModel at_privirio_meltaria_ui_container_search_SearchFormViewModel2;
    }

    /**
     * Provider for activity-scoped bindings. get() dispatches on id, and the only case is 0, the
     * CMPController. It reads the component fields at call time, so it works only after
     * ActivityCImpl has finished construction.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      /**
       * Chooses the switch branch in get(). It is fixed at construction and is 0 for the one
       * instance made in initialize.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // at.privirio.meltaria.data.cmp.CMPController 
          // Combines this activity with three cached singletons: the ConsentManagerConfig, the
          // SpConfig built from it, and the MeltaRiaUserStore. A first call may therefore
          // construct the consent config, then the SpConfig, then the user store.
          return (T) new CMPController(activityCImpl.activity, singletonCImpl.provideConsentManagerConfigProvider.get(), singletonCImpl.provideSPConfigProvider.get(), singletonCImpl.meltaRiaUserStoreProvider.get());

          // Any id without a case throws AssertionError with that id. initialize only assigns id
          // 0, so this fires only if a provider is wired with an id that has no branch.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Component for one view model. It holds the SavedStateHandle, a Provider per plain view model,
  // cached id values read from the handle, and four assisted factories. Helpers build new use
  // cases over repositories from the root component on each call. Hilt reads its two maps to pick
  // how a requested class is constructed.
  private static final class ViewModelCImpl extends MeltaRiaApplication_HiltComponents.ViewModelC {
    /**
     * Read by every id-value case (4, 7, 9, 15, 16, 25, 26, 28), and passed whole into
     * SearchFormViewModel (case 36).
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Plain SwitchingProvider without caching: each get() constructs a new AdvertisementViewModel.
     * Keeping a single instance is left to the owner's ViewModelStore. The same holds for every
     * view model Provider field below.
     */
    private Provider<AdvertisementViewModel> advertisementViewModelProvider;

    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<CategoriesPageViewModel> categoriesPageViewModelProvider;

    /**
     * Cached per component because of the DoubleCheck wrapper, so the collection id is read from
     * the handle once, by the first CollectionScreenViewModel request.
     */
    private Provider<String> provideCollectionIdProvider;

    private Provider<CollectionScreenViewModel> collectionScreenViewModelProvider;

    private Provider<CollectionsOverviewViewModel> collectionsOverviewViewModelProvider;

    /**
     * One cached String shared by five view models: ExpertTipScreen (6), ExpertTipsScreen (8),
     * Infographic (11), RecipePlanner (30) and Smartbook (40). All of them read the same handle
     * through SavedInstanceStateModule.provideId.
     */
    private Provider<String> provideIdProvider;

    private Provider<ExpertTipScreenViewModel> expertTipScreenViewModelProvider;

    /**
     * A String, not an int, even though its name speaks of an index. It is used by
     * ExpertTipsScreenViewModel (8) and PlannerDayPagerViewModel (20) and cached once per
     * component.
     */
    private Provider<String> provideInitialIndexProvider;

    private Provider<ExpertTipsScreenViewModel> expertTipsScreenViewModelProvider;

    private Provider<HomeContentViewModel> homeContentViewModelProvider;

    private Provider<InfographicViewModel> infographicViewModelProvider;

    private Provider<KnowledgeOverviewViewModel> knowledgeOverviewViewModelProvider;

    private Provider<MyOverviewViewModel> myOverviewViewModelProvider;

    /**
     * The category id as a cached String, paired with the StateFlow form in the next field.
     * MyRecipesViewModel (14) is the only consumer of either.
     */
    private Provider<String> provideCategoryIdProvider;

    /**
     * A StateFlow<String> over the same category value, cached once per component, so
     * MyRecipesViewModel gets a single flow however often the provider is read.
     */
    private Provider<StateFlow<String>> provideCategoryIdStateFlowProvider;

    private Provider<MyRecipesViewModel> myRecipesViewModelProvider;

    private Provider<MySearchViewModel> mySearchViewModelProvider;

    private Provider<NavigationViewModel> navigationViewModelProvider;

    private Provider<OnboardingViewModel> onboardingViewModelProvider;

    private Provider<PlannerDayPagerViewModel> plannerDayPagerViewModelProvider;

    private Provider<ProfileEditViewModel> profileEditViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<RecentRecipesViewModel> recentRecipesViewModelProvider;

    /**
     * A StateFlow form of the recipe id. RecipeAuthFeaturesViewModel (24) and
     * RecipeCommentViewModel (27) take it together with the String form in the next field.
     */
    private Provider<StateFlow<String>> provideRecipeIdStateFlowProvider;

    /**
     * A cached String form of the recipe id. RecipeViewModel (31) takes only this form, while
     * cases 24 and 27 take both.
     */
    private Provider<String> provideRecipeIdProvider;

    private Provider<RecipeAuthFeaturesViewModel> recipeAuthFeaturesViewModelProvider;

    /**
     * A StateFlow of the comment id, cached per component and used only by RecipeCommentViewModel
     * (27).
     */
    private Provider<StateFlow<String>> provideCommentIdStateFlowProvider;

    private Provider<RecipeCommentViewModel> recipeCommentViewModelProvider;

    private Provider<RecipeOfTheDayDialogViewModel> recipeOfTheDayDialogViewModelProvider;

    private Provider<RecipePlannerViewModel> recipePlannerViewModelProvider;

    private Provider<RecipeViewModel> recipeViewModelProvider;

    private Provider<RootViewModel> rootViewModelProvider;

    private Provider<SearchFormFiltersViewModel> searchFormFiltersViewModelProvider;

    private Provider<SearchFormQuickFilterViewModel> searchFormQuickFilterViewModelProvider;

    private Provider<SearchFormSortByViewModel> searchFormSortByViewModelProvider;

    private Provider<SearchFormViewModel> searchFormViewModelProvider;

    private Provider<SearchHomeViewModel> searchHomeViewModelProvider;

    private Provider<SecretSettingsViewModel> secretSettingsViewModelProvider;

    private Provider<ShoppingListViewModel> shoppingListViewModelProvider;

    private Provider<SmartbookViewModel> smartbookViewModelProvider;

    private Provider<SubscriptionInfoDialogViewModel> subscriptionInfoDialogViewModelProvider;

    private Provider<SubscriptionViewModel> subscriptionViewModelProvider;

    private Provider<ThemeViewModel> themeViewModelProvider;

    /**
     * Factories for view models that need an argument at creation time (a Date, an int id or a
     * subscription product type). They are wrapped in SingleCheck and exposed through
     * getHiltViewModelAssistedMap instead of the plain view model map.
     */
    private Provider<DayPlanViewModel.DayPlanViewModelFactory> dayPlanViewModelFactoryProvider;

    private Provider<ExpertTipPageViewModel.ExpertTipPageViewModelFactory> expertTipPageViewModelFactoryProvider;

    private Provider<PlanerListViewModel.PlanerListViewModelFactory> planerListViewModelFactoryProvider;

    private Provider<SubscriptionCardViewModel.SubscriptionCardViewModelFactory> subscriptionCardViewModelFactoryProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // Called last, after savedStateHandle is stored. The id providers read
      // viewModelCImpl.savedStateHandle when get() runs, so the field must be assigned before any
      // provider can be used.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    private AllCategoriesUseCase allCategoriesUseCase() {
      // Same shape as the activity-level helper: a fresh categories repository over the shared
      // ApiProvider, cache and Crashlytics on every call.
      return new AllCategoriesUseCase(singletonCImpl.recipeCategoriesRepositoryImpl());
    }

    private CurrentCollectionUseCase currentCollectionUseCase() {
      // A fresh RecipeCollectionsRepositoryImpl per call; CollectionScreenViewModel (3) is its
      // only caller here.
      return new CurrentCollectionUseCase(singletonCImpl.recipeCollectionsRepositoryImpl());
    }

    private MyCookbookUseCase myCookbookUseCase() {
      // Each call builds a MyCookbookRepositoryImpl, which builds its own UserRepositoryImpl and
      // ImageManager. CollectionScreen, RecipeAuthFeatures and the DayPlan factory each get their
      // own chain.
      return new MyCookbookUseCase(singletonCImpl.myCookbookRepositoryImpl());
    }

    private MyCookbookOverviewUseCase myCookbookOverviewUseCase() {
      // Like myCookbookUseCase, a separate cookbook repository chain per call. A view model that
      // takes both this and myCookbookUseCase ends up with two independent
      // MyCookbookRepositoryImpl objects over the same cache and API.
      return new MyCookbookOverviewUseCase(singletonCImpl.myCookbookRepositoryImpl());
    }

    private AllCollectionsUseCase allCollectionsUseCase() {
      // Feeds CollectionsOverviewViewModel (5) with a fresh collections repository.
      return new AllCollectionsUseCase(singletonCImpl.recipeCollectionsRepositoryImpl());
    }

    private UpdateMyCookbookUseCase updateMyCookbookUseCase() {
      // Used by MyOverviewViewModel (13); it builds its own cookbook repository rather than
      // sharing the one in the overview use case passed alongside it.
      return new UpdateMyCookbookUseCase(singletonCImpl.myCookbookRepositoryImpl());
    }

    private MyCookbookSearchUseCase myCookbookSearchUseCase() {
      // Both MyRecipesViewModel (14) and MySearchViewModel (17) call this, each getting its own
      // use case and repository chain.
      return new MyCookbookSearchUseCase(singletonCImpl.myCookbookRepositoryImpl());
    }

    private MyCookbookByCategoryUseCase myCookbookByCategoryUseCase() {
      // A fresh cookbook repository for MyRecipesViewModel's by-category lookups.
      return new MyCookbookByCategoryUseCase(singletonCImpl.myCookbookRepositoryImpl());
    }

    private RecipeOfTheDayUseCase recipeOfTheDayUseCase() {
      // Built over a fresh NotificationsRepositoryImpl, which wraps the cached MeltaRiaUserStore.
      // Onboarding (19) and Profile (22) each get their own copy.
      return new RecipeOfTheDayUseCase(singletonCImpl.notificationsRepositoryImpl());
    }

    /**
     * New use case over the single MeltaRiaUserStore.
     */
    private OnboardingUseCase onboardingUseCase() {
      return new OnboardingUseCase(singletonCImpl.meltaRiaUserStoreProvider.get());
    }

    private UpdateUserProfileUseCase updateUserProfileUseCase() {
      // Each call builds a UserRepositoryImpl and, inside it, a new ImageManager. The ProfileEdit
      // and Profile view models therefore hold different repository objects.
      return new UpdateUserProfileUseCase(singletonCImpl.userRepositoryImpl());
    }

    private SetAuthStateUseCase setAuthStateUseCase() {
      // ProfileViewModel's SetAuthStateUseCase sits on a UserRepositoryImpl separate from the one
      // in its UpdateUserProfileUseCase and UploadAvatarUseCase.
      return new SetAuthStateUseCase(singletonCImpl.userRepositoryImpl());
    }

    private UploadAvatarUseCase uploadAvatarUseCase() {
      // Also on a fresh UserRepositoryImpl, and so a fresh ImageManager built from the application
      // Context and the shared dispatcher.
      return new UploadAvatarUseCase(singletonCImpl.userRepositoryImpl());
    }

    private GetMeltaRiaUrlsUseCase getMeltaRiaUrlsUseCase() {
      // The view-model-level copy of the URL use case; every instance reads the same cached
      // AppFlavorProvider.
      return new GetMeltaRiaUrlsUseCase(singletonCImpl.appFlavorProvider.get());
    }

    private GetRecentRecipesUseCase getRecentRecipesUseCase() {
      // The recent recipes repository takes only the dispatcher and cache, with no API, so these
      // use cases never receive an ApiProvider.
      return new GetRecentRecipesUseCase(singletonCImpl.recentRecipesRepositoryImpl());
    }

    private GetRecipeNotesUseCase getRecipeNotesUseCase() {
      // Each call builds a RecipeNotesRepositoryImpl that includes its own UserRepositoryImpl.
      return new GetRecipeNotesUseCase(singletonCImpl.recipeNotesRepositoryImpl());
    }

    private SetRecipeNotesUseCase setRecipeNotesUseCase() {
      // Separate from the getter's repository: RecipeAuthFeaturesViewModel receives two notes
      // repositories over one shared cache and API.
      return new SetRecipeNotesUseCase(singletonCImpl.recipeNotesRepositoryImpl());
    }

    private GetRecipeRatingUseCase getRecipeRatingUseCase() {
      // Rating reads go through a fresh RecipeRatingRepositoryImpl with its own user repository.
      return new GetRecipeRatingUseCase(singletonCImpl.recipeRatingRepositoryImpl());
    }

    private SubmitRecipeRatingUseCase submitRecipeRatingUseCase() {
      // Rating submits use another fresh rating repository, distinct from the one built for reads.
      return new SubmitRecipeRatingUseCase(singletonCImpl.recipeRatingRepositoryImpl());
    }

    private ReportCommentUseCase reportCommentUseCase() {
      // RecipeCommentsRepositoryImpl takes a fresh user repository and a fresh recipe repository,
      // so one call builds at least four objects before the use case itself.
      return new ReportCommentUseCase(singletonCImpl.recipeCommentsRepositoryImpl());
    }

    private AddToShoppingListUseCase addToShoppingListUseCase() {
      // A fresh ShoppingListRepositoryImpl per call, but every one wraps the single cached
      // ShoppingListManager, so shopping data meets at that manager.
      return new AddToShoppingListUseCase(singletonCImpl.shoppingListRepositoryImpl());
    }

    private GetRecipeUseCase getRecipeUseCase() {
      // RecipeCommentViewModel (27) and RecipeViewModel (31) each get their own
      // RecipeRepositoryImpl through this.
      return new GetRecipeUseCase(singletonCImpl.recipeRepositoryImpl());
    }

    private SubmitCommentUseCase submitCommentUseCase() {
      // Comment submission uses its own comments repository chain, separate from the one built for
      // reporting comments.
      return new SubmitCommentUseCase(singletonCImpl.recipeCommentsRepositoryImpl());
    }

    private UpdateRecipeUseCase updateRecipeUseCase() {
      // Used by RecipeViewModel next to getRecipeUseCase, each with a distinct
      // RecipeRepositoryImpl over the shared API and cache.
      return new UpdateRecipeUseCase(singletonCImpl.recipeRepositoryImpl());
    }

    private AddRecentRecipeUseCase addRecentRecipeUseCase() {
      // Writes go through a recent recipes repository separate from the one RecentRecipesViewModel
      // reads through, both over the same cache and dispatcher.
      return new AddRecentRecipeUseCase(singletonCImpl.recentRecipesRepositoryImpl());
    }

    private GetTopSearchUseCase getTopSearchUseCase() {
      // Wraps a fresh SettingsRepositoryImpl, which takes the dispatcher, API, cache and
      // Crashlytics.
      return new GetTopSearchUseCase(singletonCImpl.settingsRepositoryImpl());
    }

    private CurrentSuggestionsUseCase currentSuggestionsUseCase() {
      // SearchRepositoryImpl builds its own SettingsRepositoryImpl, so SearchFormViewModel ends up
      // with two settings repositories from this and getTopSearchUseCase.
      return new CurrentSuggestionsUseCase(singletonCImpl.searchRepositoryImpl());
    }

    private StagingOverwriteUseCase stagingOverwriteUseCase() {
      // Like the next two helpers, this wraps the single SecretSettingsStore; only
      // SecretSettingsViewModel (38) calls it.
      return new StagingOverwriteUseCase(singletonCImpl.secretSettingsStoreProvider.get());
    }

    private ContentRegionOverwriteUseCase contentRegionOverwriteUseCase() {
      // A new use case per call over the shared secret settings store.
      return new ContentRegionOverwriteUseCase(singletonCImpl.secretSettingsStoreProvider.get());
    }

    private FeaturesUseCase featuresUseCase() {
      // ThemeViewModel and SecretSettingsViewModel each get their own FeaturesUseCase, but both
      // sit on the one SecretSettingsStore.
      return new FeaturesUseCase(singletonCImpl.secretSettingsStoreProvider.get());
    }

    private GetShoppingListUseCase getShoppingListUseCase() {
      // Reads shopping items through a fresh repository over the shared ShoppingListManager.
      return new GetShoppingListUseCase(singletonCImpl.shoppingListRepositoryImpl());
    }

    private RemoveFromShoppingListUseCase removeFromShoppingListUseCase() {
      // Paired with getShoppingListUseCase and addToShoppingListUseCase in ShoppingListViewModel;
      // three repositories, one manager.
      return new RemoveFromShoppingListUseCase(singletonCImpl.shoppingListRepositoryImpl());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The id passed in picks the switch branch in get(). The ids follow the order in which each
      // case was wired, not the order of assignment here.
      this.advertisementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.categoriesPageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      // Id 4 is assigned just before the CollectionScreen provider (id 3) that reads it. Because
      // get() is lazy, the order only has to be complete by the time the first view model is
      // requested.
      this.provideCollectionIdProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4));
      this.collectionScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.collectionsOverviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      // Cached per component; the five view models that use it read the id from the handle once.
      this.provideIdProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7));
      this.expertTipScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.provideInitialIndexProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9));
      this.expertTipsScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.homeContentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.infographicViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.knowledgeOverviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.myOverviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      // Ids 15 and 16 serve id 14, MyRecipesViewModel, which is assigned right after them.
      this.provideCategoryIdProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15));
      this.provideCategoryIdStateFlowProvider = DoubleCheck.provider(new SwitchingProvider<StateFlow<String>>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16));
      this.myRecipesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.mySearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.navigationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.onboardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.plannerDayPagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.profileEditViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.recentRecipesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      // Ids 25 and 26 are used by RecipeAuthFeatures (24), RecipeComment (27) and RecipeViewModel
      // (31).
      this.provideRecipeIdStateFlowProvider = DoubleCheck.provider(new SwitchingProvider<StateFlow<String>>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25));
      this.provideRecipeIdProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26));
      this.recipeAuthFeaturesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      // Id 28 feeds RecipeCommentViewModel (27) only.
      this.provideCommentIdStateFlowProvider = DoubleCheck.provider(new SwitchingProvider<StateFlow<String>>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28));
      this.recipeCommentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.recipeOfTheDayDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.recipePlannerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.recipeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.rootViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.searchFormFiltersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.searchFormQuickFilterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.searchFormSortByViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.searchFormViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.searchHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.secretSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.shoppingListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.smartbookViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.subscriptionInfoDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.subscriptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.themeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      // SingleCheck caches without locking, so concurrent first calls may build more than one
      // factory before one is kept. Each factory holds only references to the components and
      // creates view models on demand.
      this.dayPlanViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<DayPlanViewModel.DayPlanViewModelFactory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44));
      this.expertTipPageViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<ExpertTipPageViewModel.ExpertTipPageViewModelFactory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45));
      this.planerListViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<PlanerListViewModel.PlanerListViewModelFactory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46));
      this.subscriptionCardViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<SubscriptionCardViewModel.SubscriptionCardViewModelFactory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47));
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // 36 entries: every view model built without a runtime argument. The four assisted view
      // models are missing here and appear in getHiltViewModelAssistedMap instead. The raw
      // Provider casts turn each typed Provider into the javax.inject.Provider<ViewModel> the map
      // type asks for.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(36).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_ads_AdvertisementViewModel, ((Provider) advertisementViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_blocker_AuthViewModel, ((Provider) authViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_search_categories_CategoriesPageViewModel, ((Provider) categoriesPageViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_search_collections_CollectionScreenViewModel, ((Provider) collectionScreenViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_search_collections_CollectionsOverviewViewModel, ((Provider) collectionsOverviewViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_expert_tips_ExpertTipScreenViewModel, ((Provider) expertTipScreenViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_expert_tips_ExpertTipsScreenViewModel, ((Provider) expertTipsScreenViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_home_HomeContentViewModel, ((Provider) homeContentViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_infographic_InfographicViewModel, ((Provider) infographicViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_knowledge_KnowledgeOverviewViewModel, ((Provider) knowledgeOverviewViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_my_cookbook_MyOverviewViewModel, ((Provider) myOverviewViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_my_cookbook_MyRecipesViewModel, ((Provider) myRecipesViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_my_cookbook_MySearchViewModel, ((Provider) mySearchViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_navigation_NavigationViewModel, ((Provider) navigationViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_onboarding_OnboardingViewModel, ((Provider) onboardingViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_my_planner_PlannerDayPagerViewModel, ((Provider) plannerDayPagerViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_profile_ProfileEditViewModel, ((Provider) profileEditViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_profile_ProfileViewModel, ((Provider) profileViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_search_parts_RecentRecipesViewModel, ((Provider) recentRecipesViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_recipe_RecipeAuthFeaturesViewModel, ((Provider) recipeAuthFeaturesViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_recipe_comment_RecipeCommentViewModel, ((Provider) recipeCommentViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_root_RecipeOfTheDayDialogViewModel, ((Provider) recipeOfTheDayDialogViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_my_planner_RecipePlannerViewModel, ((Provider) recipePlannerViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_recipe_RecipeViewModel, ((Provider) recipeViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_root_RootViewModel, ((Provider) rootViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_search_parts_SearchFormFiltersViewModel, ((Provider) searchFormFiltersViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_search_parts_SearchFormQuickFilterViewModel, ((Provider) searchFormQuickFilterViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_search_parts_SearchFormSortByViewModel, ((Provider) searchFormSortByViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_search_SearchFormViewModel, ((Provider) searchFormViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_search_SearchHomeViewModel, ((Provider) searchHomeViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_secret_settings_SecretSettingsViewModel, ((Provider) secretSettingsViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_my_shopping_ShoppingListViewModel, ((Provider) shoppingListViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_smartbook_SmartbookViewModel, ((Provider) smartbookViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_root_SubscriptionInfoDialogViewModel, ((Provider) subscriptionInfoDialogViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_subscription_SubscriptionViewModel, ((Provider) subscriptionViewModelProvider)).put(LazyClassKeyProvider.at_privirio_meltaria_ui_container_root_ThemeViewModel, ((Provider) themeViewModelProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Calls get() on all four factory providers whenever the map is built, so the first call
      // creates all four factories. ImmutableMap.of with four key-value pairs keeps them in the
      // listed order.
      return LazyClassKeyMap.<Object>of(ImmutableMap.<String, Object>of(LazyClassKeyProvider.at_privirio_meltaria_ui_screens_my_planner_DayPlanViewModel, dayPlanViewModelFactoryProvider.get(), LazyClassKeyProvider.at_privirio_meltaria_ui_screens_expert_tips_ExpertTipPageViewModel, expertTipPageViewModelFactoryProvider.get(), LazyClassKeyProvider.at_privirio_meltaria_ui_screens_my_planner_PlanerListViewModel, planerListViewModelFactoryProvider.get(), LazyClassKeyProvider.at_privirio_meltaria_ui_screens_subscription_SubscriptionCardViewModel, subscriptionCardViewModelFactoryProvider.get()));
    }

    /**
     * Must match the activity component's LazyClassKeyProvider string for string; a view model
     * that appears in one map but not the other cannot be created.
     */
    private static final class LazyClassKeyProvider {
      static String at_privirio_meltaria_ui_container_recipe_comment_RecipeCommentViewModel = "at.privirio.meltaria.ui.container.recipe.comment.RecipeCommentViewModel";

      static String at_privirio_meltaria_ui_container_search_parts_SearchFormFiltersViewModel = "at.privirio.meltaria.ui.container.search.parts.SearchFormFiltersViewModel";

      static String at_privirio_meltaria_ui_container_recipe_RecipeAuthFeaturesViewModel = "at.privirio.meltaria.ui.container.recipe.RecipeAuthFeaturesViewModel";

      static String at_privirio_meltaria_ui_screens_subscription_SubscriptionViewModel = "at.privirio.meltaria.ui.screens.subscription.SubscriptionViewModel";

      static String at_privirio_meltaria_ui_container_root_RecipeOfTheDayDialogViewModel = "at.privirio.meltaria.ui.container.root.RecipeOfTheDayDialogViewModel";

      static String at_privirio_meltaria_ui_screens_my_cookbook_MyOverviewViewModel = "at.privirio.meltaria.ui.screens.my.cookbook.MyOverviewViewModel";

      static String at_privirio_meltaria_ui_screens_expert_tips_ExpertTipsScreenViewModel = "at.privirio.meltaria.ui.screens.expert_tips.ExpertTipsScreenViewModel";

      static String at_privirio_meltaria_ui_screens_profile_ProfileViewModel = "at.privirio.meltaria.ui.screens.profile.ProfileViewModel";

      static String at_privirio_meltaria_ui_container_root_RootViewModel = "at.privirio.meltaria.ui.container.root.RootViewModel";

      static String at_privirio_meltaria_ui_container_search_categories_CategoriesPageViewModel = "at.privirio.meltaria.ui.container.search.categories.CategoriesPageViewModel";

      static String at_privirio_meltaria_ui_container_search_SearchFormViewModel = "at.privirio.meltaria.ui.container.search.SearchFormViewModel";

      static String at_privirio_meltaria_ui_screens_onboarding_OnboardingViewModel = "at.privirio.meltaria.ui.screens.onboarding.OnboardingViewModel";

      static String at_privirio_meltaria_ui_screens_profile_ProfileEditViewModel = "at.privirio.meltaria.ui.screens.profile.ProfileEditViewModel";

      static String at_privirio_meltaria_ui_navigation_NavigationViewModel = "at.privirio.meltaria.ui.navigation.NavigationViewModel";

      static String at_privirio_meltaria_ui_screens_my_shopping_ShoppingListViewModel = "at.privirio.meltaria.ui.screens.my.shopping.ShoppingListViewModel";

      static String at_privirio_meltaria_ui_screens_infographic_InfographicViewModel = "at.privirio.meltaria.ui.screens.infographic.InfographicViewModel";

      static String at_privirio_meltaria_ui_container_search_parts_SearchFormQuickFilterViewModel = "at.privirio.meltaria.ui.container.search.parts.SearchFormQuickFilterViewModel";

      static String at_privirio_meltaria_ui_screens_my_planner_PlannerDayPagerViewModel = "at.privirio.meltaria.ui.screens.my.planner.PlannerDayPagerViewModel";

      static String at_privirio_meltaria_ui_screens_my_planner_PlanerListViewModel = "at.privirio.meltaria.ui.screens.my.planner.PlanerListViewModel";

      static String at_privirio_meltaria_ui_container_blocker_AuthViewModel = "at.privirio.meltaria.ui.container.blocker.AuthViewModel";

      static String at_privirio_meltaria_ui_container_search_parts_SearchFormSortByViewModel = "at.privirio.meltaria.ui.container.search.parts.SearchFormSortByViewModel";

      static String at_privirio_meltaria_ui_container_root_ThemeViewModel = "at.privirio.meltaria.ui.container.root.ThemeViewModel";

      static String at_privirio_meltaria_ui_container_search_SearchHomeViewModel = "at.privirio.meltaria.ui.container.search.SearchHomeViewModel";

      static String at_privirio_meltaria_ui_screens_smartbook_SmartbookViewModel = "at.privirio.meltaria.ui.screens.smartbook.SmartbookViewModel";

      static String at_privirio_meltaria_ui_container_root_SubscriptionInfoDialogViewModel = "at.privirio.meltaria.ui.container.root.SubscriptionInfoDialogViewModel";

      static String at_privirio_meltaria_ui_container_search_parts_RecentRecipesViewModel = "at.privirio.meltaria.ui.container.search.parts.RecentRecipesViewModel";

      static String at_privirio_meltaria_ui_screens_my_cookbook_MyRecipesViewModel = "at.privirio.meltaria.ui.screens.my.cookbook.MyRecipesViewModel";

      static String at_privirio_meltaria_ui_screens_subscription_SubscriptionCardViewModel = "at.privirio.meltaria.ui.screens.subscription.SubscriptionCardViewModel";

      static String at_privirio_meltaria_ui_screens_home_HomeContentViewModel = "at.privirio.meltaria.ui.screens.home.HomeContentViewModel";

      static String at_privirio_meltaria_ui_screens_expert_tips_ExpertTipPageViewModel = "at.privirio.meltaria.ui.screens.expert_tips.ExpertTipPageViewModel";

      static String at_privirio_meltaria_ui_screens_my_planner_RecipePlannerViewModel = "at.privirio.meltaria.ui.screens.my.planner.RecipePlannerViewModel";

      static String at_privirio_meltaria_ui_container_recipe_RecipeViewModel = "at.privirio.meltaria.ui.container.recipe.RecipeViewModel";

      static String at_privirio_meltaria_ui_screens_knowledge_KnowledgeOverviewViewModel = "at.privirio.meltaria.ui.screens.knowledge.KnowledgeOverviewViewModel";

      static String at_privirio_meltaria_ui_container_search_collections_CollectionScreenViewModel = "at.privirio.meltaria.ui.container.search.collections.CollectionScreenViewModel";

      static String at_privirio_meltaria_ui_container_search_collections_CollectionsOverviewViewModel = "at.privirio.meltaria.ui.container.search.collections.CollectionsOverviewViewModel";

      static String at_privirio_meltaria_ui_screens_my_cookbook_MySearchViewModel = "at.privirio.meltaria.ui.screens.my.cookbook.MySearchViewModel";

      static String at_privirio_meltaria_ui_container_ads_AdvertisementViewModel = "at.privirio.meltaria.ui.container.ads.AdvertisementViewModel";

      static String at_privirio_meltaria_ui_screens_expert_tips_ExpertTipScreenViewModel = "at.privirio.meltaria.ui.screens.expert_tips.ExpertTipScreenViewModel";

      static String at_privirio_meltaria_ui_screens_secret_settings_SecretSettingsViewModel = "at.privirio.meltaria.ui.screens.secret_settings.SecretSettingsViewModel";

      static String at_privirio_meltaria_ui_screens_my_planner_DayPlanViewModel = "at.privirio.meltaria.ui.screens.my.planner.DayPlanViewModel";

      ThemeViewModel at_privirio_meltaria_ui_container_root_ThemeViewModel2;

      SearchFormQuickFilterViewModel at_privirio_meltaria_ui_container_search_parts_SearchFormQuickFilterViewModel2;

      RootViewModel at_privirio_meltaria_ui_container_root_RootViewModel2;

      AdvertisementViewModel at_privirio_meltaria_ui_container_ads_AdvertisementViewModel2;

      NavigationViewModel at_privirio_meltaria_ui_navigation_NavigationViewModel2;

      SmartbookViewModel at_privirio_meltaria_ui_screens_smartbook_SmartbookViewModel2;

      ExpertTipPageViewModel at_privirio_meltaria_ui_screens_expert_tips_ExpertTipPageViewModel2;

      CollectionScreenViewModel at_privirio_meltaria_ui_container_search_collections_CollectionScreenViewModel2;

      AuthViewModel at_privirio_meltaria_ui_container_blocker_AuthViewModel2;

      RecipeCommentViewModel at_privirio_meltaria_ui_container_recipe_comment_RecipeCommentViewModel2;

      CategoriesPageViewModel at_privirio_meltaria_ui_container_search_categories_CategoriesPageViewModel2;

      MyRecipesViewModel at_privirio_meltaria_ui_screens_my_cookbook_MyRecipesViewModel2;

      SubscriptionInfoDialogViewModel at_privirio_meltaria_ui_container_root_SubscriptionInfoDialogViewModel2;

      RecipePlannerViewModel at_privirio_meltaria_ui_screens_my_planner_RecipePlannerViewModel2;

      SubscriptionViewModel at_privirio_meltaria_ui_screens_subscription_SubscriptionViewModel2;

      SearchHomeViewModel at_privirio_meltaria_ui_container_search_SearchHomeViewModel2;

      InfographicViewModel at_privirio_meltaria_ui_screens_infographic_InfographicViewModel2;

      SearchFormFiltersViewModel at_privirio_meltaria_ui_container_search_parts_SearchFormFiltersViewModel2;

      MyOverviewViewModel at_privirio_meltaria_ui_screens_my_cookbook_MyOverviewViewModel2;

      SearchFormSortByViewModel at_privirio_meltaria_ui_container_search_parts_SearchFormSortByViewModel2;

      RecentRecipesViewModel at_privirio_meltaria_ui_container_search_parts_RecentRecipesViewModel2;

      ExpertTipsScreenViewModel at_privirio_meltaria_ui_screens_expert_tips_ExpertTipsScreenViewModel2;

      SearchFormViewModel at_privirio_meltaria_ui_container_search_SearchFormViewModel2;

      ProfileEditViewModel at_privirio_meltaria_ui_screens_profile_ProfileEditViewModel2;

      RecipeViewModel at_privirio_meltaria_ui_container_recipe_RecipeViewModel2;

      KnowledgeOverviewViewModel at_privirio_meltaria_ui_screens_knowledge_KnowledgeOverviewViewModel2;

      MySearchViewModel at_privirio_meltaria_ui_screens_my_cookbook_MySearchViewModel2;

      PlannerDayPagerViewModel at_privirio_meltaria_ui_screens_my_planner_PlannerDayPagerViewModel2;

      OnboardingViewModel at_privirio_meltaria_ui_screens_onboarding_OnboardingViewModel2;

      HomeContentViewModel at_privirio_meltaria_ui_screens_home_HomeContentViewModel2;

      PlanerListViewModel at_privirio_meltaria_ui_screens_my_planner_PlanerListViewModel2;

      RecipeAuthFeaturesViewModel at_privirio_meltaria_ui_container_recipe_RecipeAuthFeaturesViewModel2;

      RecipeOfTheDayDialogViewModel at_privirio_meltaria_ui_container_root_RecipeOfTheDayDialogViewModel2;

      CollectionsOverviewViewModel at_privirio_meltaria_ui_container_search_collections_CollectionsOverviewViewModel2;

      ShoppingListViewModel at_privirio_meltaria_ui_screens_my_shopping_ShoppingListViewModel2;

      ProfileViewModel at_privirio_meltaria_ui_screens_profile_ProfileViewModel2;

      DayPlanViewModel at_privirio_meltaria_ui_screens_my_planner_DayPlanViewModel2;

      ExpertTipScreenViewModel at_privirio_meltaria_ui_screens_expert_tips_ExpertTipScreenViewModel2;

      SecretSettingsViewModel at_privirio_meltaria_ui_screens_secret_settings_SecretSettingsViewModel2;

      SubscriptionCardViewModel at_privirio_meltaria_ui_screens_subscription_SubscriptionCardViewModel2;
    }

    /**
     * Provider for view-model-scoped bindings, ids 0 to 47. Each branch builds its object from the
     * root component's cached providers, this component's helper methods and its cached id values,
     * all read when get() runs.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; selects one of the 48 switch branches below.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // at.privirio.meltaria.ui.container.ads.AdvertisementViewModel 
          // Receives the application Context, not an Activity, since this component's parent chain
          // has no activity. The flavor provider is the shared singleton.
          return (T) new AdvertisementViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appFlavorProvider.get());

          case 1: // at.privirio.meltaria.ui.container.blocker.AuthViewModel 
          // The single cached GetCurrentUserUseCase; AuthViewModel shares it with MainActivity and
          // the other view models that take it.
          return (T) new AuthViewModel(singletonCImpl.getCurrentUserUseCaseProvider.get());

          case 2: // at.privirio.meltaria.ui.container.search.categories.CategoriesPageViewModel 
          // The CurrentSearchUseCase is a singleton, so the category page works on the same search
          // object as the home, navigation and search form view models.
          return (T) new CategoriesPageViewModel(viewModelCImpl.allCategoriesUseCase(), singletonCImpl.currentSearchUseCaseProvider.get());

          case 3: // at.privirio.meltaria.ui.container.search.collections.CollectionScreenViewModel 
          // The collection id is read from the handle once through the cached id 4. The two
          // cookbook use cases carry independent repository chains, and ShareUseCase is built
          // directly with no arguments.
          return (T) new CollectionScreenViewModel(viewModelCImpl.provideCollectionIdProvider.get(), viewModelCImpl.currentCollectionUseCase(), viewModelCImpl.myCookbookUseCase(), viewModelCImpl.myCookbookOverviewUseCase(), new ShareUseCase());

          case 4: // java.lang.String 
          // Reads the collection id from this view model's SavedStateHandle; DoubleCheck around id
          // 4 makes this run at most once per component.
          return (T) SavedInstanceStateModule_ProvideCollectionIdFactory.provideCollectionId(viewModelCImpl.savedStateHandle);

          case 5: // at.privirio.meltaria.ui.container.search.collections.CollectionsOverviewViewModel 
          // A single dependency: a use case over a fresh collections repository.
          return (T) new CollectionsOverviewViewModel(viewModelCImpl.allCollectionsUseCase());

          case 6: // at.privirio.meltaria.ui.screens.expert_tips.ExpertTipScreenViewModel 
          // The id String comes from the cached id 7. KnowledgeRepositoryImpl is built new, over
          // shared API, cache and Crashlytics.
          return (T) new ExpertTipScreenViewModel(viewModelCImpl.provideIdProvider.get(), singletonCImpl.knowledgeRepositoryImpl());

          case 7: // java.lang.String 
          // Shared by cases 6, 8, 11, 30 and 40; each component reads the handle for it at most
          // once.
          return (T) SavedInstanceStateModule_ProvideIdFactory.provideId(viewModelCImpl.savedStateHandle);

          case 8: // at.privirio.meltaria.ui.screens.expert_tips.ExpertTipsScreenViewModel 
          // Takes both the id (7) and the initial index (9), both Strings read once from this view
          // model's handle.
          return (T) new ExpertTipsScreenViewModel(viewModelCImpl.provideIdProvider.get(), viewModelCImpl.provideInitialIndexProvider.get(), singletonCImpl.knowledgeRepositoryImpl());

          case 9: // java.lang.String 
          // The initial index as a String from the handle; PlannerDayPagerViewModel (20) uses the
          // same cached value.
          return (T) SavedInstanceStateModule_ProvideInitialIndexFactory.provideInitialIndex(viewModelCImpl.savedStateHandle);

          case 10: // at.privirio.meltaria.ui.screens.home.HomeContentViewModel 
          // All three collaborators are cached singletons. HomeScrollUpUseCase is the same
          // instance RootViewModel (32) receives.
          return (T) new HomeContentViewModel(singletonCImpl.getHomeUiUseCaseProvider.get(), singletonCImpl.currentSearchUseCaseProvider.get(), singletonCImpl.homeScrollUpUseCaseProvider.get());

          case 11: // at.privirio.meltaria.ui.screens.infographic.InfographicViewModel 
          // Same id source as the expert tip screens, with its own KnowledgeRepositoryImpl.
          return (T) new InfographicViewModel(viewModelCImpl.provideIdProvider.get(), singletonCImpl.knowledgeRepositoryImpl());

          case 12: // at.privirio.meltaria.ui.screens.knowledge.KnowledgeOverviewViewModel 
          // No id from the handle; only a fresh knowledge repository.
          return (T) new KnowledgeOverviewViewModel(singletonCImpl.knowledgeRepositoryImpl());

          case 13: // at.privirio.meltaria.ui.screens.my.cookbook.MyOverviewViewModel 
          // Two cookbook use cases, each with its own MyCookbookRepositoryImpl and
          // UserRepositoryImpl.
          return (T) new MyOverviewViewModel(viewModelCImpl.myCookbookOverviewUseCase(), viewModelCImpl.updateMyCookbookUseCase());

          case 14: // at.privirio.meltaria.ui.screens.my.cookbook.MyRecipesViewModel 
          // Both forms of the category id come from the same handle, String via id 15 and
          // StateFlow via id 16, next to two use cases over separate cookbook repositories.
          return (T) new MyRecipesViewModel(viewModelCImpl.provideCategoryIdProvider.get(), viewModelCImpl.provideCategoryIdStateFlowProvider.get(), viewModelCImpl.myCookbookSearchUseCase(), viewModelCImpl.myCookbookByCategoryUseCase());

          case 15: // java.lang.String 
          // Cached per component; read once for MyRecipesViewModel.
          return (T) SavedInstanceStateModule_ProvideCategoryIdFactory.provideCategoryId(viewModelCImpl.savedStateHandle);

          case 16: // kotlinx.coroutines.flow.StateFlow<java.lang.String> 
          // Builds the StateFlow over the handle once per component thanks to DoubleCheck on id
          // 16.
          return (T) SavedInstanceStateModule_ProvideCategoryIdStateFlowFactory.provideCategoryIdStateFlow(viewModelCImpl.savedStateHandle);

          case 17: // at.privirio.meltaria.ui.screens.my.cookbook.MySearchViewModel 
          // CurrentSettingsUseCase is the cached singleton, shared with the search form view
          // models.
          return (T) new MySearchViewModel(viewModelCImpl.myCookbookSearchUseCase(), singletonCImpl.currentSettingsUseCaseProvider.get());

          case 18: // at.privirio.meltaria.ui.navigation.NavigationViewModel 
          // Both collaborators are cached singletons, so navigation and the search screens see the
          // same search use case instance.
          return (T) new NavigationViewModel(singletonCImpl.searchStartWithSuggestionsUseCaseProvider.get(), singletonCImpl.currentSearchUseCaseProvider.get());

          case 19: // at.privirio.meltaria.ui.screens.onboarding.OnboardingViewModel 
          // The onboarding and recipe-of-the-day use cases are fresh, over the shared user store;
          // GetCurrentUserUseCase is the singleton.
          return (T) new OnboardingViewModel(viewModelCImpl.recipeOfTheDayUseCase(), viewModelCImpl.onboardingUseCase(), singletonCImpl.getCurrentUserUseCaseProvider.get());

          case 20: // at.privirio.meltaria.ui.screens.my.planner.PlannerDayPagerViewModel 
          // Its only input is the cached initial index String from id 9.
          return (T) new PlannerDayPagerViewModel(viewModelCImpl.provideInitialIndexProvider.get());

          case 21: // at.privirio.meltaria.ui.screens.profile.ProfileEditViewModel 
          // Pairs the singleton current-user use case with a fresh UpdateUserProfileUseCase and
          // its own user repository.
          return (T) new ProfileEditViewModel(singletonCImpl.getCurrentUserUseCaseProvider.get(), viewModelCImpl.updateUserProfileUseCase());

          case 22: // at.privirio.meltaria.ui.screens.profile.ProfileViewModel 
          // Eight collaborators. GetCurrentUserUseCase, DeleteCurrentUserUseCase and
          // GetCurrentSubscriptionsUseCase are cached singletons; the other five are fresh. The
          // three auth-related ones each build a separate UserRepositoryImpl with its own
          // ImageManager.
          return (T) new ProfileViewModel(viewModelCImpl.setAuthStateUseCase(), singletonCImpl.getCurrentUserUseCaseProvider.get(), viewModelCImpl.updateUserProfileUseCase(), singletonCImpl.deleteCurrentUserUseCaseProvider.get(), viewModelCImpl.recipeOfTheDayUseCase(), viewModelCImpl.uploadAvatarUseCase(), viewModelCImpl.getMeltaRiaUrlsUseCase(), singletonCImpl.getCurrentSubscriptionsUseCaseProvider.get());

          case 23: // at.privirio.meltaria.ui.container.search.parts.RecentRecipesViewModel 
          // A fresh recent recipes use case, over the cache and dispatcher only.
          return (T) new RecentRecipesViewModel(viewModelCImpl.getRecentRecipesUseCase());

          case 24: // at.privirio.meltaria.ui.container.recipe.RecipeAuthFeaturesViewModel 
          // Eleven collaborators. Both recipe id forms come from the cached ids 25 and 26;
          // IsSignedInUseCase is the singleton; the other eight use cases each build their own
          // repositories, so one construction here creates many short-lived repository objects
          // over the shared API and cache.
          return (T) new RecipeAuthFeaturesViewModel(viewModelCImpl.provideRecipeIdStateFlowProvider.get(), viewModelCImpl.provideRecipeIdProvider.get(), viewModelCImpl.myCookbookUseCase(), viewModelCImpl.myCookbookOverviewUseCase(), singletonCImpl.isSignedInUseCaseProvider.get(), viewModelCImpl.getRecipeNotesUseCase(), viewModelCImpl.setRecipeNotesUseCase(), viewModelCImpl.getRecipeRatingUseCase(), viewModelCImpl.submitRecipeRatingUseCase(), viewModelCImpl.reportCommentUseCase(), viewModelCImpl.addToShoppingListUseCase());

          case 25: // kotlinx.coroutines.flow.StateFlow<java.lang.String> 
          // StateFlow of the recipe id, built once per component and shared by cases 24 and 27.
          return (T) SavedInstanceStateModule_ProvideRecipeIdStateFlowFactory.provideRecipeIdStateFlow(viewModelCImpl.savedStateHandle);

          case 26: // java.lang.String 
          // String recipe id read once; cases 24, 27 and 31 all receive this one value.
          return (T) SavedInstanceStateModule_ProvideRecipeIdFactory.provideRecipeId(viewModelCImpl.savedStateHandle);

          case 27: // at.privirio.meltaria.ui.container.recipe.comment.RecipeCommentViewModel 
          // Three id inputs from the handle (recipe id as String and StateFlow, comment id as
          // StateFlow) plus fresh get-recipe and submit-comment use cases.
          return (T) new RecipeCommentViewModel(viewModelCImpl.provideRecipeIdProvider.get(), viewModelCImpl.provideRecipeIdStateFlowProvider.get(), viewModelCImpl.provideCommentIdStateFlowProvider.get(), viewModelCImpl.getRecipeUseCase(), viewModelCImpl.submitCommentUseCase());

          case 28: // kotlinx.coroutines.flow.StateFlow<java.lang.String> 
          // The comment id flow, read once per component from the handle.
          return (T) SavedInstanceStateModule_ProvideCommentIdStateFlowFactory.provideCommentIdStateFlow(viewModelCImpl.savedStateHandle);

          case 29: // at.privirio.meltaria.ui.container.root.RecipeOfTheDayDialogViewModel 
          // The user store and RecipeOfTheDayDialogUseCase are both singletons, the same instances
          // MainActivity receives.
          return (T) new RecipeOfTheDayDialogViewModel(singletonCImpl.meltaRiaUserStoreProvider.get(), singletonCImpl.recipeOfTheDayDialogUseCaseProvider.get());

          case 30: // at.privirio.meltaria.ui.screens.my.planner.RecipePlannerViewModel 
          // Takes repositories directly instead of use cases: a fresh RecipeRepositoryImpl and a
          // fresh WeekPlannerRepositoryImpl with its own UserRepositoryImpl. The id String comes
          // from the cached id 7.
          return (T) new RecipePlannerViewModel(viewModelCImpl.provideIdProvider.get(), singletonCImpl.recipeRepositoryImpl(), singletonCImpl.weekPlannerRepositoryImpl());

          case 31: // at.privirio.meltaria.ui.container.recipe.RecipeViewModel 
          // Eight collaborators. The recipe id comes from the cached id 26; ShareUseCase is built
          // directly; the AppFlavorProvider is the singleton; the week planner repository is
          // fresh, as are the three recipe use cases.
          return (T) new RecipeViewModel(viewModelCImpl.provideRecipeIdProvider.get(), viewModelCImpl.getRecipeUseCase(), viewModelCImpl.updateRecipeUseCase(), new ShareUseCase(), viewModelCImpl.addRecentRecipeUseCase(), viewModelCImpl.getMeltaRiaUrlsUseCase(), singletonCImpl.appFlavorProvider.get(), singletonCImpl.weekPlannerRepositoryImpl());

          case 32: // at.privirio.meltaria.ui.container.root.RootViewModel 
          // All four collaborators are cached singletons, so the root view model shares them with
          // HomeContent, SearchHome and the other users of those providers.
          return (T) new RootViewModel(singletonCImpl.homeScrollUpUseCaseProvider.get(), singletonCImpl.searchMoveToOverviewUseCaseProvider.get(), singletonCImpl.getCurrentUserUseCaseProvider.get(), singletonCImpl.meltaRiaUserStoreProvider.get());

          case 33: // at.privirio.meltaria.ui.container.search.parts.SearchFormFiltersViewModel 
          // Three cached singletons: current search, current settings and search facets.
          return (T) new SearchFormFiltersViewModel(singletonCImpl.currentSearchUseCaseProvider.get(), singletonCImpl.currentSettingsUseCaseProvider.get(), singletonCImpl.currentSearchFacetsUseCaseProvider.get());

          case 34: // at.privirio.meltaria.ui.container.search.parts.SearchFormQuickFilterViewModel 
          // The quick facets use case and the dispatcher provider are both singletons.
          return (T) new SearchFormQuickFilterViewModel(singletonCImpl.currentQuickFacetsUseCaseProvider.get(), singletonCImpl.provideDispatcherProvider.get());

          case 35: // at.privirio.meltaria.ui.container.search.parts.SearchFormSortByViewModel 
          // CurrentSortByUseCase is a singleton built over the singleton CurrentSearchUseCase.
          return (T) new SearchFormSortByViewModel(singletonCImpl.currentSettingsUseCaseProvider.get(), singletonCImpl.currentSortByUseCaseProvider.get());

          case 36: // at.privirio.meltaria.ui.container.search.SearchFormViewModel 
          // The only view model handed the SavedStateHandle itself rather than values read from
          // it. It also takes two fresh use cases and three singletons.
          return (T) new SearchFormViewModel(viewModelCImpl.getTopSearchUseCase(), viewModelCImpl.currentSuggestionsUseCase(), singletonCImpl.currentSearchFacetsUseCaseProvider.get(), singletonCImpl.currentSearchUseCaseProvider.get(), singletonCImpl.currentSettingsUseCaseProvider.get(), viewModelCImpl.savedStateHandle);

          case 37: // at.privirio.meltaria.ui.container.search.SearchHomeViewModel 
          // One dependency, the singleton SearchMoveToOverviewUseCase that RootViewModel also
          // receives.
          return (T) new SearchHomeViewModel(singletonCImpl.searchMoveToOverviewUseCaseProvider.get());

          case 38: // at.privirio.meltaria.ui.screens.secret_settings.SecretSettingsViewModel 
          // premiumOverwriteUseCase() is built by the root component, a fresh instance separate
          // from the one GetCurrentSubscriptionsUseCase holds, though both sit on the same
          // SecretSettingsStore. The two flavor values are cached singletons.
          return (T) new SecretSettingsViewModel(viewModelCImpl.stagingOverwriteUseCase(), singletonCImpl.premiumOverwriteUseCase(), viewModelCImpl.contentRegionOverwriteUseCase(), viewModelCImpl.featuresUseCase(), singletonCImpl.provideVariantFlavorProvider.get(), singletonCImpl.provideApiFlavorProvider.get());

          case 39: // at.privirio.meltaria.ui.screens.my.shopping.ShoppingListViewModel 
          // Three use cases, three ShoppingListRepositoryImpl objects, one cached
          // ShoppingListManager under all of them.
          return (T) new ShoppingListViewModel(viewModelCImpl.getShoppingListUseCase(), viewModelCImpl.removeFromShoppingListUseCase(), viewModelCImpl.addToShoppingListUseCase());

          case 40: // at.privirio.meltaria.ui.screens.smartbook.SmartbookViewModel 
          // Uses the same cached id String as cases 6, 8, 11 and 30, with a new knowledge
          // repository.
          return (T) new SmartbookViewModel(viewModelCImpl.provideIdProvider.get(), singletonCImpl.knowledgeRepositoryImpl());

          case 41: // at.privirio.meltaria.ui.container.root.SubscriptionInfoDialogViewModel 
          // Both collaborators are singletons shared with MainActivity and other view models.
          return (T) new SubscriptionInfoDialogViewModel(singletonCImpl.meltaRiaUserStoreProvider.get(), singletonCImpl.getCurrentSubscriptionsUseCaseProvider.get());

          case 42: // at.privirio.meltaria.ui.screens.subscription.SubscriptionViewModel 
          // Besides singletons for billing, subscriptions, the current user and the product list,
          // only the URL use case is fresh.
          return (T) new SubscriptionViewModel(singletonCImpl.playSubscriptionManagerProvider.get(), singletonCImpl.getCurrentSubscriptionsUseCaseProvider.get(), singletonCImpl.getCurrentUserUseCaseProvider.get(), singletonCImpl.provideSubscriptionProductsProvider.get(), viewModelCImpl.getMeltaRiaUrlsUseCase());

          case 43: // at.privirio.meltaria.ui.container.root.ThemeViewModel 
          // The variant flavor is the cached value; the FeaturesUseCase is fresh over the shared
          // secret settings store.
          return (T) new ThemeViewModel(singletonCImpl.provideVariantFlavorProvider.get(), viewModelCImpl.featuresUseCase());

          case 44: // at.privirio.meltaria.ui.screens.my.planner.DayPlanViewModel.DayPlanViewModelFactory 
          // An anonymous factory that holds references to the root component and this view model
          // component. Each create(date) builds a new DayPlanViewModel with fresh repositories and
          // use cases.
          return (T) new DayPlanViewModel.DayPlanViewModelFactory() {
        @Override
        public DayPlanViewModel create(Date date) {
          // The Date comes from the caller, not from the SavedStateHandle. Every other argument is
          // rebuilt on each call, including a WeekPlannerRepositoryImpl with its own
          // UserRepositoryImpl and two cookbook repository chains.
          return new DayPlanViewModel(date, singletonCImpl.weekPlannerRepositoryImpl(), new ShareUseCase(), viewModelCImpl.myCookbookOverviewUseCase(), viewModelCImpl.myCookbookUseCase(), viewModelCImpl.getMeltaRiaUrlsUseCase());
        }
      };

          case 45: // at.privirio.meltaria.ui.screens.expert_tips.ExpertTipPageViewModel.ExpertTipPageViewModelFactory 
          // The factory is cached through SingleCheck (id 45); the view models it makes are not.
          return (T) new ExpertTipPageViewModel.ExpertTipPageViewModelFactory() {
        @Override
        public ExpertTipPageViewModel create(int id) {
          // This int id is the caller's argument and is separate from the String id that
          // ExpertTipScreenViewModel reads from the SavedStateHandle through id 7.
          return new ExpertTipPageViewModel(id, singletonCImpl.knowledgeRepositoryImpl());
        }
      };

          case 46: // at.privirio.meltaria.ui.screens.my.planner.PlanerListViewModel.PlanerListViewModelFactory 
          // Like the DayPlan factory: a cached factory whose create(date) builds a new view model
          // every time.
          return (T) new PlanerListViewModel.PlanerListViewModelFactory() {
        @Override
        public PlanerListViewModel create(Date date) {
          // A fresh WeekPlannerRepositoryImpl per create call, with the caller's Date.
          return new PlanerListViewModel(date, singletonCImpl.weekPlannerRepositoryImpl());
        }
      };

          case 47: // at.privirio.meltaria.ui.screens.subscription.SubscriptionCardViewModel.SubscriptionCardViewModelFactory 
          // The product type chosen at runtime decides which subscription card the created view
          // model represents.
          return (T) new SubscriptionCardViewModel.SubscriptionCardViewModelFactory() {
        @Override
        public SubscriptionCardViewModel create(SubscriptionProduct.Type subscriptionProductType) {
          // The subscription product type passes straight through; the five other collaborators
          // are cached root singletons, so every card shares one PlaySubscriptionManager and one
          // product list.
          return new SubscriptionCardViewModel(singletonCImpl.playSubscriptionManagerProvider.get(), subscriptionProductType, singletonCImpl.getCurrentSubscriptionsUseCaseProvider.get(), singletonCImpl.getCurrentUserUseCaseProvider.get(), singletonCImpl.provideSubscriptionProductsProvider.get(), singletonCImpl.appFlavorProvider.get());
        }
      };

          // Reached only for an id with no branch. initialize assigns only ids 0 through 47, each
          // of which has a case.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Component that outlives configuration changes of its activity. It caches an
  // ActivityRetainedLifecycle and is the parent of both activity and view model components, which
  // is why view models survive an activity being recreated.
  private static final class ActivityRetainedCImpl extends MeltaRiaApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * DoubleCheck-cached, so getActivityRetainedLifecycle() returns one object for the life of
     * this retained component.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Id 0 is the only case this component's switch handles.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each recreated activity gets a new ActivityCImpl, while this retained component and its
      // cached lifecycle stay the same.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call builds the lifecycle through the Hilt factory; later calls return the
      // cached instance.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same pattern as the other SwitchingProviders, with a single branch for the retained
     * lifecycle.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // A static factory call with no arguments; DoubleCheck ensures it runs at most once per
          // retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 throws AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Only MeltaRiaMessagingService is injected at this level.
  private static final class ServiceCImpl extends MeltaRiaApplication_HiltComponents.ServiceC {
    /**
     * Kept so the injection method below can reach the cached dispatcher provider; the Service
     * argument itself is not stored.
     */
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectMeltaRiaMessagingService(MeltaRiaMessagingService meltaRiaMessagingService) {
      // Delegates to the private method, which sets the field and returns the instance.
      injectMeltaRiaMessagingService2(meltaRiaMessagingService);
    }

    private MeltaRiaMessagingService injectMeltaRiaMessagingService2(
        MeltaRiaMessagingService instance) {
      // The dispatcher provider is the single cached instance from the root component, the same
      // one repositories and stores use.
      MeltaRiaMessagingService_MembersInjector.injectDispatcher(instance, singletonCImpl.provideDispatcherProvider.get());
      return instance;
    }
  }

  // Application-wide root component. It caches one instance of each long-lived service in
  // DoubleCheck providers and builds repositories and some use cases fresh on each call. Child
  // component builders start from here, and all of them keep a reference to it to read these
  // providers.
  private static final class SingletonCImpl extends MeltaRiaApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * The root of many dependency chains: the secret settings store, user store, billing client,
     * coroutine scope, image manager and most repositories all read it.
     */
    private Provider<DispatcherProvider> provideDispatcherProvider;

    private Provider<SecretSettingsStore> secretSettingsStoreProvider;

    private Provider<AppFlavorApi> provideApiFlavorProvider;

    private Provider<AppFlavorVariant> provideVariantFlavorProvider;

    /**
     * Assigned after its three inputs in initialize, though get() on any of them happens only
     * later.
     */
    private Provider<AppFlavorProvider> appFlavorProvider;

    private Provider<ApiProvider> apiProvider;

    private Provider<CoroutineScope> providesCoroutineScopeProvider;

    /**
     * The same product list reaches BillingClientManager, SubscriptionViewModel and every
     * SubscriptionCardViewModel, because this provider caches it.
     */
    private Provider<List<SubscriptionProduct>> provideSubscriptionProductsProvider;

    private Provider<BillingClientManager> billingClientManagerProvider;

    private Provider<PlaySubscriptionManager> playSubscriptionManagerProvider;

    /**
     * One MeltaRiaUserStore for the app. It backs the onboarding, session count, notification and
     * recipe-of-the-day objects and every UserRepositoryImpl.
     */
    private Provider<MeltaRiaUserStore> meltaRiaUserStoreProvider;

    /**
     * The single cache instance that almost every repository receives, so data written through one
     * repository object can be read through another.
     */
    private Provider<MeltaRiaCache> provideCacheProvider;

    private Provider<Crashlytics> crashlyticsProvider;

    /**
     * Cached, so the UserRepositoryImpl built inside it lives for the whole app, unlike the
     * repositories built per call by the helpers below.
     */
    private Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

    private Provider<CurrentSettingsUseCase> currentSettingsUseCaseProvider;

    private Provider<GetHomeUiUseCase> getHomeUiUseCaseProvider;

    private Provider<GetCurrentSubscriptionsUseCase> getCurrentSubscriptionsUseCaseProvider;

    private Provider<RecipeOfTheDayDialogUseCase> recipeOfTheDayDialogUseCaseProvider;

    private Provider<ConsentManagerConfig> provideConsentManagerConfigProvider;

    private Provider<SpConfig> provideSPConfigProvider;

    private Provider<CurrentSearchFacetsUseCase> currentSearchFacetsUseCaseProvider;

    /**
     * Shared by many search consumers; caching it makes every search screen operate on one search
     * object.
     */
    private Provider<CurrentSearchUseCase> currentSearchUseCaseProvider;

    private Provider<HomeScrollUpUseCase> homeScrollUpUseCaseProvider;

    private Provider<SearchStartWithSuggestionsUseCase> searchStartWithSuggestionsUseCaseProvider;

    private Provider<DeleteCurrentUserUseCase> deleteCurrentUserUseCaseProvider;

    private Provider<IsSignedInUseCase> isSignedInUseCaseProvider;

    /**
     * The one ShoppingListManager under every ShoppingListRepositoryImpl.
     */
    private Provider<ShoppingListManager> provideShoppingListManagerProvider;

    private Provider<SearchMoveToOverviewUseCase> searchMoveToOverviewUseCaseProvider;

    private Provider<CurrentQuickFacetsUseCase> currentQuickFacetsUseCaseProvider;

    private Provider<CurrentSortByUseCase> currentSortByUseCaseProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // Must run after applicationContextModule is stored, since providers read that field when
      // they call provideContext.
      initialize(applicationContextModuleParam);

    }

    /**
     * A new ImageManager on each call; only userRepositoryImpl() asks for one, so each user
     * repository carries its own.
     */
    private ImageManager imageManager() {
      return new ImageManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideDispatcherProvider.get());
    }

    private UserRepositoryImpl userRepositoryImpl() {
      // Unscoped: every call builds a new UserRepositoryImpl and ImageManager. Many repositories
      // and use cases call it, but they share the same store, API, cache, dispatcher and
      // Crashlytics, so the state lives in those cached objects.
      return new UserRepositoryImpl(meltaRiaUserStoreProvider.get(), apiProvider.get(), provideCacheProvider.get(), provideDispatcherProvider.get(), crashlyticsProvider.get(), imageManager());
    }

    private SettingsRepositoryImpl settingsRepositoryImpl() {
      // Fresh per call; SearchRepositoryImpl and CurrentSettingsUseCase each build their own.
      return new SettingsRepositoryImpl(provideDispatcherProvider.get(), apiProvider.get(), provideCacheProvider.get(), crashlyticsProvider.get());
    }

    private HomeRepositoryImpl homeRepositoryImpl() {
      // Used once by GetHomeUiUseCase, which is cached, so in practice one HomeRepositoryImpl
      // exists for the app.
      return new HomeRepositoryImpl(provideDispatcherProvider.get(), apiProvider.get(), provideCacheProvider.get(), crashlyticsProvider.get());
    }

    private RecipeCollectionsRepositoryImpl recipeCollectionsRepositoryImpl() {
      return new RecipeCollectionsRepositoryImpl(apiProvider.get(), provideCacheProvider.get(), crashlyticsProvider.get());
    }

    private RecipeCategoriesRepositoryImpl recipeCategoriesRepositoryImpl() {
      return new RecipeCategoriesRepositoryImpl(apiProvider.get(), provideCacheProvider.get(), crashlyticsProvider.get());
    }

    /**
     * A new PremiumOverwriteUseCase on each call over the single SecretSettingsStore.
     * GetCurrentSubscriptionsUseCase and SecretSettingsViewModel each hold their own.
     */
    private PremiumOverwriteUseCase premiumOverwriteUseCase() {
      return new PremiumOverwriteUseCase(secretSettingsStoreProvider.get());
    }

    private MyCookbookRepositoryImpl myCookbookRepositoryImpl() {
      // Builds a UserRepositoryImpl first, so one call yields three new objects: the cookbook
      // repository, a user repository and an image manager.
      return new MyCookbookRepositoryImpl(userRepositoryImpl(), apiProvider.get(), provideCacheProvider.get(), provideDispatcherProvider.get(), crashlyticsProvider.get());
    }

    private WeekPlannerRepositoryImpl weekPlannerRepositoryImpl() {
      // Also carries its own UserRepositoryImpl; FetchDataLifecycle, RecipeViewModel,
      // RecipePlannerViewModel and the planner factories each get separate instances.
      return new WeekPlannerRepositoryImpl(userRepositoryImpl(), provideDispatcherProvider.get(), apiProvider.get(), provideCacheProvider.get(), crashlyticsProvider.get());
    }

    private NotificationsRepositoryImpl notificationsRepositoryImpl() {
      // Its only input is the cached user store, so notification data from different repository
      // instances meets there.
      return new NotificationsRepositoryImpl(meltaRiaUserStoreProvider.get());
    }

    private SearchRepositoryImpl searchRepositoryImpl() {
      // Each call builds a SettingsRepositoryImpl as well. CurrentSearchUseCase and
      // CurrentQuickFacetsUseCase, both cached, each hold their own search repository.
      return new SearchRepositoryImpl(provideDispatcherProvider.get(), apiProvider.get(), provideCacheProvider.get(), settingsRepositoryImpl(), crashlyticsProvider.get());
    }

    private KnowledgeRepositoryImpl knowledgeRepositoryImpl() {
      // A fresh knowledge repository per call for the expert tip, infographic, knowledge and
      // smartbook view models.
      return new KnowledgeRepositoryImpl(apiProvider.get(), provideCacheProvider.get(), crashlyticsProvider.get());
    }

    private RecentRecipesRepositoryImpl recentRecipesRepositoryImpl() {
      // Uses only the dispatcher and cache, with no API or Crashlytics.
      return new RecentRecipesRepositoryImpl(provideDispatcherProvider.get(), provideCacheProvider.get());
    }

    private RecipeNotesRepositoryImpl recipeNotesRepositoryImpl() {
      // Builds its own user repository on every call, like the rating and cookbook repositories.
      return new RecipeNotesRepositoryImpl(userRepositoryImpl(), apiProvider.get(), provideCacheProvider.get(), provideDispatcherProvider.get(), crashlyticsProvider.get());
    }

    private RecipeRatingRepositoryImpl recipeRatingRepositoryImpl() {
      return new RecipeRatingRepositoryImpl(userRepositoryImpl(), apiProvider.get(), provideCacheProvider.get(), provideDispatcherProvider.get(), crashlyticsProvider.get());
    }

    private RecipeRepositoryImpl recipeRepositoryImpl() {
      // Unscoped and standalone, but RecipeCommentsRepositoryImpl builds one inside itself, so a
      // comment use case carries two recipe-related repositories.
      return new RecipeRepositoryImpl(provideDispatcherProvider.get(), apiProvider.get(), provideCacheProvider.get(), crashlyticsProvider.get());
    }

    private RecipeCommentsRepositoryImpl recipeCommentsRepositoryImpl() {
      // Calls userRepositoryImpl() and recipeRepositoryImpl(), so one call builds four new
      // objects: the comments repository, a user repository, its image manager and a recipe
      // repository.
      return new RecipeCommentsRepositoryImpl(userRepositoryImpl(), recipeRepositoryImpl(), apiProvider.get(), provideDispatcherProvider.get(), crashlyticsProvider.get());
    }

    private ShoppingListRepositoryImpl shoppingListRepositoryImpl() {
      // The ShoppingListManager is cached; the repository around it is not.
      return new ShoppingListRepositoryImpl(provideShoppingListManagerProvider.get(), provideDispatcherProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Assigns providers in dependency order: dispatcher, secret settings store, the flavors,
      // then the flavor provider and API. Ids don't follow this order; they only select switch
      // branches. No get() runs inside initialize, so each provider reads its siblings later, when
      // first asked.
      this.provideDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<DispatcherProvider>(singletonCImpl, 2));
      this.secretSettingsStoreProvider = DoubleCheck.provider(new SwitchingProvider<SecretSettingsStore>(singletonCImpl, 1));
      this.provideApiFlavorProvider = DoubleCheck.provider(new SwitchingProvider<AppFlavorApi>(singletonCImpl, 3));
      this.provideVariantFlavorProvider = DoubleCheck.provider(new SwitchingProvider<AppFlavorVariant>(singletonCImpl, 4));
      // Example trace: the first apiProvider.get() runs id 5, which calls id 1 (needing id 2, the
      // dispatcher) and then id 0 (needing ids 1, 3 and 4). Ids 1 and 2 are already cached by
      // then, so later calls return the stored ApiProvider.
      this.appFlavorProvider = DoubleCheck.provider(new SwitchingProvider<AppFlavorProvider>(singletonCImpl, 0));
      this.apiProvider = DoubleCheck.provider(new SwitchingProvider<ApiProvider>(singletonCImpl, 5));
      this.providesCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 8));
      this.provideSubscriptionProductsProvider = DoubleCheck.provider(new SwitchingProvider<List<SubscriptionProduct>>(singletonCImpl, 9));
      this.billingClientManagerProvider = DoubleCheck.provider(new SwitchingProvider<BillingClientManager>(singletonCImpl, 7));
      // Id 6 asks for id 7, which asks for ids 8, 2 and 9, so the first PlaySubscriptionManager
      // request builds the whole billing chain once.
      this.playSubscriptionManagerProvider = DoubleCheck.provider(new SwitchingProvider<PlaySubscriptionManager>(singletonCImpl, 6));
      this.meltaRiaUserStoreProvider = DoubleCheck.provider(new SwitchingProvider<MeltaRiaUserStore>(singletonCImpl, 11));
      this.provideCacheProvider = DoubleCheck.provider(new SwitchingProvider<MeltaRiaCache>(singletonCImpl, 12));
      this.crashlyticsProvider = DoubleCheck.provider(new SwitchingProvider<Crashlytics>(singletonCImpl, 13));
      // Id 10 builds a UserRepositoryImpl that pulls in ids 11, 5, 12, 2 and 13 if they are not
      // cached yet.
      this.getCurrentUserUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetCurrentUserUseCase>(singletonCImpl, 10));
      this.currentSettingsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<CurrentSettingsUseCase>(singletonCImpl, 14));
      this.getHomeUiUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetHomeUiUseCase>(singletonCImpl, 15));
      // Id 16's first get also triggers id 10 and id 6 when they are not cached, and builds a
      // fresh user repository and premium overwrite use case that it then keeps.
      this.getCurrentSubscriptionsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetCurrentSubscriptionsUseCase>(singletonCImpl, 16));
      this.recipeOfTheDayDialogUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<RecipeOfTheDayDialogUseCase>(singletonCImpl, 17));
      this.provideConsentManagerConfigProvider = DoubleCheck.provider(new SwitchingProvider<ConsentManagerConfig>(singletonCImpl, 18));
      this.provideSPConfigProvider = DoubleCheck.provider(new SwitchingProvider<SpConfig>(singletonCImpl, 19));
      // Assigned before currentSearchUseCaseProvider, which reads it in case 20; with lazy get()
      // the order is only about readability, since both are set before use.
      this.currentSearchFacetsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<CurrentSearchFacetsUseCase>(singletonCImpl, 21));
      this.currentSearchUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<CurrentSearchUseCase>(singletonCImpl, 20));
      this.homeScrollUpUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<HomeScrollUpUseCase>(singletonCImpl, 22));
      this.searchStartWithSuggestionsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<SearchStartWithSuggestionsUseCase>(singletonCImpl, 23));
      this.deleteCurrentUserUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<DeleteCurrentUserUseCase>(singletonCImpl, 24));
      this.isSignedInUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<IsSignedInUseCase>(singletonCImpl, 25));
      this.provideShoppingListManagerProvider = DoubleCheck.provider(new SwitchingProvider<ShoppingListManager>(singletonCImpl, 26));
      this.searchMoveToOverviewUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<SearchMoveToOverviewUseCase>(singletonCImpl, 27));
      this.currentQuickFacetsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<CurrentQuickFacetsUseCase>(singletonCImpl, 28));
      this.currentSortByUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<CurrentSortByUseCase>(singletonCImpl, 29));
    }

    @Override
    public void injectMeltaRiaApplication(MeltaRiaApplication meltaRiaApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, so no binding contributes a value to this multibinding.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call starts a new retained component builder tied to this root.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Services get components whose only parent is this root, so they reach application
      // singletons and nothing else.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Provider for application-scoped bindings, ids 0 to 29. It reads the root component's other
     * provider fields inside get(), so a case may start a chain of first-time constructions, each
     * cached by its DoubleCheck wrapper.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // at.privirio.meltaria.data.AppFlavorProvider 
          // Needs the secret settings store and both flavor values, so its first call may build
          // the dispatcher and read the Context twice for the flavors.
          return (T) new AppFlavorProvider(singletonCImpl.secretSettingsStoreProvider.get(), singletonCImpl.provideApiFlavorProvider.get(), singletonCImpl.provideVariantFlavorProvider.get());

          case 1: // at.privirio.meltaria.data.SecretSettingsStore 
          // Application Context plus the cached dispatcher; this is the store the overwrite and
          // features use cases sit on.
          return (T) new SecretSettingsStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDispatcherProvider.get());

          case 2: // at.privirio.meltaria.data.DispatcherProvider 
          // No arguments; the module alone decides the DispatcherProvider, and DoubleCheck keeps
          // one for the app.
          return (T) EnvironmentModule_ProvideDispatcherProviderFactory.provideDispatcherProvider();

          case 3: // at.privirio.meltaria.domain.model.AppFlavorApi 
          // Derived from the application Context. ConsentManagerConfig and SpConfig both read this
          // cached value.
          return (T) EnvironmentModule_ProvideApiFlavorFactory.provideApiFlavor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // at.privirio.meltaria.domain.model.AppFlavorVariant 
          // Also from the Context; ThemeViewModel and SecretSettingsViewModel receive this cached
          // value.
          return (T) EnvironmentModule_ProvideVariantFlavorFactory.provideVariantFlavor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // at.privirio.meltaria.data.ApiProvider 
          // Depends on the secret settings store and AppFlavorProvider, so every repository using
          // the API is tied to those two cached objects.
          return (T) new ApiProvider(singletonCImpl.secretSettingsStoreProvider.get(), singletonCImpl.appFlavorProvider.get());

          case 6: // at.privirio.meltaria.data.billing.PlaySubscriptionManager 
          // Wraps the cached BillingClientManager, id 7.
          return (T) new PlaySubscriptionManager(singletonCImpl.billingClientManagerProvider.get());

          case 7: // at.privirio.meltaria.data.billing.BillingClientManager 
          // Takes the application Context, the cached coroutine scope, the dispatcher and the
          // product list. It is built once and shared through PlaySubscriptionManager.
          return (T) new BillingClientManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.provideSubscriptionProductsProvider.get());

          case 8: // kotlinx.coroutines.CoroutineScope 
          // The scope is derived from the cached dispatcher provider and then cached itself, so
          // the billing client always gets the same scope.
          return (T) EnvironmentModule_ProvidesCoroutineScopeFactory.providesCoroutineScope(singletonCImpl.provideDispatcherProvider.get());

          case 9: // java.util.List<at.privirio.meltaria.domain.model.subscription.SubscriptionProduct> 
          // No inputs; the resulting list is cached and shared by billing, subscription and
          // subscription card code.
          return (T) PlayStoreModule_ProvideSubscriptionProductsFactory.provideSubscriptionProducts();

          case 10: // at.privirio.meltaria.domain.usecase.auth.GetCurrentUserUseCase 
          // The UserRepositoryImpl built here is kept for the app's life because this provider
          // caches the use case.
          return (T) new GetCurrentUserUseCase(singletonCImpl.userRepositoryImpl());

          case 11: // at.privirio.meltaria.data.MeltaRiaUserStore 
          // Application Context plus the dispatcher; one store for the app.
          return (T) new MeltaRiaUserStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDispatcherProvider.get());

          case 12: // de.meltaria.database.MeltaRiaCache 
          // Built from the application Context alone and cached; every repository that takes a
          // MeltaRiaCache gets this object.
          return (T) LayersModule_ProvideCacheFactory.provideCache(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13: // at.privirio.meltaria.data.Crashlytics 
          // No arguments; cached so every repository reports through one Crashlytics object.
          return (T) new Crashlytics();

          case 14: // at.privirio.meltaria.domain.usecase.CurrentSettingsUseCase 
          // Holds a SettingsRepositoryImpl built once at this first call, then reused through the
          // cache.
          return (T) new CurrentSettingsUseCase(singletonCImpl.settingsRepositoryImpl());

          case 15: // at.privirio.meltaria.domain.usecase.GetHomeUiUseCase 
          // The only caller of homeRepositoryImpl(); caching keeps one HomeRepositoryImpl alive.
          return (T) new GetHomeUiUseCase(singletonCImpl.homeRepositoryImpl());

          case 16: // at.privirio.meltaria.domain.usecase.auth.GetCurrentSubscriptionsUseCase 
          // Four inputs: a new UserRepositoryImpl, the cached PlaySubscriptionManager and
          // GetCurrentUserUseCase, and a new PremiumOverwriteUseCase. Both new objects are built
          // once here and then live as long as this cached use case.
          return (T) new GetCurrentSubscriptionsUseCase(singletonCImpl.userRepositoryImpl(), singletonCImpl.playSubscriptionManagerProvider.get(), singletonCImpl.getCurrentUserUseCaseProvider.get(), singletonCImpl.premiumOverwriteUseCase());

          case 17: // at.privirio.meltaria.domain.usecase.RecipeOfTheDayDialogUseCase 
          // Wraps the single user store; MainActivity and RecipeOfTheDayDialogViewModel share this
          // instance.
          return (T) new RecipeOfTheDayDialogUseCase(singletonCImpl.meltaRiaUserStoreProvider.get());

          case 18: // at.privirio.meltaria.domain.model.ConsentManagerConfig 
          // Derived from the API flavor only, so it follows whatever the flavor module returned
          // for the Context.
          return (T) ConsentManagementModule_ProvideConsentManagerConfigFactory.provideConsentManagerConfig(singletonCImpl.provideApiFlavorProvider.get());

          case 19: // com.sourcepoint.cmplibrary.model.exposed.SpConfig 
          // Built from the cached consent config and API flavor. The first SpConfig request
          // therefore also builds id 18 if CMPController has not done so already.
          return (T) ConsentManagementModule_ProvideSPConfigFactory.provideSPConfig(singletonCImpl.provideConsentManagerConfigProvider.get(), singletonCImpl.provideApiFlavorProvider.get());

          case 20: // at.privirio.meltaria.domain.usecase.search.CurrentSearchUseCase 
          // Takes a fresh search repository, kept for the app through this cache, plus the
          // singleton facets use case.
          return (T) new CurrentSearchUseCase(singletonCImpl.searchRepositoryImpl(), singletonCImpl.currentSearchFacetsUseCaseProvider.get());

          case 21: // at.privirio.meltaria.domain.usecase.search.CurrentSearchFacetsUseCase 
          // No arguments; the cache makes one instance reach CurrentSearchUseCase,
          // CurrentQuickFacetsUseCase and the search view models. As an unscoped binding each
          // consumer would get its own.
          return (T) new CurrentSearchFacetsUseCase();

          case 22: // at.privirio.meltaria.domain.usecase.HomeScrollUpUseCase 
          // A no-argument singleton; HomeContentViewModel and RootViewModel receive this same
          // instance.
          return (T) new HomeScrollUpUseCase();

          case 23: // at.privirio.meltaria.domain.usecase.search.SearchStartWithSuggestionsUseCase 
          // Cached with no inputs; NavigationViewModel is its consumer in this graph.
          return (T) new SearchStartWithSuggestionsUseCase();

          case 24: // at.privirio.meltaria.domain.usecase.auth.DeleteCurrentUserUseCase 
          // Holds a UserRepositoryImpl created on its first call and then kept through the cache.
          return (T) new DeleteCurrentUserUseCase(singletonCImpl.userRepositoryImpl());

          case 25: // at.privirio.meltaria.domain.usecase.auth.IsSignedInUseCase 
          // Built over the cached GetCurrentUserUseCase, so both see the same UserRepositoryImpl.
          return (T) new IsSignedInUseCase(singletonCImpl.getCurrentUserUseCaseProvider.get());

          case 26: // de.meltaria.database.ShoppingListManager 
          // Created from the application Context and cached; every shopping list repository wraps
          // this one manager.
          return (T) LayersModule_ProvideShoppingListManagerFactory.provideShoppingListManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 27: // at.privirio.meltaria.domain.usecase.SearchMoveToOverviewUseCase 
          // No-argument singleton shared by RootViewModel and SearchHomeViewModel.
          return (T) new SearchMoveToOverviewUseCase();

          case 28: // at.privirio.meltaria.domain.usecase.search.CurrentQuickFacetsUseCase 
          // Combines the singleton facets and current search use cases with a search repository of
          // its own, kept as long as this cached use case.
          return (T) new CurrentQuickFacetsUseCase(singletonCImpl.currentSearchFacetsUseCaseProvider.get(), singletonCImpl.currentSearchUseCaseProvider.get(), singletonCImpl.searchRepositoryImpl());

          case 29: // at.privirio.meltaria.domain.usecase.search.CurrentSortByUseCase 
          // Built over the singleton CurrentSearchUseCase, so sort choices apply to the same
          // search object other screens use.
          return (T) new CurrentSortByUseCase(singletonCImpl.currentSearchUseCaseProvider.get());

          // Ids 0 to 29 all have branches; this throws only for an id wired without one.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
