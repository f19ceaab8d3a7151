/*
 * Runs one of three startup jobs, chosen by the kind fixed at construction. Kind 0 asks the media
 * scanner to index the local video recorder's output directory. Kind 1 collects the names of the
 * presenters a provider loads and registers each with ErrorHub as enabled. Any other kind
 * refreshes the ML predictor's model kept in shared preferences, then loads and trains it.
 * ClassErrorRegistry is shared by the last two jobs: a class recorded there is skipped, and new
 * Throwables are recorded there rather than thrown.
 */
package live.audit;

import toggles.ChatPanelMode;
import toggles.ErrorHub;

import errorguard.ClassErrorRegistry;

import features.AnchorChangeAvatarNotifyType;
import features.BaseLiveRoomPresenter;

import ml.MlPredictor;

import app.text.StringUtils;

import StringDecoder.StringDecoder;

import logging.LogHelper;

import android.content.SharedPreferences;
import android.media.MediaScannerConnection;

import app.context5.App;
import app.core4.LocalVideoRecorder;
import app.core4.Logger;
import app.core4.MediaScanListener;

import com.prirerex.lite.vibe.app.lib_commons.services.live.MediaProjectionService;
import com.facebook.FacebookSdk;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public final class StartupTask implements Runnable {
    /**
     * Job selector: 0 and 1 have their own cases, and every other value runs the model job.
     */
    public final int kind;

    public StartupTask(int i) {
        this.kind = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                String str = MediaProjectionService.TAG;
                try {
                    // A null or blank directory path skips the scan. Exceptions are logged through
                    // the error logger and do not escape run.
                    File outputDirectory = LocalVideoRecorder.getOutputDirectory();
                    String absolutePath = outputDirectory != null ? outputDirectory.getAbsolutePath() : null;
                    if (absolutePath != null && !StringUtils.isBlank(absolutePath)) {
                        MediaScannerConnection.scanFile(App.instance, new String[]{absolutePath}, null, new MediaScanListener());
                        return;
                    }
                    return;
                } catch (Exception e) {
                    Logger logger = Logger.ErrorLogger;
                    String tag = StringDecoder.decode("MjeaodiiHorltcnerPpee");
                    LogHelper.logError("ulreetra=yladGrroep ", new StringBuilder(), e, logger, tag);
                    return;
                }
            case 1:
                // Names pass through a HashSet, so a name shared by several presenters is
                // registered once.
                HashSet<String> hashSet = new HashSet<>();
                String str2 = AnchorChangeAvatarNotifyType.key;
                Set<BaseLiveRoomPresenter> presenters = new HashSet<>();
                // A class already recorded as failed is not loaded again. A load that throws is
                // recorded and leaves the set empty, so both loops do nothing.
                if (!ClassErrorRegistry.registered.contains(AnchorChangeAvatarNotifyType.class)) {
                    try {
                        presenters = AnchorChangeAvatarNotifyType.provider.load();
                    } catch (Throwable th) {
                        ClassErrorRegistry.record(AnchorChangeAvatarNotifyType.class, th);
                    }
                }
                for (BaseLiveRoomPresenter presenter : presenters) {
                    hashSet.add(presenter.getName());
                }
                for (String name : hashSet) {
                    ErrorHub.register(name, true);
                }
                return;
            default:
                MlPredictor mlPredictor = MlPredictor.instance;
                Set<Object> registered = ClassErrorRegistry.registered;
                if (!registered.contains(MlPredictor.class)) {
                    try {
                        SharedPreferences sharedPreferences = FacebookSdk.getApplicationContext().getSharedPreferences(StringDecoder.decode("cbeDEon_fnE.tSe.maolcLioROa.OMkTr"), 0);
                        String string = sharedPreferences.getString(StringDecoder.decode("mdlose"), null);
                        JSONObject jSONObject = string == null || string.length() == 0 ? new JSONObject() : new JSONObject(string);
                        // Time the model was last saved; 0 when none was saved, which forces a
                        // rebuild.
                        long j = sharedPreferences.getLong(StringDecoder.decode("mqmdsaesrteoit_lutpm_ee"), 0L);
                        boolean isEnabled = ChatPanelMode.isEnabled(ChatPanelMode.Kind.ModelRequest);
                        MlPredictor mlPredictor2 = MlPredictor.instance;
                        // a stored model younger than three days is reused
                        boolean fresh = false;
                        // Reuse needs the ModelRequest toggle on, a non-empty stored model and a
                        // saved time. For example, a model saved 50 hours ago gives 180000000 ms,
                        // under 259200000, so it is reused; at 80 hours (288000000 ms) it is
                        // rebuilt.
                        if (isEnabled && jSONObject.length() != 0 && !registered.contains(mlPredictor2) && j != 0L) {
                            try {
                                fresh = System.currentTimeMillis() - j < 259200000L;
                            } catch (Throwable th) {
                                ClassErrorRegistry.record(mlPredictor2, th);
                            }
                        }
                        // A rebuilt model is saved together with the current time. If buildModel
                        // returns null, nothing is saved, loaded or trained.
                        if (!fresh) {
                            JSONObject buildModel = mlPredictor2.buildModel();
                            if (buildModel == null) {
                                return;
                            }
                            sharedPreferences.edit().putString(StringDecoder.decode("mdlose"), buildModel.toString()).putLong(StringDecoder.decode("mqmdsaesrteoit_lutpm_ee"), System.currentTimeMillis()).apply();
                            jSONObject = buildModel;
                        }
                        // Both paths reach here with jSONObject holding the model to use: the
                        // stored one when fresh, otherwise the one just saved.
                        mlPredictor2.loadModel(jSONObject);
                        mlPredictor2.train();
                        return;
                    } catch (Exception e2) {
                        // failures while refreshing the model are ignored
                    } catch (Throwable th) {
                        // Throwables that are not Exceptions mark MlPredictor as failed, so later
                        // runs of this job skip it entirely.
                        ClassErrorRegistry.record(MlPredictor.class, th);
                    }
                }
                return;
        }
    }
}
