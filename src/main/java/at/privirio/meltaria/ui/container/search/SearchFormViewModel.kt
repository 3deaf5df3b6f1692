package at.privirio.meltaria.ui.container.search

import android.util.Log
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.domain.model.search.SearchParameter
import at.privirio.meltaria.domain.model.search.SearchQuery
import at.privirio.meltaria.domain.model.search.Suggestion
import at.privirio.meltaria.domain.model.search.TopSearch
import at.privirio.meltaria.domain.usecase.CurrentSettingsUseCase
import at.privirio.meltaria.domain.usecase.search.CurrentSearchFacetsUseCase
import at.privirio.meltaria.domain.usecase.search.CurrentSearchUseCase
import at.privirio.meltaria.domain.usecase.search.CurrentSuggestionsUseCase
import at.privirio.meltaria.domain.usecase.search.GetTopSearchUseCase
import at.privirio.meltaria.ui.screens.search.SearchRecipesScreenScaffoldUiState
import at.privirio.meltaria.ui.screens.search.components.SearchSuggestionsUiState
import at.privirio.meltaria.ui.utils.fulltext
import at.privirio.meltaria.ui.utils.getFulltextQuery
import at.privirio.meltaria.ui.utils.stateInDefault
import at.privirio.meltaria.ui.utils.toSearchFacets
import at.privirio.meltaria.ui.utils.without
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * ViewModel für die Suche nach Rezepten mit den erforderlichen Zuständen.
 * Folgende Zustände muss die Suche verwalten:
 * - recipes: Liste der gefundenen Rezepte
 * - recipesCount: Anzahl der gefundenen Rezepte
 * - canLoadMore: Boolean, ob weitere Rezepte geladen werden können
 * - loadingState: Zustand des Ladeprozesses
 * - loadingMoreState: Zustand des Nachladenprozesses
 * - selectedFiltersCount: Anzahl der ausgewählten Filter
 * - hasSelectedFilters: Boolean, ob Filter ausgewählt sind
 */
