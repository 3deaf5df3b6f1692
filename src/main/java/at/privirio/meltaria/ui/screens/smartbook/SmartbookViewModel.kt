/*
 * Turns the repository's smartbook request stream into one observable UI state for the screen.
 * Collection starts when the view model is built and runs in viewModelScope, so it stops when the
 * view model is cleared, and each emission replaces the whole state.
 */
package at.privirio.meltaria.ui.screens.smartbook

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.domain.model.Request
import at.privirio.meltaria.domain.repository.KnowledgeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SmartbookViewModel @Inject constructor(
        val id: String,
        repo: KnowledgeRepository
) : ViewModel() {

    val state = MutableStateFlow(
        SmartbookUiState()
    )

    init {
        viewModelScope.launch {
            // id must be a decimal integer string; otherwise Integer.parseInt throws
            // NumberFormatException inside the launched coroutine.
            repo.watchSmartbook(Integer.parseInt(id)).collectLatest {
                when (it) {
                    is Request.Error -> {
                        // On error the previous item is kept, so content already shown survives a
                        // failed refresh.
                        state.value = SmartbookUiState(
                            state.value.item,
                            SmartbookUiState.State.ERROR
                        );
                    };
                    is Request.Loading -> {
                        state.value = SmartbookUiState(
                            it.data,
                            SmartbookUiState.State.LOADING
                        )
                    };
                    is Request.Success -> {
                        state.value = SmartbookUiState(
                            it.data,
                            SmartbookUiState.State.SUCCESS
                        )
                    };
                }
            }
        }
    }
}
