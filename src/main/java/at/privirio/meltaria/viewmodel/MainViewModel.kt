/*
 * Reads navigation pages, login state and dynamic hamburger blocks from the repository's settings.
 * Login state and blocks are re-read on each access, while pages are loaded into LiveData once by
 * initNavigationPages.
 */
package at.privirio.meltaria.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import de.meltaria.model.HamburgerItemModel
import de.meltaria.model.NavigationPageModel
import de.meltaria.repository.MeltariaRepository
import javax.inject.Inject

class MainViewModel @Inject constructor(
    @JvmField var repo: MeltariaRepository
) : ViewModel() {
    var isPagesInitialized = false

    private val _navigationPages = MutableLiveData<List<NavigationPageModel>>()
    val navigationPages: LiveData<List<NavigationPageModel>> = _navigationPages.map { it }

    val isLoggedIn: Boolean get() = repo.settings.isLoggedIn()

    val dynamicHamburgerBlocks: List<HamburgerItemModel.Dynamic>
        get() = repo.settings.getHamburgerDynamicBlocks()

    fun initNavigationPages() {
        // Repeat calls return early, so pages are fetched at most once per view model; assigning
        // value must happen on the main thread.
        if (isPagesInitialized) return
        isPagesInitialized = true
        _navigationPages.value = repo.settings.getNavigationPages()
    }
}
