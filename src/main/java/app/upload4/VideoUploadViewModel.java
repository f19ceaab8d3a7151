/*
 * Holds a single upload status field, a GameListLiveData of VideoUploadStatus built with 0 in the
 * constructor.
 */
package app.upload4;

import app.error.GameListLiveData;

import com.prirerex.lite.vibe.app.lib_commons.model.VideoUploadStatus;

public final class VideoUploadViewModel extends androidx.lifecycle.ViewModel {
    public final GameListLiveData<VideoUploadStatus> uploadStatus;

    public VideoUploadViewModel() {
        this.uploadStatus = new GameListLiveData<>(0);
    }
}
