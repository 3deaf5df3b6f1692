/*
 * Turns a repository stream for one infographic into a URL StateFlow. The init block starts
 * collecting as soon as the view model exists, and each emission overwrites the URL.
 */
package at.privirio.meltaria.ui.screens.infographic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.domain.model.Request
import at.privirio.meltaria.domain.repository.KnowledgeRepository
import at.privirio.meltaria.ui.utils.stateInDefault
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InfographicViewModel @Inject constructor(
    val id: String,
    repo: KnowledgeRepository,
) : ViewModel() {
    private val _url = MutableStateFlow("")
    val url: StateFlow<String> = _url.stateInDefault(viewModelScope, "")

    init {
        viewModelScope.launch {
            // id must parse as an integer. collectLatest cancels the handling of an older emission
            // when a newer one arrives.
            repo.watchInfographic(id.toInt()).collectLatest { asset ->
                _url.update {
                    // Loading reuses any cached URL, while Error or missing data yields an empty
                    // string.
                    when (asset) {
                        is Request.Error -> ""
                        is Request.Loading -> asset.data?.url ?: ""
                        is Request.Success -> asset.data?.url ?: ""
                    }
                }
            }
        }
    }
}
