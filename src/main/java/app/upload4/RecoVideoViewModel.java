package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;
import StringDecoder.CoroutineLauncher;
import app.ui14.LiveDataHolder;

public final class RecoVideoViewModel extends LiveDataHolder<String> {
    public final MutableLiveData<ArrayList<RecoVideoEntity>> videoList = new MutableLiveData<>();
    /**
     * Set to 1 both when a page comes back empty and when loading fails.
     */
    public final MutableLiveData<Integer> emptyFlag = new MutableLiveData<>();

    /**
     * Requests page [page] of the recommended videos for the screen of user [uid] (RecoVideoLoader,
     * in this model's scope); the result arrives in videoList (or emptyFlag).
     */
    public final void getVideoList(int page, String uid) {
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new RecoVideoLoader(page, this, uid, null), 3);
    }
}
