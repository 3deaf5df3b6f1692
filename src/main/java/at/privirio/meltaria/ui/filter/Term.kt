/*
 * Represents one filter term of a facet, with its result count, optional numeric id and checked
 * flag.
 */
package at.privirio.meltaria.ui.filter

import java.io.Serializable

class Term(var facet: String, var filter: String, var count: Int, var tid: Int = 0) : Serializable {

    /**
     * A tid of zero or less counts as having no id.
     */
    val has_tid: Boolean
        get() = tid > 0

    var checked = false;

    @JvmName("setTermID")
    public fun setTermID(term_id: Int) {
        tid = term_id;
    }

    override fun toString(): String {
        return filter
    }
}
