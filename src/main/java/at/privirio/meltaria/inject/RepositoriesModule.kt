/*
 * Maps each domain repository interface to its implementation class, so code that injects an
 * interface receives the matching Impl. The module is abstract because @Binds methods have no
 * body; Dagger generates the delegation itself and adds no extra object or scope. The lifetime of
 * each repository is therefore whatever its Impl class declares, and every parameter type must be
 * one that Dagger can already construct.
 */
package at.privirio.meltaria.inject

import at.privirio.meltaria.data.repositories.HomeRepositoryImpl
import at.privirio.meltaria.data.repositories.KnowledgeRepositoryImpl
import at.privirio.meltaria.data.repositories.MyCookbookRepositoryImpl
import at.privirio.meltaria.data.repositories.NotificationsRepositoryImpl
import at.privirio.meltaria.data.repositories.RecentRecipesRepositoryImpl
import at.privirio.meltaria.data.repositories.RecipeCategoriesRepositoryImpl
import at.privirio.meltaria.data.repositories.RecipeCollectionsRepositoryImpl
import at.privirio.meltaria.data.repositories.RecipeCommentsRepositoryImpl
import at.privirio.meltaria.data.repositories.RecipeNotesRepositoryImpl
import at.privirio.meltaria.data.repositories.RecipeRatingRepositoryImpl
import at.privirio.meltaria.data.repositories.RecipeRepositoryImpl
import at.privirio.meltaria.data.repositories.SearchRepositoryImpl
import at.privirio.meltaria.data.repositories.SettingsRepositoryImpl
import at.privirio.meltaria.data.repositories.ShoppingListRepositoryImpl
import at.privirio.meltaria.data.repositories.UserRepositoryImpl
import at.privirio.meltaria.data.repositories.WeekPlannerRepositoryImpl
import at.privirio.meltaria.domain.repository.HomeRepository
import at.privirio.meltaria.domain.repository.KnowledgeRepository
import at.privirio.meltaria.domain.repository.MyCookbookRepository
import at.privirio.meltaria.domain.repository.NotificationsRepository
import at.privirio.meltaria.domain.repository.RecentRecipesRepository
import at.privirio.meltaria.domain.repository.RecipeCategoriesRepository
import at.privirio.meltaria.domain.repository.RecipeCollectionsRepository
import at.privirio.meltaria.domain.repository.RecipeCommentsRepository
import at.privirio.meltaria.domain.repository.RecipeNotesRepository
import at.privirio.meltaria.domain.repository.RecipeRatingRepository
import at.privirio.meltaria.domain.repository.RecipeRepository
import at.privirio.meltaria.domain.repository.SearchRepository
import at.privirio.meltaria.domain.repository.SettingsRepository
import at.privirio.meltaria.domain.repository.ShoppingListRepository
import at.privirio.meltaria.domain.repository.UserRepository
import at.privirio.meltaria.domain.repository.WeekPlannerRepository

import dagger.Binds
import dagger.Module

@Module
abstract class RepositoriesModule {

    @Binds
    abstract fun bindAuthRepository(repo: UserRepositoryImpl) : UserRepository

    @Binds
    abstract fun bindHomeRepository(repo: HomeRepositoryImpl) : HomeRepository

    @Binds
    abstract fun bindKnowledgeRepository(repo: KnowledgeRepositoryImpl) : KnowledgeRepository

    @Binds
    abstract fun bindMyCookbookRepository(repo: MyCookbookRepositoryImpl) : MyCookbookRepository

    @Binds
    abstract fun bindNotificationsRepository(repo: NotificationsRepositoryImpl) : NotificationsRepository

    @Binds
    abstract fun bindRecentRecipesRepository(repo: RecentRecipesRepositoryImpl) : RecentRecipesRepository

    @Binds
    abstract fun bindRecipeCategoriesRepository(repo: RecipeCategoriesRepositoryImpl) : RecipeCategoriesRepository

    @Binds
    abstract fun bindRecipeCollectionsRepository(repo: RecipeCollectionsRepositoryImpl) : RecipeCollectionsRepository

    @Binds
    abstract fun bindRecipeCommentsRepository(repo: RecipeCommentsRepositoryImpl) : RecipeCommentsRepository

    @Binds
    abstract fun bindRecipeNotesRepository(repo: RecipeNotesRepositoryImpl) : RecipeNotesRepository

    @Binds
    abstract fun bindRecipeRatingRepository(repo: RecipeRatingRepositoryImpl) : RecipeRatingRepository

    /**
     * RecipeRepository is bound separately from the rating, notes and comments repositories, so
     * each of those interfaces is injected on its own with its own Impl.
     */
    @Binds
    abstract fun bindRecipeRepository(repo: RecipeRepositoryImpl) : RecipeRepository

    @Binds
    abstract fun bindSearchRepository(repo: SearchRepositoryImpl) : SearchRepository

    @Binds
    abstract fun bindSettingsRepository(repo: SettingsRepositoryImpl) : SettingsRepository

    @Binds
    abstract fun bindShoppingListRepository(repo: ShoppingListRepositoryImpl) : ShoppingListRepository

    @Binds
    abstract fun bindWeekPlannerRepository(repo: WeekPlannerRepositoryImpl) : WeekPlannerRepository

}
