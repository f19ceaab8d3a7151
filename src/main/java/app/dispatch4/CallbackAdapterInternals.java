package app.dispatch4;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.network.NetworkBroadcastReceiver;
import com.netease.nimlib.network.info.c_2;
import com.netease.nimlib.network.g;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

import app.io.CloseUtils;
import app.kt.Outcome;
import kotlin.Unit;
import app.core4.Logger;
import app.media.AppUtils;
import app.ui3.DialogHelper;
import app.mediarecord.MediaRegistry;
import app.mediasize.MediaDimensions;
import app.selector.ResultListener;
import StringDecoder.StringDecoder;

/**
 * CallbackAdapter's roles and result branch for kinds nothing builds, moved unchanged here.
 * CallbackAdapter is built as kinds 1 (IxbeNiaFragment2's refresh), 3 (JsBridgeHandler's file-pick
 * result), 4 (PayProcessor, as a listener) and 6 (RankTabsFragment's tabs). The CameraX resolver (attachCompleter over
 * a GameRewardBulletChat/CacheManager capture pair; its one builder, StateTask, calls a one-argument constructor that
 * does not exist), gson's internal ObjectConstructor (shrunk ConstructorConstructor.Kl), the NIM SDK's shrunk
 * NetworkBroadcastReceiver.a (g.h1) and onResult's picture-selector default branch (PictureSelector's shrunk
 * p3/aTj/ayZ/aMx and LocalMedia setters; nothing builds the adapter with a PictureSelectorActivity) are here.
 * PayProcessor's kind 4 used to fall into that default branch (a ClassCastException on its target); it now
 * has no onResult branch. This file stays out of the build.
 */
final class CallbackAdapterInternals implements CallbackToFutureAdapter.Resolver, ObjectConstructor, NetworkBroadcastReceiver.a {
    public final int kind;
    public final Object target;

    CallbackAdapterInternals(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        GameRewardBulletChat chat = (GameRewardBulletChat) this.target;
        CacheManager cacheManager = new CacheManager(0, chat, completer);
        chat.executor.execute(cacheManager);
        return "triggerAePrecapture";
    }

    @Override
    public final void onNetworkBroadcastCallback(c_2 connectionState) {
        g.h1((g) this.target, connectionState);
    }

    @Override
    public final Object construct() {
        // target must be the Constructor this adapter was created with.
        return ConstructorConstructor.Kl((Constructor) this.target);
    }

