/*
 * LiveData holding one task's TaskInfo under taskName, which removes its own entry from
 * DownloadManager2's task map when its last observer is removed, so the map keeps only entries
 * someone still watches.
 */
package app.download;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.prirerex.lib.downloader.publish.TaskInfo;

public final class TaskLiveData extends MutableLiveData<TaskInfo> {
    public final String taskName;

    public TaskLiveData(String taskName) {
        this.taskName = taskName;
    }

    @Override
    public final void removeObserver(Observer<? super TaskInfo> observer) {
        super.removeObserver(observer);
        // Drop the cached entry once nothing observes it any more
        if (!hasObservers()) {
            Object lock = DownloadManager2.lock;
            DownloadManager2.getTaskMap().remove(this.taskName);
        }
    }
}
