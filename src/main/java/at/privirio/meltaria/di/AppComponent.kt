/*
 * Declares a Dagger component, scoped as a singleton and assembled from the base, API and
 * repository modules, that fills the injected fields of objects the app or the Android framework
 * creates itself. Each inject overload takes an instance already constructed elsewhere and sets
 * its @Inject members from the component's bindings, so it must be called before those fields are
 * read.
 */
package at.privirio.meltaria.di

import at.privirio.meltaria.EatApplication
import at.privirio.meltaria.data.RecipeOfTheDay
import at.privirio.meltaria.di.module.APIModule
import at.privirio.meltaria.di.module.BaseModule
import at.privirio.meltaria.di.module.RepositoryModule
import at.privirio.meltaria.notifications.RecipeOfTheDayBroadcastReceiver
import at.privirio.meltaria.notifications.RecipeOfTheDayWorker
import at.privirio.meltaria.services.AppIndexingReceiver
import at.privirio.meltaria.services.AppIndexingService
import at.privirio.meltaria.ui.ConsentManagementActivity
import at.privirio.meltaria.ui.CookbookActivity
import at.privirio.meltaria.ui.FilterActivity
import at.privirio.meltaria.ui.FilterListActivity
import at.privirio.meltaria.ui.LastViewedActivity
import at.privirio.meltaria.ui.LoginActivity
import at.privirio.meltaria.ui.RecipeListActivity
import at.privirio.meltaria.ui.SettingsActivity
import at.privirio.meltaria.ui.Splash
import at.privirio.meltaria.ui.hamburger.HamburgerClickListener
import at.privirio.meltaria.ui.hamburger.HamburgerMenu
import at.privirio.meltaria.ui.navigation.GridRecyclerAdapter
import at.privirio.meltaria.ui.navigation.NavigationPagerAdapter
import at.privirio.meltaria.ui.recipelists.RecipesRecyclerViewAdapter
import at.privirio.meltaria.viewmodel.AdvertisementViewModel
import at.privirio.meltaria.viewmodel.CookbookViewModel
import at.privirio.meltaria.viewmodel.FilterViewModel
import at.privirio.meltaria.viewmodel.LastViewedViewModel
import at.privirio.meltaria.viewmodel.LoginViewModel
import at.privirio.meltaria.viewmodel.MainViewModel
import at.privirio.meltaria.viewmodel.RecipeViewModel
import at.privirio.meltaria.viewmodel.RecipesQueryViewModel
import at.privirio.meltaria.viewmodel.ShoppingListViewModel
import at.privirio.meltaria.viewmodel.SplashViewModel

import dagger.Component

import javax.inject.Singleton

/**
 * Singleton-scoped bindings from these modules are created once per component instance and then
 * shared by every object injected through it.
 */
@Component(modules = [BaseModule::class, APIModule::class, RepositoryModule::class])
@Singleton
interface AppComponent {

    // Custom Classes
    fun inject(app: EatApplication)
    fun inject(element: RecipeOfTheDay)
    fun inject(receiver: RecipeOfTheDayBroadcastReceiver)
    fun inject(worker: RecipeOfTheDayWorker)
    fun inject(receiver: AppIndexingReceiver)
    fun inject(service: AppIndexingService)

    // Activities
    fun inject(activity: ConsentManagementActivity)
    /**
     * Dagger chooses the overload by the argument's static type, so a subclass passed as its
     * parent type gets only the parent's fields.
     */
    fun inject(activity: CookbookActivity)
    fun inject(activity: FilterActivity)
    fun inject(activity: FilterListActivity)
    fun inject(activity: LastViewedActivity)
    fun inject(activity: LoginActivity)
    fun inject(activity: RecipeListActivity)
    fun inject(activity: SettingsActivity)
    fun inject(splash: Splash)

    //UI Components
    fun inject(el: HamburgerClickListener)
    fun inject(el: HamburgerMenu)

    //Adapters
    fun inject(adapter: GridRecyclerAdapter)
    /**
     * Adapters are injected through the component like any other instance, not constructed by
     * Dagger.
     */
    fun inject(adapter: NavigationPagerAdapter)
    fun inject(adapter: RecipesRecyclerViewAdapter)

    //ViewModels
    fun inject(vm: AdvertisementViewModel)
    /**
     * A ViewModel's injected fields stay unset until its own inject call runs, so its code cannot
     * depend on them before that call.
     */
    fun inject(vm: CookbookViewModel)
    fun inject(vm: FilterViewModel)
    fun inject(vm: LastViewedViewModel)
    fun inject(vm: LoginViewModel)
    fun inject(vm: MainViewModel)
    fun inject(vm: RecipeViewModel)
    fun inject(vm: RecipesQueryViewModel)
    fun inject(vm: ShoppingListViewModel)
    fun inject(vm: SplashViewModel)
}
