/*
 * Shows one navigation page inside a pager. It looks the page up by id in the activity-scoped
 * MainViewModel, and the page's type chooses between a list layout and a two-column tile grid.
 * getInstance stores the id in the fragment arguments, and onCreate reads it back and resolves the
 * page from navigationPages. onCreateView then inflates the layout for that type, and
 * onViewCreated sets the title and fills the matching view. The page is resolved only once, so it
 * reflects whatever navigationPages held when onCreate ran; if no page matches, onCreateView
 * returns no view.
 */
package at.privirio.meltaria.ui.navigation

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.privirio.meltaria.R
import at.privirio.meltaria.viewmodel.MainViewModel
import de.meltaria.model.NavigationPageModel

class NavigationPageFragment : Fragment() {

    /**
     * Stays null when the arguments lack the id or no loaded page has that id; both view callbacks
     * then skip their work.
     */
    private var page: NavigationPageModel? = null
    private var page_id: Int = 0

    /**
     * Shared with the host activity, so this reads the same page list the activity holds.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    companion object {
        // Bundle key that getInstance writes the page id under and onCreate reads it from.
        val ARG_PAGE_ID = "pagenumber"
        private const val TAG = "NavigationPageFragment"

        // Passing the id through arguments lets the framework recreate the fragment with the same
        // page after it is destroyed.
        fun getInstance(page_id: Int): NavigationPageFragment {
            val frag =
                NavigationPageFragment()
            val args = Bundle()
            args.putInt(ARG_PAGE_ID, page_id)
            frag.arguments = args
            return frag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Checking for the key keeps page null instead of looking up id 0, which getInt
            // returns for a missing key.
            if (it.containsKey(ARG_PAGE_ID)) {
                this.page_id = it.getInt(ARG_PAGE_ID)
                // Takes the first page with a matching id; a null LiveData value also leaves page
                // null.
                this.page = mainViewModel.navigationPages.value?.firstOrNull { page -> page.id == page_id }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return page?.let { page ->
            when {
                // Only the exact type "nested_list" gets the list layout; every other type,
                // including unknown ones, gets the grid layout.
                page.type == "nested_list" ->
                    requireActivity().layoutInflater.inflate(
                        R.layout.fragment_home_pager_list,
                        container,
                        false
                    )
                else ->
                    requireActivity().layoutInflater.inflate(
                        R.layout.fragment_home_pager_grid,
                        container,
                        false
                    )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.page?.let { page ->
            val titleView = view.findViewById<TextView>(R.id.title)
            titleView.text = page.title

            when {
                // This must use the same type test as onCreateView, because renderList looks up
                // R.id.list and renderTiles looks up R.id.grid in the layout inflated there.
                page.type == "nested_list" ->  renderList(view, page)
                else -> renderTiles(view, page)
            }
        }
    }

    /**
     * Render the entries as tiles in a two-column grid
     */
    private fun renderTiles(view: View, np: NavigationPageModel) {
        Log.d(TAG, "Render GridView for Tiles ${np.title} items: ${np.entries.size}")
        val grid = view.findViewById<RecyclerView>(R.id.grid)
        // Entries fill two columns, so five entries form rows of two, two and one.
        grid.layoutManager = GridLayoutManager(context, 2)
        grid.addItemDecoration(
            ListSpacingDecoration(
                requireContext(),
                R.dimen.activity_horizontal_margin
            )
        )
        grid.adapter = GridRecyclerAdapter(requireContext(), np.entries)
    }

    private fun renderList(view: View, np: NavigationPageModel) {
        val list = view.findViewById<ListView>(R.id.list)


        list.adapter =  NavigationListItemsAdapter(requireActivity(), np.entries)
        // Clicks are handled by a listener built from the context, separate from the adapter that
        // draws the rows.
        list.onItemClickListener = NavigationItemClickListener(requireContext())
    }
}
