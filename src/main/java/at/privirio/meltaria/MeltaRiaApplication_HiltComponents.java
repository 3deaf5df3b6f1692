/*
 * Declares the Dagger component tree that Hilt uses to inject the app. SingletonC is the root,
 * ServiceC and ActivityRetainedC hang off it, ActivityC and ViewModelC hang off ActivityRetainedC,
 * FragmentC and ViewC hang off ActivityC, and ViewWithFragmentC hangs off FragmentC. A parent
 * learns about each child through a small builder module: its subcomponents attribute names the
 * child, and its @Binds method exposes the child's Builder under Hilt's generic builder type.
 * Hilt's runtime managers reach those builders through the entry-point interfaces each component
 * implements, so a child can only be built from an existing parent. ViewModel support is split:
 * ActivityRetainedC holds the ViewModel key modules, and ViewModelC holds the matching binding
 * modules.
 */
package at.privirio.meltaria;

import at.privirio.meltaria.inject.ConsentManagementModule;
import at.privirio.meltaria.inject.EnvironmentModule;
import at.privirio.meltaria.inject.LayersModule;
import at.privirio.meltaria.inject.PlayStoreModule;
import at.privirio.meltaria.inject.RepositoriesModule;
import at.privirio.meltaria.inject.SavedInstanceStateModule;
import at.privirio.meltaria.ui.container.ads.AdvertisementViewModel_HiltModules;
import at.privirio.meltaria.ui.container.blocker.AuthViewModel_HiltModules;
import at.privirio.meltaria.ui.container.recipe.RecipeAuthFeaturesViewModel_HiltModules;
import at.privirio.meltaria.ui.container.recipe.RecipeViewModel_HiltModules;
import at.privirio.meltaria.ui.container.recipe.comment.RecipeCommentViewModel_HiltModules;
import at.privirio.meltaria.ui.container.root.RecipeOfTheDayDialogViewModel_HiltModules;
import at.privirio.meltaria.ui.container.root.RootViewModel_HiltModules;
import at.privirio.meltaria.ui.container.root.SubscriptionInfoDialogViewModel_HiltModules;
import at.privirio.meltaria.ui.container.root.ThemeViewModel_HiltModules;
import at.privirio.meltaria.ui.container.search.SearchFormViewModel_HiltModules;
import at.privirio.meltaria.ui.container.search.SearchHomeViewModel_HiltModules;
import at.privirio.meltaria.ui.container.search.categories.CategoriesPageViewModel_HiltModules;
import at.privirio.meltaria.ui.container.search.collections.CollectionScreenViewModel_HiltModules;
import at.privirio.meltaria.ui.container.search.collections.CollectionsOverviewViewModel_HiltModules;
import at.privirio.meltaria.ui.container.search.parts.RecentRecipesViewModel_HiltModules;
import at.privirio.meltaria.ui.container.search.parts.SearchFormFiltersViewModel_HiltModules;
import at.privirio.meltaria.ui.container.search.parts.SearchFormQuickFilterViewModel_HiltModules;
import at.privirio.meltaria.ui.container.search.parts.SearchFormSortByViewModel_HiltModules;
import at.privirio.meltaria.ui.navigation.NavigationViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.expert_tips.ExpertTipPageViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.expert_tips.ExpertTipScreenViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.expert_tips.ExpertTipsScreenViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.home.HomeContentViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.infographic.InfographicViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.knowledge.KnowledgeOverviewViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.my.cookbook.MyOverviewViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.my.cookbook.MyRecipesViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.my.cookbook.MySearchViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.my.planner.DayPlanViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.my.planner.PlanerListViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.my.planner.PlannerDayPagerViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.my.planner.RecipePlannerViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.my.shopping.ShoppingListViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.onboarding.OnboardingViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.profile.ProfileEditViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.profile.ProfileViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.secret_settings.SecretSettingsViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.smartbook.SmartbookViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.subscription.SubscriptionCardViewModel_HiltModules;
import at.privirio.meltaria.ui.screens.subscription.SubscriptionViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds the nested modules and components together; the tree is defined by which component lists
 * which builder module.
 */
public final class MeltaRiaApplication_HiltComponents {
  /**
   * The private constructor keeps this holder from being instantiated elsewhere; only its nested
   * types matter.
   */
  private MeltaRiaApplication_HiltComponents() {
  }

