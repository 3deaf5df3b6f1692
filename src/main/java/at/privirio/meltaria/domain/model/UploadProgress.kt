/*
 * Upload progress as an Int value plus a state, starting at 0 and InProgress by default.
 */
package at.privirio.meltaria.domain.model

data class UploadProgress(val value: Int = 0, val state: State = State.InProgress) {
    enum class State {
        InProgress,
        Error,
        Success
    }
}
