/*
 * A CompoundButton checked-change listener holding a Context; its callback and helper methods
 * contain no statements.
 */
package at.privirio.meltaria.ui.recipe

import android.content.Context
import android.widget.CompoundButton

class IngridientCheckedListener(private val context: Context) : CompoundButton.OnCheckedChangeListener {

    companion object {
        private const val TAG = "IngredientCheckedListen"
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    }

    private fun addItem() {
    }

    private fun deleteItem() {
    }

    fun setReadable(readable: String) {
    }
}
