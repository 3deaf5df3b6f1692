/*
 * Declares the component tree Hilt uses to inject the app: SingletonC at the root, ServiceC and
 * ActivityRetainedC below it, ActivityC and ViewModelC below ActivityRetainedC, FragmentC and
 * ViewC below ActivityC, and ViewWithFragmentC below FragmentC. A parent learns of a child only
 * through one of the builder modules at the end, each naming one subcomponent and binding its
 * nested Builder to the matching Hilt builder type. The interfaces a component implements decide
 * what it injects and hands out, including entry points that return child builders. So a child is
 * built only from an existing parent, and it sees all its ancestors' bindings.
 */
package at.privirio.meltaria;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import at.privirio.meltaria.di.AdapterEntryPoint;
import at.privirio.meltaria.di.module.APIModule;
import at.privirio.meltaria.di.module.BaseModule;
import at.privirio.meltaria.di.module.RepositoryModule;
import at.privirio.meltaria.notifications.RecipeOfTheDayBroadcastReceiver_GeneratedInjector;
import at.privirio.meltaria.notifications.RecipeOfTheDayWorker_HiltModule;
import at.privirio.meltaria.services.AppIndexingReceiver_GeneratedInjector;
import at.privirio.meltaria.ui.ConsentManagementActivity_GeneratedInjector;
import at.privirio.meltaria.ui.CookbookActivity_GeneratedInjector;
import at.privirio.meltaria.ui.FilterActivity_GeneratedInjector;
import at.privirio.meltaria.ui.FilterListActivity_GeneratedInjector;
import at.privirio.meltaria.ui.HomeActivity_GeneratedInjector;
import at.privirio.meltaria.ui.LastViewedActivity_GeneratedInjector;
import at.privirio.meltaria.ui.LoginActivity_GeneratedInjector;
import at.privirio.meltaria.ui.RecipeActivity_GeneratedInjector;
import at.privirio.meltaria.ui.RecipeListActivity_GeneratedInjector;
import at.privirio.meltaria.ui.SettingAGBActivity_GeneratedInjector;
import at.privirio.meltaria.ui.SettingImprintActivity_GeneratedInjector;
import at.privirio.meltaria.ui.SettingPrivacyActivity_GeneratedInjector;
import at.privirio.meltaria.ui.SettingsActivity_GeneratedInjector;
import at.privirio.meltaria.ui.SettingsFragment_GeneratedInjector;
import at.privirio.meltaria.ui.ShoppingListActivity_GeneratedInjector;
import at.privirio.meltaria.ui.Splash_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class EatApplication_HiltComponents {
  /**
   * Private and empty, so the class is never instantiated and serves only as the enclosing scope
   * for the components and modules below.
   */
  private EatApplication_HiltComponents() {
  }

  /** The root component, living as long as the application. */
  @Component(
      modules = {
          APIModule.class,
          ApplicationContextModule.class,
          BaseModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          RecipeOfTheDayWorker_HiltModule.class,
          RepositoryModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements EatApplication_GeneratedInjector,
      AdapterEntryPoint,
      RecipeOfTheDayBroadcastReceiver_GeneratedInjector,
      AppIndexingReceiver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Child of SingletonC, attached by ServiceCBuilderModule; it lists no modules of its own, so
   * what it provides comes from the root's bindings. SingletonC implements
   * ServiceComponentManager's builder entry point, which is how service code reaches this
   * component's builder.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Exposed under the ServiceComponentBuilder type through ServiceCBuilderModule, so callers
     * depend on the Hilt interface rather than on this nested type.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * The view models carry no @HiltViewModel, so they have no KeyModule here or BindsModule in
   * ViewModelC: their keys and providers are written out in the component implementation.
   * ActivityCBuilderModule and ViewModelCBuilderModule make ActivityC and ViewModelC children of
   * this component.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Reached from the root through the retained-component builder entry point that SingletonC
    // implements; a component built here becomes the parent of ActivityC and ViewModelC instances.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC. Each activity injector it implements adds an injection method
   * here, so the listed activities get their members from this component, with access to activity,
   * retained and singleton bindings; an activity left off the list has no such method. The
   * fragment and view builder entry points let FragmentC and ViewC be created from an existing
   * ActivityC.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ConsentManagementActivity_GeneratedInjector,
      CookbookActivity_GeneratedInjector,
      FilterActivity_GeneratedInjector,
      FilterListActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      LastViewedActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      RecipeActivity_GeneratedInjector,
      RecipeListActivity_GeneratedInjector,
      SettingAGBActivity_GeneratedInjector,
      SettingImprintActivity_GeneratedInjector,
      SettingPrivacyActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      ShoppingListActivity_GeneratedInjector,
      Splash_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Obtained through ActivityComponentManager's builder entry point, which ActivityRetainedC
    // implements rather than the root, so an activity component always sits under a retained one.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /** A component for Fragments. */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements SettingsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound by FragmentCBuilderModule inside ActivityC, so every fragment component is a child of
    // an activity component; ActivityC's fragment builder entry point hands out this builder.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC rather than ActivityC, so view-model bindings can use retained and
   * singleton bindings but not activity ones. Its one module and the factories entry point are the
   * parts the Hilt view-model factory relies on.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound in ActivityRetainedC, so the builder is also visible from ActivityC, which implements
    // the view-model factory's activity creator entry point.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Leaf child of ActivityC with no modules and no entry points beyond its Hilt interface, so it
   * provides nothing beyond what its ancestors bind.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Handed out by the view builder entry point that ActivityC implements, after
     * ViewCBuilderModule binds it there.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Leaf child of FragmentC, attached by ViewWithFragmentCBuilderModule, so views built here can
   * reach fragment bindings in addition to those of the activity and above.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Returned through the view-with-fragment builder entry point that FragmentC implements.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed in SingletonC: naming ActivityRetainedC as a subcomponent is what makes it a child
   * of the root.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ServiceC a second direct child of the root beside
   * ActivityRetainedC.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Lets ServiceComponentManager's entry point, typed on ServiceComponentBuilder, hand out
     * ServiceC's builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which places ActivityC one level below the retained component.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Same pattern as above: the Hilt ActivityComponentBuilder type resolves to ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so ActivityC and ViewModelC are siblings.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, making FragmentC its child.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC next to the fragment module, so ViewC and FragmentC are siblings.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in FragmentC, the deepest link of the tree.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
