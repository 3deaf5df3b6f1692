/*
 * Holds the selected values of one search parameter, each paired with a display string, together
 * with the related Term objects. Every change made through reset or addValue sets the shared
 * SearchParams.changed flag. getValue joins the sorted values with SearchParams.SEPARATOR and puts
 * the result into the entity's get_value template. While navigation_value is true, reset leaves
 * everything in place. Slider steps are parsed from the JSON strings in sp.steps, and they supply
 * the display titles for slider facets.
 */
package at.privirio.meltaria.data

import android.text.TextUtils
import android.util.Log
import at.privirio.meltaria.ui.filter.Term
import de.meltaria.database.entities.SearchParamEntity
import org.json.JSONException
import org.json.JSONObject

class SearchParam {

    /**
     * Parallel to values_display: addValue appends to both lists and removeValue removes the same
     * index from both, so index i of one list belongs to index i of the other.
     */
    private val values: ArrayList<String>
    private val values_display: ArrayList<String>
    val terms: ArrayList<Term>
    /**
     * Set by setValue(terms, tid). It records whether values hold term ids or filter strings, and
     * removeValue relies on it to find the matching term.
     */
    var saves_tid: Boolean
    @JvmField
    var navigation_value: Boolean
    @JvmField
    var sp: SearchParamEntity?

    constructor() {
        values = ArrayList()
        values_display = ArrayList()
        terms = ArrayList()
        saves_tid = false
        navigation_value = false
        sp = null
    }

    constructor(sp: SearchParamEntity?) {
        values = ArrayList()
        values_display = ArrayList()
        terms = ArrayList()
        saves_tid = false
        navigation_value = false
        this.sp = sp
    }

    /**
     * Returns at once while navigation_value is true. Otherwise it clears the values and display
     * strings, and also the terms when hard is true. It sets changed even when the lists were
     * already empty.
     */
    fun reset(hard: Boolean = true) {
        if(this.navigation_value) {
            return
        }
        SearchParams.changed = true
        values.clear()
        values_display.clear()        
        if (hard) {
            terms.clear()
        }
    }

    /**
     * Uses hard = true, so the terms are cleared as well.
     */
    fun reset() {
        reset(true)
    }

