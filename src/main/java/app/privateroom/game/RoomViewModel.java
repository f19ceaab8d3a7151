/*
 * ViewModel exposing the room's MessageData through an ObservableData that starts as null until
 * RoomEnterJob sets it.
 */
package app.privateroom.game;

import androidx.lifecycle.ViewModel;

import app.quota.MessageData;
import app.callbacks2.ObservableData;

public final class RoomViewModel extends ViewModel {
    public final ObservableData<MessageData> roomLiveData = new ObservableData<>(null);
}
