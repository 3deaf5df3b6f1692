/*
 * Loading, success or error state of a request; Error is typed Nothing, so it fits any Request
 * type.
 */
package at.privirio.meltaria.domain.model

sealed class Request<out R> {
    data class Loading<out T>(val data: T?) : Request<T>()

    data class Success<out T>(val data: T) : Request<T>()

    data class Error(val exception: Exception) : Request<Nothing>()
}