  /**
   * SingletonC installs this module, which makes ServiceC a child of the singleton component;
   * without it SingletonC could not hand out ServiceC builders.
   */
  @Module(
      subcomponents = MeltaRiaApplication_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(MeltaRiaApplication_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * SingletonC installs this module, which makes ActivityRetainedC its child; the singleton
   * component hands out that builder through its retained-component builder entry point.
   */
  @Module(
      subcomponents = MeltaRiaApplication_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Aliases the generic ActivityRetainedComponentBuilder to ActivityRetainedC.Builder, so the
     * entry point that SingletonC implements yields a builder for this component.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        MeltaRiaApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module (see its modules list), so each ActivityC is built from
   * the activity-retained component and can use that component's bindings.
   */
  @Module(
      subcomponents = MeltaRiaApplication_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Backs ActivityComponentManager.ActivityComponentBuilderEntryPoint, which ActivityRetainedC
     * implements, with the builder for ActivityC.
     */
    @Binds
    ActivityComponentBuilder bind(MeltaRiaApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * ActivityRetainedC also installs this module, which makes ViewModelC a sibling of ActivityC
   * rather than its child; ViewModel bindings therefore cannot depend on anything bound only in
   * ActivityC.
   */
  @Module(
      subcomponents = MeltaRiaApplication_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * ActivityC is a child of the same retained component and inherits this binding, so its
     * ViewModel-factory entry points can get a fresh ViewModelC builder.
     */
    @Binds
    ViewModelComponentBuilder bind(
        MeltaRiaApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * ActivityC installs this module, so views attached to an activity get a ViewC built as a child
   * of that activity's component.
   */
  @Module(
      subcomponents = MeltaRiaApplication_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Supplies the builder behind ViewComponentManager.ViewComponentBuilderEntryPoint, which
     * ActivityC implements.
     */
    @Binds
    ViewComponentBuilder bind(MeltaRiaApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * ActivityC installs this module, so each FragmentC is built from its host activity's component
   * and sees that component's bindings.
   */
  @Module(
      subcomponents = MeltaRiaApplication_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Supplies the builder returned through
     * FragmentComponentManager.FragmentComponentBuilderEntryPoint on ActivityC.
     */
    @Binds
    FragmentComponentBuilder bind(MeltaRiaApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * FragmentC installs this module, so a view built inside a fragment gets a ViewWithFragmentC
   * that sees fragment bindings as well as activity and singleton ones.
   */
  @Module(
      subcomponents = MeltaRiaApplication_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Backs ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, which FragmentC
     * implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        MeltaRiaApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Component for services. Implementing MeltaRiaMessagingService_GeneratedInjector is what
   * makes this component able to inject that service.
   */
  @Subcomponent
  public abstract static class ServiceC implements MeltaRiaMessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * ServiceCBuilderModule binds this builder to ServiceComponentBuilder; ServiceC declares no
     * modules, so an injected service sees only bindings from SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Child of SingletonC that Hilt keeps across an activity's configuration changes. Its modules
   * list holds a KeyModule for each ViewModel, telling Hilt's ViewModel factory which classes it
   * must build itself, plus the builder modules for ActivityC and ViewModelC and Hilt's lifecycle
   * and saved-state wrappers. A ViewModel added here also needs its BindsModule in ViewModelC; the
   * two lists name the same ViewModels.
   */
  @Subcomponent(
      modules = {
          AdvertisementViewModel_HiltModules.KeyModule.class,
          AuthViewModel_HiltModules.KeyModule.class,
          CategoriesPageViewModel_HiltModules.KeyModule.class,
          CollectionScreenViewModel_HiltModules.KeyModule.class,
          CollectionsOverviewViewModel_HiltModules.KeyModule.class,
          DayPlanViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ExpertTipPageViewModel_HiltModules.KeyModule.class,
          ExpertTipScreenViewModel_HiltModules.KeyModule.class,
          ExpertTipsScreenViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeContentViewModel_HiltModules.KeyModule.class,
          InfographicViewModel_HiltModules.KeyModule.class,
          KnowledgeOverviewViewModel_HiltModules.KeyModule.class,
          MyOverviewViewModel_HiltModules.KeyModule.class,
          MyRecipesViewModel_HiltModules.KeyModule.class,
          MySearchViewModel_HiltModules.KeyModule.class,
          NavigationViewModel_HiltModules.KeyModule.class,
          OnboardingViewModel_HiltModules.KeyModule.class,
          PlanerListViewModel_HiltModules.KeyModule.class,
          PlannerDayPagerViewModel_HiltModules.KeyModule.class,
          ProfileEditViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          RecentRecipesViewModel_HiltModules.KeyModule.class,
          RecipeAuthFeaturesViewModel_HiltModules.KeyModule.class,
          RecipeCommentViewModel_HiltModules.KeyModule.class,
          RecipeOfTheDayDialogViewModel_HiltModules.KeyModule.class,
          RecipePlannerViewModel_HiltModules.KeyModule.class,
          RecipeViewModel_HiltModules.KeyModule.class,
          RootViewModel_HiltModules.KeyModule.class,
          SearchFormFiltersViewModel_HiltModules.KeyModule.class,
          SearchFormQuickFilterViewModel_HiltModules.KeyModule.class,
          SearchFormSortByViewModel_HiltModules.KeyModule.class,
          SearchFormViewModel_HiltModules.KeyModule.class,
          SearchHomeViewModel_HiltModules.KeyModule.class,
          SecretSettingsViewModel_HiltModules.KeyModule.class,
          ShoppingListViewModel_HiltModules.KeyModule.class,
          SmartbookViewModel_HiltModules.KeyModule.class,
          SubscriptionCardViewModel_HiltModules.KeyModule.class,
          SubscriptionInfoDialogViewModel_HiltModules.KeyModule.class,
          SubscriptionViewModel_HiltModules.KeyModule.class,
          ThemeViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Reached through the ActivityRetainedComponentBuilder binding; the component it builds then
    // serves ActivityC builders and its retained lifecycle through the entry points above.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Activity-level component. It implements the GeneratedInjector interfaces for MainActivity and
   * SecretSettingsActivity, and that is what lets it inject those two activities; an activity
   * missing from this list gets no injector here. Its other interfaces give Hilt the default
   * ViewModel factory, the creator for Hilt ViewModel factories, and the fragment and view builder
   * lookups.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      SecretSettingsActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Hilt's ActivityComponentManager gets this builder through the entry point on
    // ActivityRetainedC, so an activity component always descends from a retained component.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Per-ViewModel component that the Hilt factory builds when it creates a ViewModel. Each
   * BindsModule adds one ViewModel to the map that the factory reads through
   * ViewModelFactoriesEntryPoint. SavedInstanceStateModule is the only app module installed here,
   * so its bindings reach ViewModels but not activities or fragments, which sit in a sibling
   * branch.
   */
  @Subcomponent(
      modules = {
          AdvertisementViewModel_HiltModules.BindsModule.class,
          AuthViewModel_HiltModules.BindsModule.class,
          CategoriesPageViewModel_HiltModules.BindsModule.class,
          CollectionScreenViewModel_HiltModules.BindsModule.class,
          CollectionsOverviewViewModel_HiltModules.BindsModule.class,
          DayPlanViewModel_HiltModules.BindsModule.class,
          ExpertTipPageViewModel_HiltModules.BindsModule.class,
          ExpertTipScreenViewModel_HiltModules.BindsModule.class,
          ExpertTipsScreenViewModel_HiltModules.BindsModule.class,
          HomeContentViewModel_HiltModules.BindsModule.class,
          InfographicViewModel_HiltModules.BindsModule.class,
          KnowledgeOverviewViewModel_HiltModules.BindsModule.class,
          MyOverviewViewModel_HiltModules.BindsModule.class,
          MyRecipesViewModel_HiltModules.BindsModule.class,
          MySearchViewModel_HiltModules.BindsModule.class,
          NavigationViewModel_HiltModules.BindsModule.class,
          OnboardingViewModel_HiltModules.BindsModule.class,
          PlanerListViewModel_HiltModules.BindsModule.class,
          PlannerDayPagerViewModel_HiltModules.BindsModule.class,
          ProfileEditViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          RecentRecipesViewModel_HiltModules.BindsModule.class,
          RecipeAuthFeaturesViewModel_HiltModules.BindsModule.class,
          RecipeCommentViewModel_HiltModules.BindsModule.class,
          RecipeOfTheDayDialogViewModel_HiltModules.BindsModule.class,
          RecipePlannerViewModel_HiltModules.BindsModule.class,
          RecipeViewModel_HiltModules.BindsModule.class,
          RootViewModel_HiltModules.BindsModule.class,
          SavedInstanceStateModule.class,
          SearchFormFiltersViewModel_HiltModules.BindsModule.class,
          SearchFormQuickFilterViewModel_HiltModules.BindsModule.class,
          SearchFormSortByViewModel_HiltModules.BindsModule.class,
          SearchFormViewModel_HiltModules.BindsModule.class,
          SearchHomeViewModel_HiltModules.BindsModule.class,
          SecretSettingsViewModel_HiltModules.BindsModule.class,
          ShoppingListViewModel_HiltModules.BindsModule.class,
          SmartbookViewModel_HiltModules.BindsModule.class,
          SubscriptionCardViewModel_HiltModules.BindsModule.class,
          SubscriptionInfoDialogViewModel_HiltModules.BindsModule.class,
          SubscriptionViewModel_HiltModules.BindsModule.class,
          ThemeViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ViewModelCBuilderModule binds this builder to ViewModelComponentBuilder in
    // ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Declares no modules, so injected views get only the bindings of ActivityC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewComponentManager builds ViewC with this builder, which it obtains through the entry
     * point on ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Fragment component under ActivityC. DefaultViewModelFactories.FragmentEntryPoint lets a
   * fragment obtain Hilt's ViewModel factory, and its single module installs ViewWithFragmentC
   * beneath it.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * FragmentCBuilderModule binds this builder to FragmentComponentBuilder inside ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Used by views that need fragment bindings; it adds no bindings of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * ViewComponentManager gets this builder through the entry point on FragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ConsentManagementModule.class,
          MeltaRiaApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          MeltaRiaApplication_HiltComponents.ServiceCBuilderModule.class,
          EnvironmentModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          LayersModule.class,
          PlayStoreModule.class,
          RepositoriesModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MeltaRiaApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
