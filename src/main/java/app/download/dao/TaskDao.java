/*
 * Declares batch insert, delete-by-task-id and per-task query operations for DownloadChunk rows.
 */
package app.download.dao;

import java.util.ArrayList;

public interface TaskDao {
    void insertTasks(DownloadChunk... tasks);

    void deleteTask(String taskId);

    ArrayList<DownloadChunk> queryTasks(String taskId);
}
