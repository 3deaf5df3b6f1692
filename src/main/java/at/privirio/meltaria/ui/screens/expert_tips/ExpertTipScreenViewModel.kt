/*
 * Turns the repository's stream for one expert tip into page UI state. The id string is parsed,
 * and each request is mapped to Loading, NotFound or Page. The result is held as a StateFlow in
 * the view model's scope, starting at Loading.
 */
package at.privirio.meltaria.ui.screens.expert_tips

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.privirio.meltaria.domain.model.Request
import at.privirio.meltaria.domain.model.sdui.UserInterface
import at.privirio.meltaria.domain.repository.KnowledgeRepository
import at.privirio.meltaria.ui.utils.stateInDefault

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest

@HiltViewModel
class ExpertTipScreenViewModel @Inject constructor(
    val id: String, private val repo: KnowledgeRepository
) : ViewModel() {

    /**
     * An id that is not a number falls back to 0, so "abc" watches tip 0 instead of throwing.
     * mapLatest cancels an unfinished mapping when a newer request arrives.
     */
    val expertTip: StateFlow<ExpertTipPageUiState> =
        repo.watchExpertTip(id.toIntOrNull() ?: 0)
            .mapLatest { request ->
                when (request) {
                    is Request.Error -> ExpertTipPageUiState.NotFound
                    is Request.Loading -> ExpertTipPageUiState.Loading
                    is Request.Success -> {
                        val expertTip = request.data
                        // A success that carries no data is shown as NotFound, the same as an
                        // error.
                        if (expertTip != null) {
                            ExpertTipPageUiState.Page(
                                id = expertTip.id,
                                authorName = expertTip.author.name,
                                authorDescription = expertTip.author.shortDescription,
                                authorImageSrc = expertTip.author.image?.url ?: "",
                                title = expertTip.title,
                                sui = UserInterface(expertTip.blocks)
                            )
                        } else {
                            ExpertTipPageUiState.NotFound
                        }
                    }
                }
            }.stateInDefault(viewModelScope, ExpertTipPageUiState.Loading)
}
