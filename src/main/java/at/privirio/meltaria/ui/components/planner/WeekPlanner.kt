package at.privirio.meltaria.ui.components.planner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.ui.components.PrimaryButton
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

/**
 * Arrangement of the week planner.
 *
 * Consists of a preview, a title, a week day select and a plan button.
 *
 * @param modifier Modifier to be applied to the week planner
 * @param preview Preview composable to be shown at the top
 * @param onClickPlan plan button's on click callback
 * @param contentPadding Padding around the Column that arranges the containing elements
 */
@Composable
fun WeekPlanner(
    modifier: Modifier = Modifier,
    preview: @Composable () -> Unit,
    onClickPlan: (daysAfterToday: Int) -> Unit = {},
    contentPadding: PaddingValues = PaddingValues(15.dp)
) {
    //Box aligns its children to the top left
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // arrange vertically from top. apply the contentPadding
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MeltaRiaTheme.colors.background.main)
                .padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // preview
            Box(
                modifier = Modifier.width(180.dp),
                contentAlignment = Alignment.Center
            ) {
                // The preview is held to 180dp width and centred, whatever size it asks for.
                preview()
            }
            Spacer(modifier = Modifier.height(20.dp))
            // fillMaxWidth lets TextAlign.Center centre every wrapped line across the padded
            // column, not just inside the text's own width.
            Text(
                text = "F\u00fcr welchen Tag m\u00f6chten Sie dieses Rezept einplanen?",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MeltaRiaTheme.typography.md.medium
            )
            Spacer(modifier = Modifier.height(20.dp))

            // week select
            var daysInTheFuture by remember { mutableIntStateOf(0) }
            // The selection starts at 0 and only changes through onChange, so pressing the
            // button without picking a day plans with 0. The value is passed on as received, with
            // no range check here.
            WeekDaySelect(
                onChange = { daysInTheFuture = it }
            )
            Spacer(modifier = Modifier.height(20.dp))

            // button
            PrimaryButton(
                "Rezept einplanen",
                onClick = { onClickPlan(daysInTheFuture) }
            )
        }
    }
}

@PreviewFullScreen
@Composable
private fun WeekPlannerPreview() {
    // The theme wrapper is required because WeekPlanner reads its colours and typography from
    // MeltaRiaTheme.
    MeltaRiaTheme {
        // A blank 100dp-tall Spacer fills the preview slot, so only the surrounding layout shows.
        WeekPlanner(
            preview = {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp)
                )
            }
        )
    }
}
