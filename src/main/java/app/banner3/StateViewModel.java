/*
 * View model exposing a single observable holder for LiveSpecieStats that starts as null.
 */
package app.banner3;

import anchor.proto.LiveSpecieStats;
import app.callbacks2.ObservableData;

public final class StateViewModel extends androidx.lifecycle.ViewModel {
    public final ObservableData<LiveSpecieStats> specieStats;

    public StateViewModel() {
        // Other code fills this holder after construction.
        this.specieStats = new ObservableData((Object) null);
        new ObservableData((Object) null);
    }
}
