/*
 * Pulls navigation arguments out of a SavedStateHandle for injection. Each key constant names an
 * entry. A provider either reads the entry once as a String, throwing IllegalArgumentException
 * when it is absent or null, or exposes it as a StateFlow that starts at an empty string when
 * absent. None of the providers has a scope, so every injection reads the handle again.
 */
package at.privirio.meltaria.inject

import androidx.lifecycle.SavedStateHandle

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.flow.StateFlow

@Module
object SavedInstanceStateModule {

    /**
     * Several providers below use the literal "id" instead of this constant. Both spell the same
     * key, so renaming one means renaming the other.
     */
    const val ARG_ID: String = "id"

    @Provides
    fun provideId(savedStateHandle: SavedStateHandle): String {
        return savedStateHandle.get<String>("id")
            ?: throw IllegalArgumentException("You have to provide id as parameter with type String when navigating to details")
    }

    const val ARG_RECIPE_ID = ARG_ID

    @Provides
    fun provideRecipeId(savedStateHandle: SavedStateHandle): String {
        return savedStateHandle.get<String>("id")
            ?: throw IllegalArgumentException("You have to provide id as parameter with type String when navigating to details")
    }

    @Provides
    fun provideRecipeIdStateFlow(savedStateHandle: SavedStateHandle): StateFlow<String> {
        // Unlike provideRecipeId, this never throws when the key is missing. Later writes to the
        // handle under "id" are emitted to collectors.
        return savedStateHandle.getStateFlow("id", "")
    }


    const val ARG_COMMENT_ID: String = "comment_id"

    @Provides
    fun provideCommentId(savedStateHandle: SavedStateHandle): String {
        return savedStateHandle.get<String>(ARG_COMMENT_ID)
            ?: throw IllegalArgumentException("You have to provide id as parameter with type String when navigating to details")
    }

    @Provides
    fun provideCommentIdStateFlow(savedStateHandle: SavedStateHandle): StateFlow<String> {
        return savedStateHandle.getStateFlow(ARG_COMMENT_ID, "")
    }

    const val ARG_COLLECTION_ID: String = "collection_id"

    @Provides
    fun provideCollectionId(savedStateHandle: SavedStateHandle): String {
        return savedStateHandle.get<String>(ARG_COLLECTION_ID)
            ?: throw IllegalArgumentException("You have to provide id as parameter with type String when navigating to details")
    }

    const val ARG_CATEGORY_ID: String = "category_id"

    @Provides
    fun provideCategoryId(savedStateHandle: SavedStateHandle): String {
        return savedStateHandle.get<String>(ARG_CATEGORY_ID)
            ?: throw IllegalArgumentException("You have to provide id as parameter with type String when navigating to details")
    }

    @Provides
    fun provideCategoryIdStateFlow(savedStateHandle: SavedStateHandle): StateFlow<String> {
        // Reads the same key as ARG_CATEGORY_ID, but through a literal.
        return savedStateHandle.getStateFlow("category_id", "")
    }

    const val ARG_INITIAL_INDEX: String = "initial_index"

    /**
     * The index is handed out as the raw String, and parsing it into a number is left to the
     * consumer.
     */
    @Provides
    fun provideInitialIndex(savedStateHandle: SavedStateHandle): String {
        return savedStateHandle.get<String>(ARG_INITIAL_INDEX)
            ?: throw IllegalArgumentException("Missing initial_index parameter")
    }
}
