package at.privirio.meltaria.ui.navigation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.view.ViewHelper
import de.meltaria.model.NavigationPageModel.NavigationEntry
import java.util.LinkedList
import java.util.Locale

/**
 * A letter header appears wherever the first character differs from the previous row. The list
 * must be sorted by title, or the same letter heads several groups.
 */
class NavigationListItemsAdapter(
    context: Context,
    private val ingredientList: List<NavigationEntry>
) : ArrayAdapter<NavigationEntry>(context, R.layout.ingredients_list_item, ingredientList) {

    // hold the INITIAL LETTERS of the ingredients
    private val ingredientsFirstChar = createFirstCharList()

    /**
     * Collects distinct uppercased first letters in order of first appearance. For example,
     * "apple", "Avocado", "beet" gives ["A", "B"]. Null titles are skipped, and an empty title
     * throws from substring(0, 1).
     */
    private fun createFirstCharList(): LinkedList<String> {
        val tmpIngredientsFirstChar = LinkedList<String>()

        for (entry in ingredientList) {
            val first = entry.title?.substring(0, 1)?.uppercase(Locale.getDefault())
            if (first != null && !tmpIngredientsFirstChar.contains(first)) {
                tmpIngredientsFirstChar.add(first)
            }
        }

        return tmpIngredientsFirstChar
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Get the first character of the current title in list
        val firstChar = getItem(position)?.title?.substring(0, 1)
        // The position in ingredientsFirstChar picks the colour, so every row of one group shares
        // it. indexOf gives -1 when the letter is absent.
        val firstCharPlace = ingredientsFirstChar.indexOf(firstChar?.uppercase(Locale.getDefault()))

        // if this is the first Element of the List or, if the first
        // character of this element is different to the previous
        // one then show the initial character the first character
        // as a separator before the current title
        val showCharacterAsSeparator = position == 0 ||
                !equalsFirstLetter(position, position - 1)

        // the view which holds all other views
        val rowView: View = if (showCharacterAsSeparator) {
            // Header rows use a layout that also holds the letter and a wrapper.
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(R.layout.ingredients_list_item_first_of_group, parent, false)
        } else {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(R.layout.ingredients_list_item, parent, false)
        }

        // our title-field of this row item
        val txtTitle = rowView.findViewById<TextView>(R.id.name)

        // add the separator as a background color for the simple title
        // if a "first-of-group" element is being bind
        if (showCharacterAsSeparator) {
            // dynamic change the color for the different groups of first-chars
            rowView.findViewById<LinearLayout>(R.id.wrapper).setBackgroundResource(
                ViewHelper.instance().getTileColorResourceByIndex(firstCharPlace)
            )
        } else {
            // Plain rows colour only the title, while header rows colour the whole wrapper.
            txtTitle.setBackgroundResource(
                ViewHelper.instance().getTileColorResourceByIndex(firstCharPlace)
            )
        }

        // setting the current title
        txtTitle.text = ingredientList.get(position).title

        // The header shows the first character as written in the title, without uppercasing.
        if (showCharacterAsSeparator) {
            val headline = rowView.findViewById<TextView>(R.id.letter)
            headline.text = firstChar
        }

        return rowView
    }

    // checks if the first character of two different strings are identical
    // @return true if and only if both first characters are equal
    private fun equalsFirstLetter(position1: Int, position2: Int): Boolean {
        // Case-sensitive: "apple" followed by "Avocado" starts a new group. Two null titles count
        // as equal, and an empty title throws.
        return ingredientList.get(position1).title?.get(0) == ingredientList.get(position2).title?.get(0)
    }
}
