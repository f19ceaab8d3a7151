package org.acra.collector;

import StringDecoder.StringDecoder;

import configuration.AfterCallActionData;

import app.dispatch2.AppUtils;

import app.lifecycle4.ActivityTracker;

import app.lifecycle4.CollectorContext;

import stack.WeakReferenceStack;

import storage.ReportDirectories;

import app.anr.AnrConfig;

import collector.CollectorCallback;
import collector.BaseReportFieldCollector;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EmptyStackException;

import org.acra.ReportField;
import org.acra.collector.Collector.Order;

/**
 * Saves a JPEG of the topmost live activity's window into the report directory.
 */
public class ScreenShotCollector extends BaseReportFieldCollector {


    public ScreenShotCollector() {
        super(ReportField.SCREEN_SHOT);
    }

    private void takeScreenshot(File imageFile, ActivityTracker tracker) {
        try {
            if (tracker == null) { return; }
            WeakReferenceStack activities = tracker.activities;
            Activity activity = null;
            if (!activities.isEmpty()) {
                // topmost activity whose reference is still alive
                ArrayList items = activities.items;
                // Cleared references are skipped; if all were cleared, EmptyStackException is
                // thrown and logged by the catch below.
                for (int index = items.size() - 1; index >= 0 && activity == null; index--) {
                    activity = (Activity) ((WeakReference) items.get(index)).get();
                }
                if (activity == null) {
                    throw new EmptyStackException();
                }
            }
            if (activity == null) { return; }
            Window window = activity.getWindow();
            if (window == null) { return; }
            View rootView = window.getDecorView();
            // A view that is not laid out has zero size, and createBitmap rejects zero dimensions.
            if (rootView.getWidth() <= 0 || rootView.getHeight() <= 0) { return; }

            // RGB_565 uses 2 bytes per pixel: 1080 x 2340 takes 5,054,400 bytes, half of
            // ARGB_8888.
            Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);


            rootView.draw(canvas);

            FileOutputStream outputStream = new FileOutputStream(imageFile);
            Throwable compressException = null;

            try {
                // Quality 5 on the 0 to 100 scale keeps the file very small.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 5, outputStream);
            } catch(Throwable t) {
                compressException = t;
                throw t;
            } finally {
                AppUtils.closeQuietly(outputStream, compressException);
            }

            // Frees pixel memory once the image is written.
            bitmap.recycle();
        } catch (Exception e) {
            String tag = AnrConfig.INSTANCE.getTag();
            String message = StringDecoder.decode("Focsotarireto l nfe eearp dcuhstec");
            Log.e(tag, message, e);
        }

    }


    @Override
    public void collect(@NonNull ReportField reportField, @NonNull Context context, @NonNull AfterCallActionData config, @NonNull CollectorContext collectContext, @NonNull CollectorCallback callback) {
        File dir;
        // Same directory rules as the screen recorder: mode 2 uses the configured dir as is, modes
        // 1 and 3 add a REPORT_ID subdirectory.
        switch (collectContext.mode) {
            case 1:
                dir = (new ReportDirectories(context)).getFilesDir();
                break;
            case 2:
                dir = config.getReportDir();
                if (dir == null) {
                    return;
                }
                break;
            case 3:
                dir = (new ReportDirectories(context)).getCacheDir();
                break;
            default:
                return;
        }

        File reportDir = dir;
        if (collectContext.mode != 2) {
            Object reportId = callback.report.opt(ReportField.REPORT_ID.toString());
            String dirName = reportId instanceof String ? (String)reportId : null;
            if (dirName == null) {
                return;
            }

            reportDir = new File(reportDir, dirName);
        }

            if (!reportDir.exists()) {
                reportDir.mkdirs();
            }

            File imageFile = new File(reportDir, StringDecoder.decode("soeptsnhjrc.eg"));
            // The tracker may be null; takeScreenshot then writes nothing.
            this.takeScreenshot(imageFile, collectContext.activityTracker);

    }

    @Override
    public boolean enabled(@NonNull AfterCallActionData configuration) {
        return true;
    }

    @Override
    @NonNull
    public Order getOrder() {
        return Order.EARLY;
    }

    @Override
    public boolean getRunInMainThread() {
        // Views must be drawn on the main thread, so this collector runs there.
        return true;
    }
}
