package app.privateroom.game;

import kotlin.collections.CollectionsKt;

import StringDecoder.StringDecoder;

import androidx.lifecycle.ViewModel;

import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomInfo;
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomThemeInfo;
import com.prirerex.lite.vibe.app.lib_commons.helper.AppResourceUtils;

import app.core3.TimeRange;

import app.core4.Logger;

import app.callbacks2.BooleanHolder;
import app.callbacks2.ObservableData;
import app.callbacks2.StringHolder;

import app.util8.AppUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Holds private room state and cycles through server-supplied titles page by page.
 */
public final class PrivateRoomViewModel extends ViewModel {
    /**
     * Position of the next title in titles that showNextTitle will publish.
     */
    public int index;
    public final StringHolder statusLive = new StringHolder(null);
    public final StringHolder titleLive = new StringHolder(null);
    public final ObservableData<PrivateRoomInfo> roomInfoLive = new ObservableData<>(null);
    public final BooleanHolder finishedLive = new BooleanHolder(null);
    public final TimeRange paging = new TimeRange(0L, 0L, 31);
    public final ObservableData<PrivateRoomThemeInfo> themeLive = new ObservableData<>(null);
    public final ArrayList<PrivateRoomThemeInfo> membersList = new ArrayList<>();
    public List<String> titles = EmptyList.INSTANCE;
    public final BooleanHolder hasMoreLive = new BooleanHolder(null);
    /** The name typed in the edit sheet (SearchTextWatcher sets it); nothing in the tree reads it yet. */
    public final androidx.lifecycle.MutableLiveData<String> nameData = new androidx.lifecycle.MutableLiveData<>();

    public PrivateRoomViewModel() {
        // A null result leaves membersList empty.
        List privateRoomThemes = AppResourceUtils.getPrivateRoomThemes();
        if (privateRoomThemes != null) {
            this.membersList.addAll((Collection) privateRoomThemes);
        }
    }

    // Fetches the current room into roomInfoLive / hasMoreLive.
    public final void loadRoomInfo() {
        app.core.CoroutineLauncher.launch(AppUtils.getViewModelScope(this), null, null, new LoadRoomInfo(this, null), 3);
    }

    // Saves the edited room; the reply goes to roomInfoLive and the outcome to finishedLive.
    public final void loadRoomInfo(PrivateRoomInfo roomInfo) {
        app.core.CoroutineLauncher.launch(AppUtils.getViewModelScope(this), null, null, new RoomInfoLoader(roomInfo, this, null), 3);
    }

    // The edit sheet's suggestion tap: puts the next server-supplied title in titleLive.
    public final void confirm() {
        showNextTitle();
    }

    // Shows the next loaded title; once all are used, loads the next page and starts over.
    public final void showNextTitle() {
        // Example: with 3 titles, calls publish index 0, 1 and 2; the fourth finds index 3 equal
        // to size and loads the next page.
        if (this.index != this.titles.size() && !this.titles.isEmpty()) {
            List<String> titles = this.titles;
            String str = (String) CollectionsKt.getOrNull(titles, this.index);
            if (str != null) {
                this.titleLive.setValue(str);
            }
            Logger.ErrorLogger.d(StringDecoder.decode("PirwaeMVeedviotl"),
                    StringDecoder.decode("geTwstmee=o oedtenlxlieimttNincRiTnootP") + this.index + StringDecoder.decode(",title=") + str);
            // index advances even when the lookup gave null.
            this.index++;
            return;
        }
        Logger.ErrorLogger.d(StringDecoder.decode("PirwaeMVeedviotl"), StringDecoder.decode("geTtnitdRTem etmetxldeelooNetccitesLRimmneg"));
        // showFirst is true, so a successful load resets index to 0 and shows the first title.
        app.core.CoroutineLauncher.launch(AppUtils.getViewModelScope(this), null, null, new LoadThemePage(this, true, null), 3);
    }
}
