/*
 * Declares insert, update, delete and lookup operations for DownloadTask records, including a
 * lookup by several ids that returns a list.
 */
package app.download.dao;

import java.util.ArrayList;

public interface RecordDao {
    void insertRecord(DownloadTask request);

    void updateRecord(DownloadTask mediaStream);

    void deleteRecord(String taskId);

    DownloadTask findRecord(String id);

    ArrayList<DownloadTask> findRecords(String... ids);
}
