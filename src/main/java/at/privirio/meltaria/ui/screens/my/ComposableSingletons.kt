/*
 * Holds two composable lambdas. Each one renders MySignIn with a different string resource as its
 * description. Each lambda is built once by composableLambdaInstance and kept in a var, so callers
 * reuse the same instance across recompositions. On each call, a lambda either skips its group or
 * emits MySignIn between optional trace start and end events.
 */
package at.privirio.meltaria.ui.screens.my

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.utils.StringResource

internal object ComposableSingletons {
    internal object MySignIn {
        /**
         * The same integer is passed as the lambda key and as the trace key, so the two must
         * match. The false argument marks the lambda as not tracked.
         */
        internal var lambda_1: Function2<Composer, Int, Unit> =
            composableLambdaInstance(
                -2053810012,
                false,
                @Composable { composer: Composer, changed: Int ->
                    if ((changed and 0xb) == 2 && composer.skipping) {
                        // The skip path runs only when the changed flags masked with 0xb equal 2
                        // and the composer reports skipping. In that case the earlier MySignIn
                        // output is kept as it is.
                        composer.skipToGroupEnd()
                    } else {
                        // The trace events are emitted only while a trace is running, so the
                        // lambda does no trace work in normal runs.
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -2053810012,
                                changed,
                                -1,
                                "at.privirio.meltaria.ui.screens.my.ComposableSingletons\$MySignInKt.lambda-1.<anonymous> (MySignIn.kt:46)",
                            )
                        }
                        MySignIn(description = StringResource.Id(R.string.sign_in_description_cookbook))
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                },
            ) as Function2<Composer, Int, Unit>

        /**
         * This lambda has the same shape as lambda_1 but its own key. Only the description
         * resource differs.
         */
        internal var lambda_2: Function2<Composer, Int, Unit> =
            composableLambdaInstance(
                -1775055591,
                false,
                @Composable { composer: Composer, changed: Int ->
                    if ((changed and 0xb) == 2 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -1775055591,
                                changed,
                                -1,
                                "at.privirio.meltaria.ui.screens.my.ComposableSingletons\$MySignInKt.lambda-2.<anonymous> (MySignIn.kt:58)",
                            )
                        }
                        MySignIn(description = StringResource.Id(R.string.sign_in_description_shopping_list))
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                },
            ) as Function2<Composer, Int, Unit>
    }
}
