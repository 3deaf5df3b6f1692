/*
 * Shows an editor for one search filter, chosen by the key in the launching intent, and reports
 * the updated recipe count back through the activity result. onCreate looks up the SearchParam and
 * builds one of three layouts (autocomplete list, checkbox list or slider) based on its
 * facet_type. Each filter change shows progress, asks FilterViewModel.searchRows for a new count
 * and hands it to onUpdateRows, which updates the result, the recipe button and the quick-list
 * widget. The quick-list widget removes a value and then calls filterQuickWidgetCallback, which
 * each builder sets so its own control is reset too.
 */
package at.privirio.meltaria.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.activity.viewModels

import at.privirio.meltaria.R
import at.privirio.meltaria.data.EatTracking
import at.privirio.meltaria.data.SearchParam
import at.privirio.meltaria.data.SearchParams
import at.privirio.meltaria.ui.filter.FacetsMap
import at.privirio.meltaria.ui.filter.FilterQuickListWidget
import at.privirio.meltaria.ui.filter.autocomplete.AutocompleteAdapter
import at.privirio.meltaria.ui.filter.autocomplete.AutocompleteController
import at.privirio.meltaria.ui.filter.checkbox.CheckboxListAdapter
import at.privirio.meltaria.ui.filter.slider.SliderChangeListener
import at.privirio.meltaria.viewmodel.FilterViewModel
import at.privirio.meltaria.viewmodel.MainViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FilterActivity : Hilt_FilterActivity() {

    companion object {
        /**
         * Name of the intent extra holding the key that is looked up in SearchParams and
         * FacetsMap.
         */
        var KEY = "key"
    }

    private val mainViewModel by viewModels<MainViewModel>()
    private val filterViewModel by viewModels<FilterViewModel>()
    internal val SCREENNAME_AUTO = "Kombisuche Facette"
    internal val SCREENNAME_MULTISELECT = "Kombisuche Facette"
    internal val SCREENNAME_SLIDER = "Kombisuche Facette"
    internal val IVW = "suche_filter_detail"
    /**
     * Re-reads the intent on every access and falls back to an empty string when the extra is
     * missing.
     */
    private val key get() = intent.getStringExtra(KEY) ?: ""

    private var recipeButton: Button? = null
    private var filterList: LinearLayout? = null
    /**
     * Assigned only after the builder has run, and only when the layout has filter_list, so
     * builder code reaches it only from callbacks.
     */
    private lateinit var filterQuickWidget: FilterQuickListWidget

    private lateinit var resultIntent: Intent
    /**
     * Starts as a no-op; each builder replaces it with a reset for its own control, and it
     * receives the removed title.
     */
    private var filterQuickWidgetCallback: ((String) -> Unit)? = { }
    private var progress: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subtitle from the caller; it is shown on the recipe button once a builder has found that
        // button.
        val recipeRowsSubtitle = intent.getStringExtra(RecipeListActivity.ACTIONBAR_SUBTITLE)
        actionBar?.setTitle(R.string.app_name)
        actionBar?.subtitle = null

        resultIntent = Intent()
        // Sets a result at once, so leaving without changes still returns RESULT_OK with an empty
        // subtitle.
        setResultIntent("")

        val trackingTitle: String
        val searchParam = SearchParams.get(key)
        // A missing SearchParam or an unknown facet type sets no layout and sends an empty
        // tracking title.
        when {
            searchParam == null -> {
                trackingTitle = ""
            }
            searchParam.sp?.facet_type == "autocomplete" -> {
                trackingTitle = SCREENNAME_AUTO
                setContentView(R.layout.activity_filter_autocomplete)
                buildAutocomplete(searchParam)
            }
            searchParam.sp?.facet_type == "multiselect" -> {
                trackingTitle = SCREENNAME_MULTISELECT
                setContentView(R.layout.activity_filter_checkboxes)
                buildCheckboxes(searchParam)
            }
            searchParam.sp?.facet_type == "slider" -> {
                trackingTitle = SCREENNAME_SLIDER
                setContentView(R.layout.activity_filter_slider)
                buildSlider(searchParam)
            }
            else -> {
                trackingTitle = ""
            }
        }

        actionBar?.setIcon(R.drawable.eat_logo)
        progress = findViewById(R.id.progress)
        setLoading(false)

        filterList = findViewById(R.id.filter_list)
        filterList?.let { layout ->
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The lambda's key is the key of the tapped entry, not the activity's key; it is
            // removed from that param before the active control resets and a new search runs.
            filterQuickWidget = FilterQuickListWidget(layout, inflater, { title, key ->
                setLoading(true)
                SearchParams.get(key)?.removeValue(title)
                filterQuickWidgetCallback?.invoke(title)
                filterViewModel.searchRows { onUpdateRows(it) }
            })
            filterQuickWidget.rebuild()
        }

        recipeButton?.text = recipeRowsSubtitle
        recipeButton?.setOnClickListener {
            // The same resultIntent is reused, so the last subtitle stays in the result next to
            // the go-to-recipes flag.
            setResultIntent(true)
            finish()
        }

        // Send IVW
        val tracking = EatTracking(this)
        tracking.send(trackingTitle, IVW)
    }

    private fun buildCheckboxes(searchParam: SearchParam) {
        setContentView(R.layout.activity_filter_checkboxes)
        recipeButton = findViewById(R.id.button_recipes_checkbox)

        // Without terms it returns after finding the button, leaving the list empty and the
        // quick-list callback a no-op.
        val terms = FacetsMap.instance?.getTerms(key) ?: return
        val listView = findViewById<ListView>(R.id.checkboxes_list)
        val adapter = CheckboxListAdapter(this, R.layout.checkbox_list_row, terms) {
            filterQuickWidget.rebuild()
            setLoading(true)
            filterViewModel.searchRows { onUpdateRows(it) }
        }
        listView.adapter = adapter

        // Removing a value in the quick list unchecks the matching row here.
        filterQuickWidgetCallback = { adapter.uncheckTerm(it) }
    }

    private fun buildSlider(searchParam: SearchParam) {
        recipeButton = findViewById(R.id.button_recipes_slider)
        val seekBar = findViewById<SeekBar>(R.id.seekbar)
        val valueTextview = findViewById<TextView>(R.id.value)
        val steps = searchParam.getSteps()
        // Progress is used as an index into steps, so 5 steps give a range of 0 to 4.
        seekBar.max = steps.size - 1

        val facetValue = searchParam.getValue()
        Log.d("Filter", "Slider value: $facetValue")
        var initialStep = 0
        for (i in steps.indices) {
            Log.d("Filter Slider", "Step " + steps[i].label + " value: " + steps[i].value)
            // Compares string forms so values of different types still match; for example 30 and
            // "30" both become "30". If several steps match, the last one wins.
            if (steps[i].value.toString() + "" == facetValue.toString() + "") {
                initialStep = i
            }
        }
        seekBar.progress = initialStep

        val sliderChangeListener = SliderChangeListener(searchParam, valueTextview) {
            setLoading(true)
            filterViewModel.searchRows { onUpdateRows(it) }
        }
        seekBar.setOnSeekBarChangeListener(sliderChangeListener)
        // Called once by hand with fromUser false, because progress was set before the listener
        // was attached.
        sliderChangeListener.onProgressChanged(seekBar, initialStep, false)

        // Moves the slider back to the first step; the seekbar notifies the listener only if the
        // step actually changes.
        filterQuickWidgetCallback = { seekBar.progress = 0 }
    }

    private fun buildAutocomplete(searchParam: SearchParam) {
        val loadingLayout = findViewById<RelativeLayout>(R.id.loading)
        val searchText = findViewById<EditText>(R.id.autocomplete_text)
        val listView = findViewById<ListView>(R.id.autocomplete_list)
        val clearButton = findViewById<ImageButton>(R.id.clear_text_btn)
        clearButton.setOnClickListener {
            if (searchText.text.toString() != "")
                searchText.setText("")
        }

        recipeButton = findViewById(R.id.button_recipes_autocomplete)

        // Initial suggestions come from FacetsMap under the param's own key, or an empty list if
        // there are none.
        val autocompleteTerms = FacetsMap.instance?.get(searchParam.sp?.key) ?: ArrayList()
        var autocompleteAdapter = AutocompleteAdapter(this,
            android.R.layout.simple_dropdown_item_1line, autocompleteTerms, searchParam)

        // Fetches suggestions for the current text and replaces the list adapter with the result
        fun loadAutocomplete(callback: (() -> Unit)? = null) {
            loadingLayout.visibility = View.VISIBLE
            filterViewModel.autocomplete(searchText.text.toString(), searchParam) {
                loadingLayout.visibility = View.GONE
                // The adapter variable is replaced, so the click handler and the quick-list
                // callback, which read it when they run, work on the newest list.
                autocompleteAdapter = AutocompleteAdapter(this,
                    android.R.layout.simple_dropdown_item_1line, it, searchParam)
                listView.adapter = autocompleteAdapter
                callback?.invoke()
            }
        }

        listView.adapter = autocompleteAdapter
        listView.setOnItemClickListener { _, _, position, _ ->
            val term = autocompleteAdapter.getItem(position) ?: return@setOnItemClickListener
            // A term counts as already selected if either its tid or its filter matches.
            val searchParamTerm = searchParam.terms.find { it.tid == term.tid || it.filter == term.filter }
            // A new term is added as checked; an existing one is toggled, and the shown row copies
            // its state.
            if (searchParamTerm == null) {
                term.checked = true
                searchParam.addTerm(term)
            } else {
                searchParamTerm.checked = !searchParamTerm.checked
                term.checked = searchParamTerm.checked
            }
            // Writes the whole term list back as the param's value.
            searchParam.setValue(searchParam.terms, term.has_tid)
            // Uses the term's own count instead of running a search, then reloads the suggestions
            // to match.
            onUpdateRows(term.count)

            loadAutocomplete()
            filterQuickWidget.rebuild()
            autocompleteAdapter.notifyDataSetChanged()
        }

        // The query argument is ignored; loadAutocomplete reads the current text itself and runs a
        // search after the list loads.
        val controller = AutocompleteController({ query ->
            loadAutocomplete {
                filterViewModel.searchRows { onUpdateRows(it) }
            }
        })
        searchText.addTextChangedListener(controller)

        filterQuickWidgetCallback = { autocompleteAdapter.uncheckTerm(it) }

        // First load fills the list from the view model and then fetches the row count for the
        // current filter.
        loadAutocomplete {
            setLoading(true)
            filterViewModel.searchRows { onUpdateRows(it) }
        }

        // Removes any input filters from the text field.
        searchText.filters = arrayOf()
        searchText.requestFocus()
    }

    private fun onUpdateRows(rows: Int) {
        // Called from every search callback and from term clicks; this keeps the result, the
        // button text and the quick list in step with the count.
        setResultIntent(getRecipeRowsSubtitle(rows))
        filterQuickWidget.rebuild()
        setLoading(false)
    }

    private fun setResultIntent(subtitle: String) {
        recipeButton?.text = subtitle
        // Locks on the activity so putExtra and setResult from different callbacks do not
        // interleave.
        synchronized(this) {
            resultIntent.putExtra(RecipeListActivity.ACTIONBAR_SUBTITLE, subtitle)
            setResult(Activity.RESULT_OK, resultIntent)
        }
    }

    /**
     * Sets only the navigation flag; the subtitle already in resultIntent is kept.
     */
    private fun setResultIntent(goto_recipes: Boolean) {
        synchronized(this) {
            resultIntent.putExtra(FilterListActivity.GOTO_RECIPES, goto_recipes)
            setResult(Activity.RESULT_OK, resultIntent)
        }
    }

    private fun setLoading(loading: Boolean) {
        // Does nothing when the layout has no progress view.
        progress?.visibility = (if (loading) View.VISIBLE else View.GONE)
    }

}
