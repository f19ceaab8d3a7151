/*
 * Orders TaskInfo values for display: tasks whose status DownloadManager2 counts as active come
 * before all others. Active tasks sort newest createdAt first; the rest sort by currentBytes,
 * largest first. Example: two active tasks with createdAt 100 and 200 compare as positive, so the
 * 200 task sorts first. Long.signum keeps the sign of a large long difference.
 */
package app.download;

import com.prirerex.lib.downloader.publish.TaskInfo;

import java.util.Comparator;

public final class TaskComparator<T> implements Comparator {
    public static final TaskComparator INSTANCE = new TaskComparator<>();

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        TaskInfo a = (TaskInfo) first;
        TaskInfo b = (TaskInfo) second;
        long j;
        Object lock = DownloadManager2.lock;
        if (DownloadManager2.isActiveStatus(a.status) && DownloadManager2.isActiveStatus(b.status)) {
            j = b.createdAt - a.createdAt;
        } else if (DownloadManager2.isActiveStatus(a.status)) {
            return -1;
        } else {
            if (DownloadManager2.isActiveStatus(b.status)) {
                return 1;
            }
            j = b.currentBytes - a.currentBytes;
        }
        return Long.signum(j);
    }
}
