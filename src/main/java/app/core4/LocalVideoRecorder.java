/*
 * Static helpers for local video. requestScreenCapture asks the system for the screen-capture
 * permission intent. addLocalVideo wraps a file path in a publish record and queues it in
 * pendingVideos. getOutputDirectory picks a storage directory through a chain of fallbacks. The
 * queue is process-wide static state shared by all callers, and nothing in this class removes from
 * it.
 */
package app.core4;

import StringUtils.StringUtils;

import android.content.Context;
import android.media.projection.MediaProjectionManager;
import android.os.Environment;

import com.prirerex.lite.vibe.app.data.model.moment.PublishMomentRecordContent;
import com.prirerex.lite.vibe.app.data.model.moment.PublishMomentRecordContentInfo;

import java.io.File;
import java.util.ArrayList;

import app.context5.AppContextHolder2;
import app.model3.MomentRecordContent;
import app.dispatch2.AppUtils;

public final class LocalVideoRecorder {

    public static boolean recordingStarted;

    /**
     * Holds the PublishMomentRecordContent entries that addLocalVideo appends, in call order.
     */
    public static final ArrayList pendingVideos = new ArrayList<>();

    public static void requestScreenCapture(androidx.fragment.app.FragmentActivity fragment) {
        Context context = AppContextHolder2.App.instance;
        // The service name comes from a decoded literal, and the cast assumes the service is a
        // MediaProjectionManager.
        MediaProjectionManager projectionManager = (MediaProjectionManager) context.getSystemService(StringDecoder.StringDecoder.decode("moeeaocrpjiidt_n"));
        // The user's answer arrives in the activity's onActivityResult under request code 102,
        // which the receiving handler must match.
        fragment.startActivityForResult(projectionManager.createScreenCaptureIntent(), 102);
    }

    public static void addLocalVideo(String path) {
        // A null or empty path is ignored, and nothing is queued.
        if (path != null && !StringUtils.isEmpty(path)) {
            long currentTimeMillis = System.currentTimeMillis();
            // One timestamp is used for both the content info and the record, so the two carry the
            // same time.
            PublishMomentRecordContentInfo contentInfo = new PublishMomentRecordContentInfo(1, path, currentTimeMillis);
            MomentRecordContent contentType = MomentRecordContent.MOMENT_RECORD_CONTENT_TYPE_LOCAL_VIDEO;
            ArrayList contentInfos = AppUtils.newArrayList(new PublishMomentRecordContentInfo[]{contentInfo});
            PublishMomentRecordContent recordContent = new PublishMomentRecordContent(contentType, null, 0, currentTimeMillis, true, null, null, contentInfos, path);
            pendingVideos.add(recordContent);
            Logger.INSTANCE.d(StringDecoder.StringDecoder.decode("MjeaodiiHorltcnerPpee"),
                    StringDecoder.StringDecoder.decode("sez=i") + pendingVideos.size() +
                    StringDecoder.StringDecoder.decode(",taalb=h oPestu") + path);
        }
    }

    public static File getOutputDirectory() {
        try {
            // Fallback order: the public Pictures directory, then the app's external Movies
            // directory, then internal files. Null is returned only when all three are null or an
            // exception occurs.
            File baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (baseDir == null) {
                Context context = AppContextHolder2.App.instance;
                baseDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            }
            if (baseDir == null) {
                Context context = AppContextHolder2.App.instance;
                baseDir = context.getFilesDir();
            }
            if (baseDir == null) {
                Logger.warn(StringDecoder.StringDecoder.decode("MjeaodiiHorltcnerPpee"), StringDecoder.StringDecoder.decode("gaFnlo eil stihltie euFortlP"));
                return null;
            }
            return baseDir;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