class SearchFormViewModel @Inject constructor(
    getTopSearchUseCase: GetTopSearchUseCase,
    currentSuggestionsUseCase: CurrentSuggestionsUseCase,
    currentSearchFacetsUseCase: CurrentSearchFacetsUseCase,
    private val currentSearch: CurrentSearchUseCase,
    currentSettingsUseCase: CurrentSettingsUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Indikator, ob die Suche mit Suggestions gestartet wurde.
     */
    val startedWithSuggestionsActive =
        savedStateHandle.contains("startWithSuggestions") &&
                (savedStateHandle.get<Boolean>("startWithSuggestions") == true)

    /**
     * Status des UI-Scaffolds.
     * @see SearchRecipesScreenScaffoldUiState
     */
    var uiState by mutableStateOf(
        if (startedWithSuggestionsActive) {
            // Starts on suggestions only when the saved key exists and holds true.
            SearchRecipesScreenScaffoldUiState.SUGGESTIONS
        } else {
            SearchRecipesScreenScaffoldUiState.RECIPES
        },
    )
        private set

    /**
     * Setzt den Status des UI-Scaffolds.
     * @param value Neuer Status des UI-Scaffolds.
     */
    fun setScaffoldState(value: SearchRecipesScreenScaffoldUiState) {
        uiState = value
    }

    /**
     * Aktuelle Query-Text für die Suche.
     */
    private val _currentQuery = MutableStateFlow(
        currentSearch.searchQuery.value.getFulltextQuery()
    )

    /**
     * Setzt die aktuelle Query für die Suche.
     */
    fun setQuery(value: String) {
        _currentQuery.value = value
    }

    /**
     * Aktuelle Query für die Suche.
     */
    val currentQuery = _currentQuery
        .asStateFlow()
        .stateInDefault(viewModelScope, "")

    /**
     * Sendet die aktuelle Query an den CurrentSearchUseCase und startet den Ladevorgang.
     */
    fun submitQuery() {
        viewModelScope.launch {
            // The current query keeps its filters, loses the parameters of the last chosen
            // suggestion and then has its full-text part replaced by the typed text.
            currentSearch.load(
                currentSearch.searchQuery.value
                    .without(blacklist = selectedSuggestionParams.map { it.key })
                    .fulltext(currentQuery.value)
            )
            // Cleared after the load so the suggestion's parameters are stripped once, not on
            // every later submit.
            selectedSuggestionParams = emptyList()
        }
    }

    /**
     * Top-Suche.
     */
    private var topSearch by mutableStateOf(TopSearch())

    /**
     * Suggestions für die Suche.
     */
    private var suggestions by mutableStateOf<List<Suggestion>>(emptyList())

    /**
     * UiState für die Suggestions.
     */
    val suggestionsUiState = derivedStateOf {
        when {
            // Live suggestions take precedence; top searches appear only while the suggestion list
            // is empty.
            suggestions.isNotEmpty() -> {
                SearchSuggestionsUiState(
                    items = suggestions.map {
                        SearchSuggestionsUiState.Item(
                            label = it.label,
                            icon = it.icon ?: "",
                            tint = true
                        )
                    }
                )
            }

            else -> {
                SearchSuggestionsUiState(
                    items = topSearch.items.map {
                        SearchSuggestionsUiState.Item(
                            label = it.name,
                            icon = it.icon
                        )
                    }
                )
            }
        }
    }

    /**
     * Parameter des zuletzt gewählten Vorschlags; werden beim nächsten Absenden aus der Query entfernt.
     */
    private var selectedSuggestionParams: List<SearchParameter> = emptyList()

    /**
     * Initialisiert das ViewModel.
     * Sammelt die Top-Suche und die Suggestions und startet die Suche.
     */
    init {
        viewModelScope.launch {
            getTopSearchUseCase.invoke().collectLatest {
                topSearch = it
            }
        }
        viewModelScope.launch {
            // Suggestions follow every change of the typed text; collectLatest drops the result of
            // an older text once a newer one arrives.
            currentSuggestionsUseCase.invoke(_currentQuery).collectLatest {
                suggestions = it
            }
        }
        // The first load takes its full-text part from the search query read at construction,
        // unless setQuery has changed it before the coroutine runs.
        submitQuery()
    }

    val selectedFiltersCount = combine(
        currentSearch.selectedFilters,
        currentSettingsUseCase.flow(),
    ) { keywords, settings ->
            keywords.filter {
                // Only facets whose settings entry has show set count, and each selected value
                // counts once. Example: facet A with 2 values (shown) and facet B with 1 value
                // (hidden) gives 2.
                settings.parameters.any { p -> p.key == it.facet && p.show }
            }.flatMap { keyword ->
                keyword.values
            }.size
        }.stateInDefault(viewModelScope, 0)

    /**
     * Aktuell ausgewählte Hauptkategorie.
     */
    val selectedMainCategory = combine(
        currentSearch.selectedFilters,
        currentSearchFacetsUseCase.flow
    ) { keywords, facets ->
        val facet = keywords
            .firstOrNull { it.facet == "field_secondary_recipe_category" }
            ?: return@combine null

        // Only the first selected value of the category facet is used.
        val filter = facet.values
            .firstOrNull()
            ?: return@combine null

        // Yields null when the facet is absent from the current facets or no filter's tid, as a
        // string, matches the value.
        facets.firstOrNull { it.facet == facet.facet }
            ?.filters
            ?.firstOrNull { it.tid.toString() == filter }
            ?.filter
    }.stateInDefault(viewModelScope, null)

    /**
     * StateFlow für die ausgewählten Filter.
     */
    val hasSelectedFilters = currentSearchFacetsUseCase
        .flow
        .map { it.isNotEmpty() }
        .stateInDefault(viewModelScope, false)

    /**
     * StateFlow für die Rezepte.
     */
    val recipes = currentSearch
        .recipes
        .stateInDefault(viewModelScope, emptyList())
    
    /**
     * StateFlow für die Anzahl der gefundenen Rezepte.
     */
    val recipesCount = currentSearch
        .searchResultsCount

    /**
     * StateFlow für den Indikator, ob weitere Rezepte geladen werden können.
     */
    val canLoadMore = currentSearch
        .canLoadMore
        .stateInDefault(viewModelScope, true)

    /**
     * StateFlow für den Ladeprozess.
     */
    val recipesLoadingState = currentSearch.loadingState
        .stateInDefault(viewModelScope, LoadingState.Idle)
    
    /**
     * StateFlow für den Nachladeprozess.
     */
    val recipesLoadingMoreState = currentSearch.loadMoreState
        .stateInDefault(viewModelScope, LoadingState.Idle)

    /**
     * Wählt einen Vorschlag aus der Liste der Vorschläge.
     * Setzt die aktuelle Query auf den Vorschlag und startet den Ladevorgang.
     * @param index Index des Vorschlags in der Liste der Vorschläge.
     */
    fun selectSuggestion(index: Int) {
        viewModelScope.launch {
            // Switched before the index is checked, so an invalid index still shows the recipe
            // list.
            setScaffoldState(SearchRecipesScreenScaffoldUiState.RECIPES)

            val item = suggestions.getOrNull(index)
            Log.d("SearchFormViewModel", "Suggestion: ${item?.label} List: ${suggestions.size}")
            if (item != null) {
                // The label becomes the query text, so the field shows it and the suggestion flow
                // refreshes for it.
                _currentQuery.value = item.label
                // Builds a fresh SearchQuery from the suggestion's parameters alone instead of
                // extending the current query.
                currentSearch.load(
                    SearchQuery(
                        facets = item
                            .searchParameters
                            .toSearchFacets()
                    )
                )
                // Stored only after the load returns, so the next submitQuery removes these
                // parameters from the query before adding the typed text.
                selectedSuggestionParams = item.searchParameters
            } else {
                // Reached only when the suggestion list has no entry at this index; the same index
                // is then read against the top searches, the list the UI shows while suggestions
                // are empty. If neither list has it, nothing loads, but the scaffold has already
                // switched to RECIPES.
                val topItem = topSearch.items.getOrNull(index) ?: return@launch
                Log.d("SearchFormViewModel", "Top search: $topItem List: ${topSearch.items.size}")
                _currentQuery.value = topItem.name
                currentSearch.load(
                    SearchQuery(
                        facets = topItem
                            .searchParameters
                            .toSearchFacets()
                    )
                )
                selectedSuggestionParams = topItem.searchParameters
            }
        }
    }

    /**
     * Lädt weitere Rezepte.
     */
    fun loadMore() {
        viewModelScope.launch {
            currentSearch.loadMore()
        }
    }
}
