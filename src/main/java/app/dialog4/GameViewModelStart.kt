package app.dialog4

import androidx.lifecycle.viewModelScope
import app.privateroom.RoomTag
import app.privateroom.game.GameViewModel
import app.privateroom.game.LoadPlayerList
import app.privateroom.game.StartGame
import app.privateroom.game.SubmitGuess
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

/**
 * Loads the room [roomId]'s player groups in the model's scope (LoadPlayerList: the groups go to
 * playerList, the first group to playersLive and its names to selectedPlayers).
 */
@Suppress("UNCHECKED_CAST")
fun GameViewModel.loadData(roomId: String, forceRefresh: Boolean): Job =
    viewModelScope.launch(block = LoadPlayerList(roomId, this, forceRefresh, null) as suspend CoroutineScope.() -> Unit)

/** Sends the pick of [tag] in the room [roomId] (SubmitGuess; the outcome goes to submitLive). */
@Suppress("UNCHECKED_CAST")
fun GameViewModel.submitTag(roomId: String, tag: RoomTag): Job =
    viewModelScope.launch(block = SubmitGuess(this, roomId, tag, null) as suspend CoroutineScope.() -> Unit)
