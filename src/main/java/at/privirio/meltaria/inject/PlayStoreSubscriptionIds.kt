/*
 * Injection qualifier that tells one binding apart from others of the same type.
 */
package at.privirio.meltaria.inject

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PlayStoreSubscriptionIds
