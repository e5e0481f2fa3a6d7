/*
 * Draws one option card that fills its parent: a centered column holding the option's icon and
 * name, plus a check icon in the top-end corner only while the card is selected. All three inputs
 * are fixed at construction, so a change of selection, tint or option means building a new card.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.components.AppIconView
import app.viewmodel.Gender

class SelectableOptionCard(
    private val selected: Boolean,
    private val tint: Color,
    private val option: Gender
) {

    @Composable
    fun invoke(scope: ColumnScope) {
        Box(modifier = Modifier.fillMaxSize()) {
            // 끝 지점에 체크 아이콘
            if (selected) {
                // Emitted before the column, so the column is drawn over it wherever the two
                // overlap; it is added only when selected, so unselected cards leave that corner
                // empty.
                Icon(
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = "",
                    modifier = Modifier
                        .align(alignment = Alignment.TopEnd) // 상단 끝 정렬
                        .padding(end = 8.dp, top = 8.dp), // 아이콘과 Box 경계 사이 공간 확보
                    tint = tint
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(24.dp) // 패딩 추가
                    .align(alignment = Alignment.Center),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // weight(1f, fill = true) gives the icon all the height left after the text is
                // measured, so the name keeps its natural size and the icon grows or shrinks with
                // the card.
                AppIconView(
                    modifier = Modifier.weight(weight = 1f, fill = true),
                    iconResId = option.iconRes,
                    contentDescription = ""
                )
                // Shows option.name as it stands, with no string resource or formatting.
                Text(text = option.name, modifier = Modifier)
            }
        }
    }
}
