package app.downloader.cache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.download.dao.FileDao;
import app.download.dao.FileDeleter;
import app.download.dao.ItemDao;
import app.download.dao.RecordDao;
import app.download.dao.TaskDao;

import com.prirerex.lib.downloader.db.DownloadDatabase;

import java.io.File;

import org.junit.Test;

/** Which files of the shared cache directory a cache takes as its own when it is deleted. */
public class PrefixFileFilterTest {
    private static final DownloadDatabase NO_DATABASE = new DownloadDatabase() {
        public TaskDao fileDao() { return null; }
        public ItemDao infoDao() { return null; }
        public FileDao pieceDao() { return null; }
        public FileDeleter taskDao() { return null; }
        public RecordDao segmentDao() { return null; }
        protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) { return null; }
        protected InvalidationTracker createInvalidationTracker() { return null; }
        public void clearAllTables() { }
    };

    @Test
    public void cacheWhoseNameStartsWithAnotherKeepsItsFiles() {
        File dir = new File("cache");
        PrefixFileFilter filter = new PrefixFileFilter(new SegmentCache("clip", dir, 1024, NO_DATABASE));
        Segment.SegmentFactory names = new Segment.SegmentFactory();
        assertTrue(filter.accept(dir, names.buildFileName(0, 5000, "clip")));
        assertFalse(filter.accept(dir, names.buildFileName(0, 5000, "clip2")));
    }
}
