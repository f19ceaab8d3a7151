/*
 * Composes a full-width panel with rounded top corners holding an action pair, a choice list
 * driven by the ItemListState model, and a submit button. List selections and the submit click
 * both leave through onSelect; the submit click reports SubmitState via ClickInvoker. A
 * BackgroundDrawer built from the current context paints behind the column.
 */
package app.submit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.compose.noRippleClickable
import app.live.model2.ItemListState
import app.live.model2.RoomState

class ContentComposable(
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val model: ItemListState,
    private val onIndexChange: (Int) -> Unit,
    private val onSelect: (RoomState) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val fillWidth = Modifier.fillMaxWidth()
        val context = LocalContext.current
        // Rebuilt only when the context changes, not on every recomposition.
        val background = remember(context) { BackgroundDrawer(context) }
        Column(
            modifier = fillWidth
                .wrapContentHeight()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .drawBehind(background)
                .noRippleClickable(enabled = true) {},
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ActionPair(onDismiss, onConfirm, fillWidth)
            Spacer(Modifier.height(6.dp))
            // Index changes and selections pass straight to the caller; this composable keeps no
            // state of its own.
            ChoiceList(
                items = model.items,
                expanded = model.expanded,
                onSelect = onSelect,
                onIndexChange = onIndexChange
            )
            Spacer(Modifier.height(24.dp))
            // Keeps one ClickInvoker across recompositions while onSelect is unchanged, so
            // SubmitButton gets a stable callback. model.selectable below changes only opacity;
            // the same callback is passed either way.
            val onSubmit = remember(onSelect) { ClickInvoker(onSelect) }
            // 不可选时按钮半透明
            SubmitButton(
                true,
                onSubmit,
                fillWidth
                    .padding(horizontal = 24.dp)
                    .alpha(if (model.selectable) 1.0f else 0.4f)
            )
            Spacer(Modifier.height(24.dp))
        }
    }

}
