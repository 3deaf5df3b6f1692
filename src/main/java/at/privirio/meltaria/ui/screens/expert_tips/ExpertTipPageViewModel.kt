/*
 * Turns the repository's watched expert tip for one id into page UI state. Hilt builds the model
 * through the assisted factory, which supplies the id at runtime. Each repository emission is
 * mapped to a page state, and the result is held as a StateFlow in viewModelScope with Loading as
 * its initial value.
 */
package at.privirio.meltaria.ui.screens.expert_tips

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.domain.model.Request
import at.privirio.meltaria.domain.model.sdui.UserInterface
import at.privirio.meltaria.domain.repository.KnowledgeRepository
import at.privirio.meltaria.ui.utils.stateInDefault
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest

@HiltViewModel(assistedFactory = ExpertTipPageViewModel.ExpertTipPageViewModelFactory::class)
class ExpertTipPageViewModel @AssistedInject constructor(
    @Assisted val id: Int,
    repo: KnowledgeRepository
) : ViewModel() {
    /**
     * Hilt calls this factory to pass in the runtime id, which plain injection cannot supply.
     */
    @AssistedFactory
    interface ExpertTipPageViewModelFactory {
        fun create(id: Int): ExpertTipPageViewModel
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    val state: StateFlow<ExpertTipPageUiState> = repo.watchExpertTip(id).mapLatest {
        // An Error and a Success with null data both become NotFound, and a missing author image
        // becomes an empty image source.
        when (it) {
            is Request.Error -> ExpertTipPageUiState.NotFound
            is Request.Loading -> ExpertTipPageUiState.Loading
            is Request.Success -> it.data?.let { tip ->
                ExpertTipPageUiState.Page(
                    id = tip.id,
                    authorImageSrc = tip.author.image?.url.orEmpty(),
                    authorName = tip.author.name,
                    authorDescription = tip.author.shortDescription,
                    title = tip.title,
                    sui = UserInterface(tip.blocks)
                )
            } ?: ExpertTipPageUiState.NotFound
        }
    }.stateInDefault(viewModelScope, ExpertTipPageUiState.Loading)
}
