/*
 * Supplies the recipe tab pages. Each PagerTab gives a title and an id, and fragments are created
 * on first request and cached per id, so one id keeps returning the same instance. Only the
 * current page is resumed.
 */
package at.privirio.meltaria.ui.recipe

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class RecipePagerAdapter(fm: FragmentManager, val tabs: ArrayList<PagerTab>) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
    val items = HashMap<String, Fragment>()

    override fun getPageTitle(position: Int): CharSequence {
        return tabs[position].name
    }

    fun getItemById(id: String): Fragment {
        var fragment = items[id]
        if (fragment == null) {
            fragment = if (id == FragmentRecipeInfo.IDENTIFIER) {
                FragmentRecipeInfo()
            } else if (id == FragmentRecipeIngredients.IDENTIFIER) {
                FragmentRecipeIngredients()
            } else {
                FragmentRecipeSteps()
            }
            items[id] = fragment
        }
        return fragment
    }

    override fun getItem(position: Int): Fragment {
        val tab = tabs[position]
        return getItemById(tab.value)
    }

    override fun getCount() : Int {
        return tabs.size
    }
}
