/*
 * Rebuilds the Firebase App Index entries for recipes. On any broadcast, the receiver loads every
 * recipe from the repository, turns each one into a digital-document Indexable through
 * asIndexable(), and passes them all to FirebaseAppIndex.update in a single call.
 */
package at.privirio.meltaria.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import at.privirio.meltaria.util.getTeaserImageSource
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.Indexable
import com.google.firebase.appindexing.builders.Indexables
import dagger.hilt.android.AndroidEntryPoint
import de.meltaria.model.RecipeModel
import de.meltaria.repository.MeltariaRepository
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint(BroadcastReceiver::class)
class AppIndexingReceiver : Hilt_AppIndexingReceiver() {
    companion object {
        private const val WEB_URL = "https://meltaria.de/node/"

        fun getRecipeUrl(nodeId: String): String {
            // The result is WEB_URL followed by the id, so the id "123" gives the base URL with
            // "123" appended.
            return WEB_URL + nodeId
        }

        fun asIndexable(context: Context, recipe: RecipeModel): Indexable {
            return Indexables.noteDigitalDocumentBuilder()
                .setName(recipe.title)
                .setUrl(getRecipeUrl(recipe.id))
                .setImage(recipe.getTeaserImageSource().getImageURL(context))
                .build()
        }
    }

    @Inject lateinit var repo: MeltariaRepository

    override fun onReceive(context: Context, intent: Intent?) {
        // The Hilt-generated base class performs injection in onReceive, so this call must come
        // before repo is used.
        super.onReceive(context, intent)

        // runBlocking holds the thread running onReceive until getAll() returns and the update
        // call has been made.
        runBlocking {
            repo.recipes.getAll().map {
                asIndexable(context, it)
            }.toTypedArray().let {
                // The spread passes every Indexable as one vararg call; an empty recipe list
                // results in update being called with no items.
                FirebaseAppIndex.getInstance(context).update(*it)
            }
        }
    }
}
