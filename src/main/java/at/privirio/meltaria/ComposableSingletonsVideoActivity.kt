package at.privirio.meltaria

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

// Close icon used by the video screen
internal val lambda_1: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_close),
        stringResource(R.string.video_close),
    )
}
