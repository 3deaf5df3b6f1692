package at.privirio.meltaria.ui.screens.knowledge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.domain.model.knowledge.Knowledge
import at.privirio.meltaria.domain.repository.KnowledgeRepository
import at.privirio.meltaria.ui.utils.stateInDefault
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class KnowledgeOverviewViewModel @Inject constructor(
    repo: KnowledgeRepository,
) : ViewModel() {
    /**
     * One entry per tab of the overview. Empty until the repository emits, which the screen shows
     * as its empty message.
     */
    val pages: StateFlow<List<Knowledge>> = repo.watchKnowledge().stateInDefault(
        scope = viewModelScope,
        initialValue = emptyList(),
    )
}
