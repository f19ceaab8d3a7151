package app.dialog4

import androidx.lifecycle.viewModelScope
import app.privateroom.game.GameViewModel
import app.privateroom.game.StartGame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts the guess game of the room [roomId] in the model's scope: the Java coroutine body
 * StartGame sends the request and puts the outcome on gameStartedLive.
 */
@Suppress("UNCHECKED_CAST")
fun GameViewModel.startGame(roomId: String): Job =
    viewModelScope.launch(block = StartGame(roomId, this, null) as suspend CoroutineScope.() -> Unit)
