/*
 * Navigates to the onboarding route when it is unseen, guarded by a shared one-shot flag.
 */
package at.privirio.meltaria

import kotlin.jvm.internal.Ref

fun MainActivity.navigateToOnboardingIfUnseen(seen: Boolean, hadSeenOnboarding: Ref.BooleanRef) {
    if (!seen && !hadSeenOnboarding.element) {
        // The flag is set even when navController is null, so a later call does not retry.
        hadSeenOnboarding.element = true

        navController?.navigate("onboarding")
    }
}
