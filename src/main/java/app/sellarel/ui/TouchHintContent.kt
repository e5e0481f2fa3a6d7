/*
 * Lays out a fixed touch hint: two rows that each pair a rounded surface with a circular clickable
 * one, then a bottom row with a card, a sideways touch icon and a bordered circular button. The
 * single highlighted flag chooses between two fills on the paired surfaces and sets the bottom
 * button's border width. Content comes from lambda values referenced by name, and each clickable
 * surface gets the result of DefaultValueProvider(18) as its onClick.
 */
package app.sellarel.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TouchApp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.action.DefaultValueProvider

@Composable
fun TouchHintContent(highlighted: Boolean): Unit {
    // The start padding shifts the whole hint right. The 16 dp spacing separates the paired rows
    // group from the bottom row.
    Column(
        modifier = Modifier.padding(start = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // IntrinsicSize.Min makes the row as tall as its tallest child's minimum intrinsic
            // height, so both surfaces center against one shared height.
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Surface(
                    shape = MaterialTheme.shapes.medium,
                    color = if (highlighted) Color(0xFF46BEE2) else Color(0xFF0084BC),
                    tonalElevation = 6.dp,
                    shadowElevation = 6.dp,
                    content = hintTextLambda,
                )
                // Passing onClick selects the clickable Surface overload, so this circle responds
                // to taps while the rounded surface beside it does not.
                Surface(
                    onClick = DefaultValueProvider(18),
                    shape = CircleShape,
                    color = if (highlighted) Color(0xFF46BEE2) else Color(0xFF0084BC),
                    tonalElevation = 6.dp,
                    shadowElevation = 6.dp,
                    content = secondLambda,
                )
            }
            // Same structure as the first row, differing only in the content lambdas.
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Surface(
                    shape = MaterialTheme.shapes.medium,
                    color = if (highlighted) Color(0xFF46BEE2) else Color(0xFF0084BC),
                    tonalElevation = 6.dp,
                    shadowElevation = 6.dp,
                    content = thirdLambda,
                )
                Surface(
                    onClick = DefaultValueProvider(18),
                    shape = CircleShape,
                    color = if (highlighted) Color(0xFF46BEE2) else Color(0xFF0084BC),
                    tonalElevation = 6.dp,
                    shadowElevation = 6.dp,
                    content = fourthLambda,
                )
            }
        }
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            // This row takes the width left after the circular button. The card in turn takes what
            // is left after the icon, so the card stretches while the icon keeps its 50 dp.
            Row(
                modifier = Modifier.weight(1f, fill = true),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                Card(
                    modifier = Modifier.weight(1f, fill = true).fillMaxWidth(),
                    shape = MaterialTheme.shapes.extraSmall,
                    colors = CardDefaults.cardColors(
                        containerColor = Color(0xFF74757C),
                        contentColor = MaterialTheme.colorScheme.inverseOnSurface,
                    ),
                    content = fifthLambda,
                )
                Icon(
                    imageVector = Icons.Filled.TouchApp,
                    contentDescription = Icons.Filled.TouchApp.name,
                    modifier = Modifier.size(50.dp).rotate(90f),
                    tint = Color.White,
                )
            }
            Surface(
                onClick = DefaultValueProvider(18),
                shape = CircleShape,
                color = Color(0xFFFF4D1A),
                tonalElevation = 6.dp,
                shadowElevation = 6.dp,
                border = BorderStroke(if (!highlighted) 4.dp else 3.dp, color = Color.White),
                content = sixthLambda,
            )
        }
    }
}
