package app.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * The state of a lazy row that brings [target] into view: whenever the list or the target
 * changes, the row scrolls to the target's position (a target not in [items] leaves it where it
 * is).
 */
@Composable
fun <T> rememberScrolledListState(items: List<T>, target: T?): LazyListState {
    val state = rememberLazyListState()
    LaunchedEffect(items, target) {
        val index = items.indexOf(target)
        if (index >= 0) {
            state.animateScrollToItem(index)
        }
    }
    return state
}
