/*
 * Shared state for the StartGame, LoadPlayerList, SubmitGuess and LoadGuessResult coroutines:
 * LoadPlayerList fills playerList, playersLive and selectedPlayers, SubmitGuess sends the
 * selection, and outcomes come back through gameStartedLive, resultLive and submitLive.
 */
package app.privateroom.game;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashSet;
import java.util.List;

import app.chat.item.DividerItem;

import app.callbacks2.BooleanHolder;
import app.callbacks2.ObservableData;

import app.privateroom.RoomTag;
import app.privateroom.RoomTagList;

import kotlin.Pair;

public final class GameViewModel extends ViewModel {
    public List<RoomTagList> playerList;
    public int currentRound;
    public final BooleanHolder gameStartedLive = new BooleanHolder(null);
    public final ObservableData<Pair<Integer, DividerItem>> resultLive = new ObservableData<>(null);
    /**
     * A LinkedHashSet, so repeated names collapse to one and the insertion order is the order that
     * gets sent.
     */
    public final LinkedHashSet<String> selectedPlayers = new LinkedHashSet<>();
    public final ObservableData<List<RoomTag>> playersLive = new ObservableData<>(null);
    public final ObservableData<Pair<Boolean, RoomTag>> submitLive = new ObservableData<>(null);
}
