/*
 * Holds three observable values, each created with a null initial value: a ReportItem, a list of
 * CounterItem entries and a DividerItem, exposed as public final fields for observers.
 */
package app.privateroom.game;

import androidx.lifecycle.ViewModel;

import app.chat.item.CounterItem;
import app.chat.item.DividerItem;
import app.chat.item.ReportItem;

import app.callbacks2.ObservableData;

import java.util.List;

public final class GameRoomViewModel extends ViewModel {
    public final ObservableData<ReportItem> playType = new ObservableData<>(null);
    public final ObservableData<List<CounterItem>> roomMembers = new ObservableData<>(null);
    public final ObservableData<DividerItem> gameInfo = new ObservableData<>(null);
}
