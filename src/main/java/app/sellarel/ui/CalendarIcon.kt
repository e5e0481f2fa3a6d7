/*
 * A composable lambda value that draws the filled calendar icon, centered in a 56dp box and tinted
 * with the theme surface color, so it can be passed directly as content.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Calendar icon centered in a 56dp box.
 */
val CalendarIcon: @Composable () -> Unit = {
	Box(
		modifier = Modifier.size(56.dp),
		contentAlignment = Alignment.Center
	) {
		// No size modifier is given, so the icon keeps the Icon default size.
		Icon(
			imageVector = Icons.Filled.CalendarToday,
			contentDescription = Icons.Filled.CalendarToday.name,
			tint = MaterialTheme.colorScheme.surface
		)
	}
}
