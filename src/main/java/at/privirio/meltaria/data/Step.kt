/*
 * One slider step with a numeric value, a label and full and short units. The display titles join
 * the label and a unit with a space.
 */
package at.privirio.meltaria.data

class Step {
    var value: Int
    var operator: String
    var ignore: Boolean
    var label: String
    var unit_full: String
    var unit_short: String

    constructor() {
        this.value = 0
        this.operator = ""
        this.ignore = false
        this.label = ""
        this.unit_full = ""
        this.unit_short = ""
    }

    /**
     * An empty unit leaves a trailing space, e.g. "5 ".
     */
    fun getDisplayTitle(): String {
        return "$label $unit_full"
    }

    fun getDisplayShortTitle(): String {
        return "$label $unit_short"
    }
}
