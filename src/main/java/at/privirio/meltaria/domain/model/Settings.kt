/*
 * Holds search filter parameters and sort options as immutable data, with both lists empty by
 * default.
 */
package at.privirio.meltaria.domain.model

data class Settings(
    val parameters: List<SearchParameterType> = emptyList(),
    val sort: List<SortOptions> = emptyList()
) {
    data class SearchParameterType(
        val key: String,
        val type: Type,
        val param: String,
        val title: String,
        val value: String?,
        val steps: List<Step>,
        val expandedByDefault: Boolean = false,
        val show: Boolean = true,
        val placeholder: String = ""
    ) {
        /**
         * One entry in a parameter's steps list, pairing a label and value with an operator string
         * and a Unit.
         */
        data class Step(
            val ignore: Boolean,
            val label: String,
            val hideLabel: Boolean,
            val operator: String,
            val value: String,
            val unit: Unit
        ) {
            /**
             * Inside Step, this nested Unit shadows kotlin.Unit, so the unit field refers to this
             * class.
             */
            data class Unit(val full: String, val short: String)
        }

        enum class Type {
            MULTISELECT,
            AUTOCOMPLETE,
            SLIDER,
            STATIC,
            OTHER
        }
    }

    /**
     * Each Option pairs a value with its label.
     */
    data class SortOptions(val key: String, val options: List<Option>) {
        data class Option(val value: String, val label: String)
    }
}
