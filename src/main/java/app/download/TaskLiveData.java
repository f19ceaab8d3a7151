package app.download;

import androidx.lifecycle.aa8;
import androidx.lifecycle.MutableLiveData;

import com.prirerex.lib.downloader.publish.TaskInfo;

/**
 * Holds TaskInfo for one task. taskName is its key in DownloadManager2's task map.
 */
public final class TaskLiveData extends MutableLiveData<TaskInfo> {
    public final String taskName;

    public TaskLiveData(String taskName) {
        this.taskName = taskName;
    }

    @Override
    public final void vz(aa8<? super TaskInfo> observer) {
        super.vz(observer);
        // Drop the cached entry once nothing observes it any more
        if (cv.Cl <= 0) {
            Object lock = DownloadManager2.lock;
            DownloadManager2.getTaskMap().remove(this.taskName);
        }
    }
}
