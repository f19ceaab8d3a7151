/*
 * Composable that reads the holder's pickerState value and renders RelationScreen with it.
 */
package app.popup2

import androidx.compose.runtime.Composable

@Composable
fun GiftScreenContent(stateHolder: AppContextHolder) {
    val state = stateHolder.pickerState.value
    RelationScreen(state)
}
