/*
 * Qualifier annotation, kept in class files but not at runtime, that tells same-typed
 * initial-index bindings apart.
 */
package at.privirio.meltaria.inject

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class InitialIndexArg
