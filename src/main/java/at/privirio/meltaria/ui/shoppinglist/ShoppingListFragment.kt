/*
 * Shopping list screen backed by a ShoppingListViewModel scoped to the activity. Each list the
 * view model emits goes into the adapter and shows or hides an empty-list hint. Delete taps go
 * back to the view model through remove. The cookbook and search buttons are forwarded to the host
 * activity, if it implements OnShoppingListButtonClick.
 */
package at.privirio.meltaria.ui.shoppinglist

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.privirio.meltaria.R
import at.privirio.meltaria.ads.Advertisement
import at.privirio.meltaria.ads.AdvertisementConfig
import at.privirio.meltaria.viewmodel.AdvertisementViewModel
import at.privirio.meltaria.viewmodel.ShoppingListViewModel

class ShoppingListFragment : Fragment(R.layout.fragment_shopping_list){

    interface OnShoppingListButtonClick {
        fun onCookBookClick()
        fun onSearchClick()
    }

    private var clickListener: OnShoppingListButtonClick? = null
    /**
     * activityViewModels shares one instance with the activity and its other fragments, so the
     * list outlives this fragment's view.
     */
    private val viewModel : ShoppingListViewModel by activityViewModels()
    private val adViewModel : AdvertisementViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the interface throws ClassCastException here. The
            // exception is only logged, clickListener stays null, and the buttons do nothing.
            clickListener = activity as OnShoppingListButtonClick
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val shoppingListInfo = view.findViewById<View>(R.id.shopping_list_info)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerview)
        // The adapter starts empty and is filled by the first value the observer below receives.
        val adapter : ShoppingListAdapter = ShoppingListAdapter(requireContext(), emptyList()) { item ->
            viewModel.remove(item)
        }

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.setHasFixedSize(true)

        view.findViewById<View>(R.id.btn_cookboock).setOnClickListener {
            clickListener?.onCookBookClick()
        }

        view.findViewById<View>(R.id.btn_search).setOnClickListener {
            clickListener?.onSearchClick()
        }

        // Tying the observer to viewLifecycleOwner stops updates once this view is destroyed. Each
        // newly created view registers its own observer.
        viewModel.list.observe(viewLifecycleOwner, {
            adapter.update(it)
            // An empty list shows the info view, and any item hides it.
            if(it.isNotEmpty()){
                shoppingListInfo.visibility = View.GONE
            }else{
                shoppingListInfo.visibility = View.VISIBLE
            }
        })

        // A new Advertisement is built and injected into the wrapper every time the view is
        // created.
        Advertisement(requireContext(), AdvertisementConfig.ShoppingCart()).also {
            val wrapper : FrameLayout = requireView().findViewById<FrameLayout>(R.id.content_ad_wrapper)
            it.inject(wrapper)
        }
    }
}
