/*
 * Passes the field's text to the callback after each edit, with every ",, " sequence removed, so
 * "a,, b" arrives as "ab".
 */
package at.privirio.meltaria.ui.filter.autocomplete

import android.text.Editable
import android.text.TextWatcher

class AutocompleteController(private val cb: (text: String) -> Unit) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        cb(s.toString().replace(",, ", ""))
    }

    override fun beforeTextChanged(s: CharSequence, cursor_position: Int, deleted_count: Int, added_count: Int) {}

    override fun onTextChanged(s: CharSequence, cursor_position: Int, deleted_count: Int, added_count: Int) {}
}
