/*
 * Drives DownloadManager2's queue through its static fields. stopScanning logs and, when no run is
 * active, clears the paused flag and calls schedule. addAllToQueue appends the list under a lock
 * on DownloadManager2.instance and calls schedule only when nothing is running.
 */
package app.core4;

import android.util.Log;

import java.util.ArrayList;

import app.cache3.DownloadManager2;
import StringDecoder.StringDecoder;

public final class ScanUtils {

    
    public static void stopScanning() {
        DownloadManager2 instance = DownloadManager2.instance;
        ErrorLogger.INSTANCE.d(DownloadManager2.TAG, StringDecoder.decode("snttaodrwoalD"));
        if (!DownloadManager2.INSTANCE.getRunning()) {
            DownloadManager2.paused = false;
            DownloadManager2.schedule();
        }
    }

    
    public static void addAllToQueue(ArrayList list) {
        synchronized (DownloadManager2.instance) {
            // Logs the running and paused state and the list before adding.
            Log.d(DownloadManager2.TAG, StringDecoder.decode("aeoteu Sacn:Sdeollit alcwdrda dts=or") +
                          "false" + StringDecoder.decode(" osinD=giwdaonl") +
                          DownloadManager2.INSTANCE.getRunning() + StringDecoder.decode(" D=oslsPdaiunwaoe") +
                          DownloadManager2.paused + StringDecoder.decode(" itl=s") + list);
            DownloadManager2.queue.addAll(list);
            if (!DownloadManager2.INSTANCE.getRunning()) {
                DownloadManager2.schedule(); 
            }
        }
    }

}
