package at.privirio.meltaria.ui.screens.my.shopping.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

@Composable
fun ShoppingListItem(text: String,
                     onClick: () -> Unit = {}) {
    // requiredHeight keeps the row at 48dp even when the parent offers less or more height.
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 15.dp, vertical = 0.dp)
        .requiredHeight(
            48.dp
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically) {
        // Weight lets the text take only the width left after the button is measured, so a long
        // text wraps instead of pushing the button out of the row.
        HeadlineText(modifier = Modifier.weight(1f),
            text = text,
            size = HeadlineSize.H6)
        // Ticking the box checks the entry off the list.
        IconButton(onClick = onClick) {
            Icon(painterResource(R.drawable.ic_check_box_outline_blank), contentDescription = null)
        }

    }
}

@Preview
@Composable
private fun ShoppingListItemPreview() {
    MeltaRiaTheme(previewThemeColor) {
    }
}
