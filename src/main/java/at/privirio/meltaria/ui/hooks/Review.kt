/*
 * Asks Play's review manager for review info and, once it arrives, launches the in-app review
 * flow. rememberReviewTask stores the result in Compose state, which recomposes
 * InAppReviewLauncher, whose effect keyed on that info then starts the flow.
 */
package at.privirio.meltaria.ui.hooks

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

@Composable
private fun rememberReviewTask(manager: ReviewManager): ReviewInfo? {
    val reviewInfoState: MutableState<ReviewInfo?> = remember { mutableStateOf(null) }
    val reviewTask = manager.requestReviewFlow()
    val listener = remember {
        { it: Task<ReviewInfo> ->
            if (it.isSuccessful) {
                // A failed request leaves the state null, so no review is launched.
                reviewInfoState.value = it.result
            } // else : cannot show review
        }
    }
    reviewTask.addOnCompleteListener { listener(it) }
    return reviewInfoState.value
}

@Composable
fun InAppReviewLauncher() {
    val context = LocalContext.current
    val manager = remember { ReviewManagerFactory.create(context) }
    val reviewInfo = rememberReviewTask(manager)

    LaunchedEffect(reviewInfo) {
        reviewInfo?.let {
            // The cast throws if the context is not an Activity; the effect runs again only when
            // reviewInfo changes.
            manager.launchReviewFlow(context as Activity, it)
        }
    }
}