    /**
     * Parses each string in sp.steps as JSON. If "value" or "ignore" is missing, a JSONException
     * is thrown and that step is skipped. The label and units default to "". The result is empty
     * when sp is null and is sorted by value in ascending order.
     */
    fun getSteps(): ArrayList<Step> {
        val output = ArrayList<Step>()
        var temp_obj: JSONObject;
        var temp_labels: JSONObject;
        var temp_step: Step;

        val steps = sp?.steps ?: listOf()

        for(component in steps) {
            try {
                temp_obj = JSONObject(component)
                temp_step = Step()
                temp_step.label = if(temp_obj.has("label")) temp_obj.getString("label") else ""
                temp_step.value = temp_obj.getInt("value")
                temp_step.ignore = temp_obj.getBoolean("ignore")

                // Units that are absent or JSON null leave the "" defaults in place.
                if(temp_obj.has("unit") && !temp_obj.isNull("unit")) {
                    temp_labels = temp_obj.getJSONObject("unit")
                    temp_step.unit_full = if(temp_labels.has("full")) temp_labels.getString("full") else ""
                    temp_step.unit_short = if(temp_labels.has("short")) temp_labels.getString("short") else ""
                }

                output.add(temp_step)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        output.sortWith(ValueComparer())

        return output
    }

    inner class ValueComparer : java.util.Comparator<Step> {
        override fun compare(lhs: Step, rhs: Step): Int {
            // Orders by value in ascending order: lhs 10 and rhs 3 give 7, so the step with 3
            // comes first.
            return lhs.value - rhs.value
        }
    }

    fun getValueArray(): ArrayList<String> {
        // Returns a sorted copy. Values "b","a" give "a","b", so getValue does not
        // depend on insertion order.
        return ArrayList(values.sorted())
    }

    fun getValueDisplayArray(): ArrayList<String> {
        return ArrayList(values_display.sorted())
    }

    /**
     * Example: values "b","a", SEPARATOR "-" and get_value "size={value}" give "size=a-b". The
     * result is "" when there are no values or when sp or get_value is null.
     */
    fun getValue(): String {
        if(values.size < 1) {
            return ""
        }
        val valString = TextUtils.join(SearchParams.SEPARATOR, getValueArray())

        return sp?.get_value?.replace(SearchParams.PLACEHOLDER, valString, false) ?: ""
    }

    /**
     * The hard reset clears the terms too, and the same string is used as both value and display.
     */
    fun setValue(value: String) {
        reset()
        addValue(value, value)
    }

    fun setValue(value: String, value_display: String) {
        reset()
        addValue(value, value_display)
    }

    /**
     * Duplicates are detected by value only. A repeated value with a different display string is
     * ignored, and changed is not set.
     */
    fun addValue(value: String, value_display: String) {
        if(values.contains(value)) {
            return
        }
        SearchParams.changed = true
        values.add(value)
        values_display.add(value_display)
    }

    /**
     * Only the first term is checked.
     */
    fun hasTermIds(): Boolean {
        return if(terms.size < 1) {
            false
        }
        else {
            terms[0].has_tid
        }
    }

    /**
     * The soft reset keeps the terms field; the parameter terms hides it inside this method. Only
     * checked terms are added: with tid the value is the term id as text, otherwise it is the
     * filter; the display is always the filter.
     */
    fun setValue(terms: ArrayList<Term>, tid: Boolean) {
        reset(false)
        saves_tid = tid
        for(term in terms) {
            if(term.checked) {
                if(tid) {
                    addValue(""+term.tid, term.filter)
                }
                else if(!tid) {
                    addValue(term.filter, term.filter)
                }
            }
        }
    }

    fun setValue(terms: ArrayList<Term>) {
        setValue(terms, true)
    }

    /**
     * Matches by display string, not by value, and removes every index that matches. Each removed
     * value then unchecks the matching term and drops it from terms.
     */
    fun removeValue(value: String) {
        var removeKeys = ArrayList<Int>()

        Log.d("SearchParam", "Values: ${values.size} Display: ${values_display.size}")

        for (i in 0 until values_display.size) {
            if (values_display[i] == value) {
                removeKeys.add(i)
            }
        }

        // start deleting from the last so we don't have to worry about the change in indexes
        for(i in removeKeys.asReversed()) {
            Log.d("SearchParam", "Value: ${values[i]} Display: ${values_display[i]} remove ${value}")
            // Read before the removal because it is needed to look up the term.
            val removed = values[i]
            values_display.removeAt(i)
            values.removeAt(i)
            
            // Uses the term whose stored value matches the removed one.
            val term = terms.firstOrNull { (if (saves_tid) "" + it.tid else it.filter) == removed }
            if(term != null) {
                term.checked = false
                removeTerm(term)
            }
        }
    }

    /**
     * The value is not URL-encoded here, unlike in SearchParams.query. Example: get_param "p" and
     * value "size=a" give "p=size=a".
     */
    fun getQueryString(): String {
        return (sp?.get_param ?: "").toString() + "=" + this.getValue()
    }

    fun getNameValuePair(): HashMap<String?, String> {
        var output = HashMap<String?, String>()

        // The key is null when sp is null.
        output[sp?.get_param] = this.getValue()

        return output
    }

    /**
     * Autocomplete facets show the term filters. Slider facets show the titles of steps whose
     * number as text equals the whole getValue() result; for example, template "{value}" with
     * value "5" matches step 5. All other facets show the sorted display strings.
     */
    fun getValueDisplayArrayWithUnits(): ArrayList<String> {
        var output = ArrayList<String>()

        if(sp?.facet_type == "autocomplete") {
            for(term in terms) {
                output.add(term.filter)
            }
        } else if(sp?.facet_type == "slider") {
            for (step in this.getSteps()) {
                if(getValue() == ""+step.value) {
                    output.add(step.getDisplayTitle())
                }
            }
        } else {
            output.addAll(getValueDisplayArray())
        }

        return output
    }

    fun getValueDisplay(): CharSequence {
        return TextUtils.join(", ", getValueDisplayArrayWithUnits())
    }

    /**
     * A term with an id counts as a duplicate when its tid is equal to an existing term's tid. A
     * term without an id counts as a duplicate when its filter is equal. In both cases the
     * existing term's has_tid decides which check applies.
     */
    fun addTerm(term: Term) {
        for(temp_term in terms) {
            if(temp_term.has_tid && temp_term.tid == term.tid) {
                return
            }

            if(!temp_term.has_tid && temp_term.filter == term.filter) {
                return
            }
        }
        terms.add(term)
    }

    /**
     * Removes the first term with an equal tid, whatever its has_tid is.
     */
    fun removeTerm(term: Term) {
        var index = -1
        var temp_index = 0

        for(temp_term in terms) {
            if(temp_term.tid == term.tid) {
                index = temp_index
                break;
            }
            temp_index++
        }

        if(index >= 0 && index < terms.size) {
            terms.removeAt(index)
        }
    }
}
