/*
 * Turns the repository's knowledge stream into expert tips screen state by picking one knowledge
 * entry with a string index. An emission becomes NotFound when the index isn't an integer, falls
 * outside the list, or picks an entry that isn't expert tips; otherwise each tip becomes a page.
 * The flow starts as Loading and is kept in the view model's scope, and mapLatest drops unfinished
 * work when new knowledge arrives.
 */
package at.privirio.meltaria.ui.screens.expert_tips

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.privirio.meltaria.domain.model.knowledge.Knowledge
import at.privirio.meltaria.domain.model.sdui.UserInterface
import at.privirio.meltaria.domain.repository.KnowledgeRepository
import at.privirio.meltaria.ui.screens.expert_tips.ExpertTipsScreenUiState.Loading
import at.privirio.meltaria.ui.screens.expert_tips.ExpertTipsScreenUiState.NotFound
import at.privirio.meltaria.ui.screens.expert_tips.ExpertTipsScreenUiState.Result
import at.privirio.meltaria.ui.utils.stateInDefault

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest

class ExpertTipsScreenViewModel @Inject constructor(
    private val knowledgeItemIndex: String,
    val initialIndex: String,
    val repo: KnowledgeRepository,
) : ViewModel() {
    val state: StateFlow<ExpertTipsScreenUiState> = repo.watchKnowledge()
        .mapLatest {
            // A non-numeric index ends this emission with NotFound, and getOrNull gives null for
            // an out-of-range index, such as "5" on a three-item list.
            val item = it.getOrNull(knowledgeItemIndex.toIntOrNull() ?: return@mapLatest NotFound)
            item ?: return@mapLatest NotFound
            if (item !is Knowledge.ExpertTips) return@mapLatest NotFound

            val title = item.title
            // This local hides the constructor property, and text that doesn't parse, such as
            // "abc", starts at page 0.
            val initialIndex = initialIndex.toIntOrNull() ?: 0

            // A missing author image or short description becomes an empty string, not null.
            Result(
                title = title,
                pages = item.items.map { tip ->
                    ExpertTipPageUiState.Page(
                        id = tip.id,
                        authorImageSrc = tip.author.image?.url ?: "",
                        authorName = tip.author.name,
                        authorDescription = tip.author.shortDescription ?: "",
                        title = tip.title,
                        sui = UserInterface()
                    )
                },
                initialIndex = initialIndex
            )
        }
        .stateInDefault(scope = viewModelScope, initialValue = Loading)
}
