/*
 * Suspends while copying each value emitted by cmpController's consents into the activity's
 * consents property.
 */
package at.privirio.meltaria

import kotlinx.coroutines.flow.collectLatest

internal suspend fun MainActivity.collectConsents() {
    cmpController.consents.collectLatest {
        consents = it
    }
}