    public final void onResult(Object obj) {
        int i = this.kind;
        int isVideo = 0;
        Object obj2 = this.target;
        switch (i) {
            default: {
                PictureSelectorActivity pictureSelectorActivity = (PictureSelectorActivity) obj2;
                Uri uri = (Uri) obj;
                // A null Uri counts as a cancel: the global listener is told, then ayZ runs.
                if (uri != null) {
                    Logger.ErrorLogger.d(StringDecoder.decode("xhs-log"), uri.toString());
                    // The MIME type is looked up only in choose mode 0. In other modes isVideo
                    // stays 0, so only mode 2 takes the query path.
                    if (pictureSelectorActivity.p3.chooseMode == 0) {
                        ContentResolver contentResolver = pictureSelectorActivity.getContentResolver();
                        String scheme = uri.getScheme();
                        String type;
                        if (scheme != null) {
                            // Only one branch asks the ContentResolver, and it falls back to
                            // getMimeType when that returns null. Every other scheme, and a null
                            // scheme, uses getMimeType directly.
                            switch (scheme.hashCode()) {
                                case 951530617:
                                    if (scheme.equals(StringDecoder.decode("content"))) {
                                        type = contentResolver.getType(uri);
                                        if (type == null) {
                                            type = AppUtils.getMimeType(uri);
                                        }
                                        break;
                                    }
                                    type = AppUtils.getMimeType(uri);
                                    break;
                                case 3143036:
                                    if (scheme.equals(StringDecoder.decode("fiel"))) {
                                        type = AppUtils.getMimeType(uri);
                                        break;
                                    }
                                    type = AppUtils.getMimeType(uri);
                                    break;
                                default:
                                    type = AppUtils.getMimeType(uri);
                                    break;
                            }
                        } else {
                            type = AppUtils.getMimeType(uri);
                        }
                        if (type.startsWith(StringDecoder.decode("vdoi/e"))) {
                            isVideo = 1;
                        }
                    }
                    int chooseMode = pictureSelectorActivity.p3.chooseMode;
                    ArrayList<LocalMedia> arrayList = pictureSelectorActivity.aTj;
                    // All other media is built by DialogHelper and registered. Mode 2, and video
                    // in mode 0, read their metadata through a cursor instead.
                    if (chooseMode != 2 && isVideo == 0) {
                        LocalMedia localMedia = DialogHelper.getLocalMedia(pictureSelectorActivity, uri);
                        if (localMedia != null) {
                            PictureSelectionConfig pictureSelectionConfig = pictureSelectorActivity.p3;
                            MediaDimensions.adjust(pictureSelectorActivity, localMedia, pictureSelectionConfig.isAndroidQChangeWH, pictureSelectionConfig.isAndroidQChangeVideoWH, null);
                            arrayList.add(localMedia);
                            MediaRegistry.register(pictureSelectorActivity, uri.toString(), localMedia.mq());
                        }
                    } else {
                        Object grantResult;
                        try {
                            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, granted to this
                            // app's own package. A failure is only logged, and the query still
                            // runs.
                            pictureSelectorActivity.grantUriPermission(pictureSelectorActivity.getPackageName(), uri, 1);
                            grantResult = Unit.INSTANCE;
                        } catch (Throwable th) {
                            grantResult = new Outcome.Failure(th);
                        }
                        if (Outcome.exceptionOrNull(grantResult) != null) {
                            Logger.ErrorLogger.e(StringDecoder.decode("KlnltiereHop"), StringDecoder.decode("gImeipnVerostiese  nrodooifrr"));
                        }
                        String[] projection = {StringDecoder.decode("_taad"), StringDecoder.decode("meieytmp_"), StringDecoder.decode("duaoirnt"),
                                StringDecoder.decode("_zies"), StringDecoder.decode("wtdhi"), StringDecoder.decode("hihetg")};
                        LocalMedia localMedia = new LocalMedia();
                        boolean loaded = false;
                        try {
                            // Any exception here, including one from query, is logged and leaves
                            // loaded false.
                            Cursor cursor = pictureSelectorActivity.getContentResolver().query(uri, projection, null, null, null);
                            if (cursor != null) {
                                boolean rowRead = false;
                                try {
                                    // Takes the first row that can be read; a failing row is logged and skipped.
                                    while (cursor.moveToNext()) {
                                        try {
                                            String firstText = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode("_taad")));
                                            String secondText = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode("meieytmp_")));
                                            long firstNumber = cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode("duaoirnt")));
                                            long secondNumber = cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode("_zies")));
                                            int width = cursor.getInt(cursor.getColumnIndexOrThrow(StringDecoder.decode("wtdhi")));
                                            int height = cursor.getInt(cursor.getColumnIndexOrThrow(StringDecoder.decode("hihetg")));
                                            localMedia.alr(uri.toString());
                                            localMedia.aqZ(firstText);
                                            localMedia.XV(secondText);
                                            localMedia.Ui(firstNumber);
                                            localMedia.alt(secondNumber);
                                            localMedia.setWidth(width);
                                            localMedia.setHeight(height);
                                            rowRead = true;
                                            break;
                                        } catch (Exception e) {
                                            Logger.ErrorLogger.e(StringDecoder.decode("xhs-log"), e.toString());
                                        }
                                    }
                                } catch (Throwable th) {
                                    // The cursor is closed on both the failure path and the normal
                                    // path. A failure is rethrown after closing.
                                    CloseUtils.closeFinally(cursor, th);
                                    throw th;
                                }
                                CloseUtils.closeFinally(cursor, null);
                                // loaded is true only when every column of one row was read.
                                // Otherwise the media is dropped and aMx is not called.
                                loaded = rowRead;
                            }
                        } catch (Exception e) {
                            Logger.ErrorLogger.e(StringDecoder.decode("xhs-log"), e.toString());
                        }
                        if (loaded) {
                            arrayList.add(localMedia);
                            ArrayList<LocalMedia> selected = new ArrayList<>();
                            selected.add(localMedia);
                            // The new item goes both into aTj and, as a one-element list, to aMx.
                            pictureSelectorActivity.aMx(selected);
                        }
                    }
                } else {
                    ResultListener resultListener = PictureSelectionConfig.listener;
                    if (resultListener != null) {
                        resultListener.onCancel();
                    }
                    pictureSelectorActivity.ayZ();
                }
                return;
            }
        }
    }
}
