package app.compat;

import features.AppExecutor;
import features.ChatPanelMode;
import features.RoomOverlayHost;
import StringDecoder.StringDecoder;
import errorguard.ClassErrorRegistry;
import android.os.Bundle;
import app.player.Rect2;
import evaluation.EvaluationCallInfo;
import android.util.Log;
import android.view.translation.ViewTranslationCallback;
import translation.TranslationCallbacks;
import crash.CrashHandler;
import app.audio4.AuditScene;
import crashreport.CacheManager;
import crashreport.CrashFlags;
import crashreport.CrashReport;
import com.prirerex.lib.optimization.crashpad.core.handle.CrashUploadCallback;
import threadcheck.ThreadChecker;
import com.facebook.GraphRequest;
import com.facebook.fI;
import com.facebook.sA;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.netease.nimlib.biz.c.k.e;
import com.netease.nimlib.util.f;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AppBootstrap's library callbacks that nothing in the app calls and that cannot compile against
 * the libraries' public API (copies of the Facebook, ExoPlayer, Gson and IM SDK internals): moved
 * here unchanged, out of the build.
 */
public final class AppBootstrapInternals implements EvaluationCallInfo, ChatPanelMode.Listener, ListenerSet.Event, Bundleable.Creator, ObjectConstructor, f.a {

    public static ViewTranslationCallback getDefaultTranslationCallback() {
        return TranslationCallbacks.DEFAULT;
    }

    @Override
    public Object construct() {
        return ConstructorConstructor.I7();
    }

    @Override
    public void onToggle(boolean z) {
        // Only a true toggle does anything; false is ignored.
        if (z) {
            // The lock on CrashHandler.INSTANCE keeps two concurrent toggles from both installing
            // a handler.
            synchronized (CrashHandler.INSTANCE) {
                com.facebook.FacebookSdk sdkInstance = com.facebook.FacebookSdk.INSTANCE;
                if (sA.fE()) {
                    CrashHandler.Reporter.install();
                }
                // The handler is installed once. A later toggle only logs a warning and keeps the
                // existing handler.
                if (CrashHandler.installed != null) {
                    Log.w("DLR.e2", StringDecoder.decode("Aelaadb yneerld!"));
                } else {
                    Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                    // The previous default handler is passed to the new CrashHandler. The new
                    // handler is stored in installed before it becomes the default.
                    Thread.setDefaultUncaughtExceptionHandler(CrashHandler.installed = new CrashHandler(previousHandler));
                }
            }
            if (ChatPanelMode.isEnabled(ChatPanelMode.Feature.CrashShield)) {
                CrashFlags.enabled = true;
                if (sA.fE() && !AppExecutor.isRestricted()) {
                    // Upload the stored crash reports as one batch of graph requests.
                    File crashDir = CacheManager.getCrashDir();
                    File[] files;
                    // A missing directory and a failed listing both count as no files, so nothing
                    // is uploaded.
                    if (crashDir == null) {
                        files = new File[0];
                    } else {
                        files = crashDir.listFiles(new AuditScene());
                        if (files == null) {
                            files = new File[0];
                        }
                    }
                    ArrayList<GraphRequest> arrayList = new ArrayList<>();
                    for (File reportFile : files) {
                        CrashReport report = CrashReport.Loader.createFromFile(reportFile);
                        // Invalid reports are skipped. A report whose JSON cannot be built is also
                        // skipped, without stopping the rest.
                        if (report.isValid()) {
                            JSONObject jSONObject = new JSONObject();
                            try {
                                jSONObject.put(StringDecoder.decode("ci_sahhdlsre"), report.toString());
                                String requestTag = GraphRequest.TAG;
                                arrayList.add(GraphRequest.newPostRequest(null,
                                        String.format(StringDecoder.decode("%uitmtsrn/sens"),
                                        Arrays.copyOf(new Object[]{com.facebook.FacebookSdk.getApplicationId()}, 1)), jSONObject,
                                        new CrashUploadCallback(report, 1)));
                            } catch (JSONException ignored) {
                            }
                        }
                    }
                    // The batch is sent only when at least one report was added.
                    if (!arrayList.isEmpty()) {
                        com.facebook.lg batch = new com.facebook.lg(arrayList);
                        String requestTag = GraphRequest.p3;
                        RoomOverlayHost.attach(StringDecoder.decode("reutsqse"), batch);
                        new fI(batch).executeOnExecutor(com.facebook.FacebookSdk.getExecutor(), new Void[0]);
                    }
                }
                // Set whenever CrashShield is enabled, even if the upload was skipped or nothing
                // was sent.
                ClassErrorRegistry.uploaded = true;
            }
            if (ChatPanelMode.isEnabled(ChatPanelMode.Feature.ThreadCheck)) {
                int count = ThreadChecker.count;
            }
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return Tracks.h1(bundle);
    }

    /**
     * The listener must be a Player.Listener, or the cast throws.
     */
    @Override
    public void invoke(Object listener) {
        ((Player.Listener) listener).onSeekProcessed();
    }

    @Override
    public Object transform(Object msg) {
        return e.cv((IMMessage) msg);
    }

    @Override
    public boolean evaluate(Rect2 first, Rect2 second) {
        // True when second contains the bounds of first. Swapping the arguments changes the
        // result.
        return second.contains(first.getBounds());
    }
}
