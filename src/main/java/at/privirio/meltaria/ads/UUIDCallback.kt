/*
 * Receives the resolved advertising id from UUIDHelper.
 */
package at.privirio.meltaria.ads

interface UUIDCallback {
    fun doCallback(uuid : String)
}
