/*
 * Keeps a map, shared by the whole process, from the DISPLAY_ keys to strings, and joins its site
 * and zone entries into an ad unit path.
 */
package at.privirio.meltaria.ads

import android.util.Log

class Showroom private constructor() : HashMap<Int, String>() {

    companion object {

        const val DISPLAY_SITE = 0
        const val DISPLAY_ZONE = 1
        const val DISPLAY_KEY_VALUE = 2
        private const val serialVersionUID = 1L
        private const val TAG = "Showroom"
        private var instance: Showroom? = null

        /**
         * Synchronized so that concurrent first calls create only one instance.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): Showroom {
            if (instance == null) {
                Log.d(TAG, "getInstance new instance")
                instance = Showroom()
            } else {
                Log.d(TAG, "getInstance")
            }
            return instance!!
        }

        /**
         * Reports whether getInstance has already run, without creating the instance.
         */
        fun active(): Boolean {
            return instance != null
        }
    }

    /**
     * Returns site and zone joined by a slash, for example "a" and "b" give "a/b"; it returns null
     * if either key is absent.
     */
    fun getAdUnitId(): String? {
        Log.d(TAG, "getAdUnitId ")
        if (this[DISPLAY_SITE] != null && this[DISPLAY_ZONE] != null) {
            Log.d(TAG, "not null so you get " + this[DISPLAY_SITE] + "/" + this[DISPLAY_ZONE])
            return this[DISPLAY_SITE] + "/" + this[DISPLAY_ZONE]
        }
        return null
    }
}
