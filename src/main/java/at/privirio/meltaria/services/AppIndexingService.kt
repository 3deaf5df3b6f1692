/*
 * Pushes every recipe from the repository into Firebase App Indexing as a digital document with
 * title, web URL and teaser image. Each intent injects the repository, blocks until all recipes
 * load, maps them with asIndexable, and submits the whole list in a single update call. The
 * companion functions need no service instance.
 */
package at.privirio.meltaria.services

import android.app.IntentService
import android.content.Context
import android.content.Intent
import at.privirio.meltaria.EatApplication
import at.privirio.meltaria.util.getTeaserImageSource
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.Indexable
import com.google.firebase.appindexing.builders.Indexables
import de.meltaria.model.RecipeModel
import de.meltaria.repository.MeltariaRepository
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class AppIndexingService : IntentService("AppIndexingService") {

    @Inject
    lateinit var repo : MeltariaRepository

    override fun onHandleIntent(intent: Intent?) {
        // Must run before repo is read, or the lateinit property throws.
        EatApplication.component.inject(this)
        // onHandleIntent runs on the IntentService worker thread, so blocking here does not stall
        // the main thread.
        val recipes = runBlocking {
            repo.recipes.getAll()
        }
        val indexables = recipes.map {
            asIndexable(baseContext, it)
        }
        FirebaseAppIndex.getInstance().update(*indexables.toTypedArray())
    }

    companion object {

        private const val WEB_URL = "https://cooking-site.example/node/"

        /**
         * For nodeId "42" this returns WEB_URL followed directly by "42", with no extra separator.
         */
        fun getRecipeUrl(nodeId : String) : String {
            return "$WEB_URL$nodeId"
        }

        /**
         * The recipe id becomes the document URL, so the same recipe always maps to the same
         * indexed URL.
         */
        fun asIndexable(context: Context, recipe : RecipeModel) : Indexable {
            return Indexables.noteDigitalDocumentBuilder()
                .setName(recipe.title)
                .setUrl(getRecipeUrl(recipe.id))
                .setImage(recipe.getTeaserImageSource().getImageURL(context))
                .build()
        }
    }
}
