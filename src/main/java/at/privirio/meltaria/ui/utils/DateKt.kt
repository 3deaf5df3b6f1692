package at.privirio.meltaria.ui.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Returns the Date formatted as dd.MM.yyyy
 */
fun Date.commentFormat() = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(this.time)
