/*
 * Feeds a pager with one NavigationPageFragment per page model, backed by a list that update
 * replaces as a whole. Because of BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible fragment
 * is resumed.
 */
package at.privirio.meltaria.ui.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import de.meltaria.model.NavigationPageModel

class NavigationPagerAdapter(fm: FragmentManager, val pages: ArrayList<NavigationPageModel> = ArrayList()) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Replaces the list in place, then notifies the pager so it asks for the count and items
     * again.
     */
    fun update(items: List<NavigationPageModel>) {
        pages.clear()
        pages.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        return NavigationPageFragment.getInstance(pages[position].id
        )
    }

    override fun getCount(): Int {
        return pages.size
    }

    /**
     * Page ids serve as item ids, so a fragment stays tied to its page even if the page moves to
     * another position.
     */
    override fun getItemId(position: Int): Long {
        return pages[position].id.toLong()
    }

    /**
     * POSITION_NONE makes every notifyDataSetChanged treat all current fragments as removed, so
     * the pager rebuilds them after each update.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence {
        return pages[position].title
    }
}
