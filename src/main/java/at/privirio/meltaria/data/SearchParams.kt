/*
 * A single global map of SearchParam objects keyed by string. It also holds the changed flag,
 * placeholder and separator that SearchParam uses. query sorts the parameters by get_param and
 * turns each stored value into its own URL-encoded name=template pair. reset clears all
 * parameters, and it can first lift their navigation_value lock.
 */
package at.privirio.meltaria.data

import android.text.TextUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

object SearchParams : HashMap<String, SearchParam>() {
    private const val serialVersionUID = 1L
    /**
     * Set to true by SearchParam mutations; nothing here sets it back to false.
     */
    var changed = false
    var PLACEHOLDER = "{value}"
    var SEPARATOR = "-"

    private val arrayList: ArrayList<SearchParam>
        get() = getArrayList(false)

    /**
     * With needTitle set, parameters whose entity has no facet_title are skipped.
     */
    fun getArrayList(needTitle: Boolean): ArrayList<SearchParam> {
        val output = ArrayList<SearchParam>()
        for(value in values) {
            if(value.sp?.facet_title != null || !needTitle) {
                output.add(value)
            }
        }
        return output
    }

    /**
     * Parameters that have a title, sorted by api_weight in ascending order; a missing weight
     * counts as 0.
     */
    val weightSortedList: ArrayList<SearchParam>
        get() {
            val output = getArrayList(true)
            if (output.size > 1) {
                output.sortBy { it.sp?.api_weight ?: 0 }
            }
            return output
        }

    /**
     * Sorts a newly built list, so the map itself is not reordered.
     */
    private val sortedList: ArrayList<SearchParam>
        get() {
            val output = arrayList
            output.sortWith(GetParamComparer())
            return output
        }

    /**
     * Unlike getValue, each value becomes its own pair. Example: get_param "c", get_value
     * "{value}" and values "a b","x" give "c=a+b&c=x". An exception, such as a null sp hitting !!,
     * drops that parameter's remaining values without any report.
     */
    val query: String
        get() {
            val output = ArrayList<String>()
            var param: String
            for(search_param in sortedList) {
                if(search_param.getValueArray().size < 1) {
                    continue
                }
                try {
                    for(value in search_param.getValueArray()) {
                        var temp_value: String;
                        temp_value = value;
                        try {
                            temp_value = URLEncoder.encode(value, "UTF-8")
                        } catch (e: UnsupportedEncodingException) {
                            e.printStackTrace()
                        }
                        param = "" + search_param.sp!!.get_param + "=" + search_param.sp!!.get_value?.replace(PLACEHOLDER, temp_value, false)

                        output.add(param)
                    }
                } catch (e: Exception) {
                }
            }

            return if(output.size > 0) {
                TextUtils.join("&", output)
            } else {
                ""
            }
        }

    /**
     * Without resetNavigation, parameters with navigation_value set keep their values, because
     * SearchParam.reset returns early for them.
     */
    @JvmOverloads
    fun reset(resetNavigation: Boolean = false) {
        for(key in keys) {
            if(resetNavigation) {
                this[key]!!.navigation_value = false
            }
            this[key]!!.reset()
        }
    }

    /**
     * Compares by get_param; when either side lacks sp or get_param, the two are treated as equal.
     */
    class GetParamComparer : java.util.Comparator<SearchParam> {
        override fun compare(s1: SearchParam?, s2: SearchParam?): Int {
            return if(s1 != null && s2 != null && s1.sp != null && s2.sp != null && s1.sp?.get_param != null && s2.sp?.get_param != null) {
                s1.sp?.get_param?.compareTo(s2.sp?.get_param!!) ?: 0
            } else {
                0
            }
        }
    }
}
