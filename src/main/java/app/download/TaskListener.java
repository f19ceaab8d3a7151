/*
 * Callback through which a downloader publishes each changed TaskInfo snapshot.
 */
package app.download;

import com.prirerex.lib.downloader.publish.TaskInfo;

public interface TaskListener {
    void onTaskChanged(TaskInfo taskInfo);
}
