package uistate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** A screen's UI state flow as compose state (PartyRoomFragment's game list panel reads it so). */
@Composable
fun <T> StateFlow<T>.collectAsUiState(): State<T> = collectAsState()
