package app.dispatch4;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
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
import java.util.Iterator;

import live.audit.LiveRoomActions;
import app.callbacks.Invokable;
import app.effects.EffectAdapter;
import app.ixbenia.IxbeNiaFragment2;
import app.io.CloseUtils;
import app.viewmodel2.JsBridgeHandler;
import app.kt.Outcome;
import kotlin.Unit;
import app.live.invite.LiveMicPanel;
import app.core4.Logger;
import app.core4.ToastHelper;
import app.logutil.ErrorLogFormatter;
import app.media.AppUtils;
import app.ui3.DialogHelper;
import app.mediarecord.MediaRegistry;
import app.mediasize.MediaDimensions;
import app.chat.message.ContextHolder;
import app.nearby.NearbyFragment;
import app.live.room5.RankTabsFragment;
import app.rank.TooltipCompatHandler2;
import app.result.ResultHandler;
import app.selector.ResultListener;
import StringDecoder.StringDecoder;

/**
 * One adapter for several callback interfaces. The interface method called and, for onRefresh and
 * onResult, `kind` decide what `target` is cast to. The creator must pair kind and target to
 * match, or the cast throws ClassCastException.
 */
public final class CallbackAdapter implements CallbackToFutureAdapter.Resolver, SwipeRefreshLayout.OnRefreshListener, ResultHandler, TabLayoutMediator.TabConfigurationStrategy, ObjectConstructor, NetworkBroadcastReceiver.a {
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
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
    public final void onRefresh() {
        // Kind 1 stops every effect animation and then reloads the games. Any other kind reloads
        // NearbyFragment from its first page.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1: {
                IxbeNiaFragment2 ixbeNiaFragment2 = (IxbeNiaFragment2) obj;
                Iterator it = ((EffectAdapter) ixbeNiaFragment2.getGameAdapter()).effectViews.iterator();
                // The first failing view ends the loop.
                while (it.hasNext()) {
                    try {
                        ((AnimEffectView) it.next()).stopAnimation();
                        continue;
                    } catch (Exception e) {
                        Logger logger = Logger.ErrorLogger;
                        String tag = StringDecoder.decode("xhs-log");
                        ErrorLogFormatter.logError("dic t srrFoo-hrerrquaEcey", new StringBuilder(), e, logger, tag);
                    }
                    break;
                }
                // The games reload even when stopping a view threw.
                ixbeNiaFragment2.loadGames();
                return;
            }
            default: {
                NearbyFragment nearbyFragment = (NearbyFragment) obj;
                // The page index is reset before loading, so the refresh starts again at the first
                // page.
                nearbyFragment.setPage(0);
                nearbyFragment.loadPage(false);
                return;
            }
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // `i` is the tab position, so tabTexts must hold an entry for every position the mediator
        // creates.
        RankTabsFragment rankTabsFragment = (RankTabsFragment) this.target;
        TooltipCompatHandler2 tooltipCompatHandler2 = new TooltipCompatHandler2();
        TabLayout.TabView tabView = tab.view;
        // Each tab gets its own TooltipCompatHandler2 as its long-click listener.
        tabView.setOnLongClickListener(tooltipCompatHandler2);
        tab.setText(rankTabsFragment.tabTexts.get(i));
    }

    @Override
    public final void onNetworkBroadcastCallback(c_2 connectionState) {
        g.h1((g) this.target, connectionState);
    }

    @Override
    public final void onResult(Object obj) {
        // Kind 3 takes an ActivityResult from a file pick. Kind 5 takes a Boolean. Any other kind
        // takes a Uri (or null) from the picture selector.
        int i = this.kind;
        int isVideo = 0;
        Object obj2 = this.target;
        switch (i) {
            case 3: {
                JsBridgeHandler jsBridgeHandler = (JsBridgeHandler) obj2;
                ActivityResult activityResult = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    ArrayList arrayList2 = new ArrayList();
                    // A multi-select result arrives as ClipData and is used in place of getData().
                    // Only a result without ClipData falls back to the single data Uri.
                    ClipData clipData = data != null ? data.getClipData() : null;
                    if (clipData != null) {
                        int itemCount = clipData.getItemCount();
                        for (int i4 = 0; i4 < itemCount; i4++) {
                            arrayList2.add(clipData.getItemAt(i4).getUri());
                        }
                    } else if (data != null) {
                        Uri data2 = data.getData();
                        if (data2 != null) {
                            arrayList2.add(data2);
                        }
                    }
                    Logger.logDebug(StringDecoder.decode("JCsliclegaarBbdk"), StringDecoder.decode("ulp asuiFeiolrd=") + arrayList2.size());
                    // With nothing picked, the pending callback is invoked once and then cleared,
                    // so it cannot fire again.
                    if (arrayList2.isEmpty()) {
                        Invokable function1 = jsBridgeHandler.pendingCallback;
                        if (function1 != null) {
                            function1.invoke(StringDecoder.decode(""));
                        }
                        jsBridgeHandler.pendingCallback = null;
                    } else {
                        // Only the first Uri goes on. Any others are counted in the log above and
                        // then dropped.
                        Uri uri = (Uri) arrayList2.get(0);
                        Logger.logDebug(StringDecoder.decode("JCsliclegaarBbdk"), StringDecoder.decode("ufol Pddrlpua=") + uri);
                        LiveRoomActions actions = jsBridgeHandler.getAppJoint();
                        // Without app joint actions the pick is dropped and pendingCallback stays
                        // set.
                        if (actions != null) {
                            androidx.fragment.app.FragmentActivity fragmentActivity = jsBridgeHandler.getActivity();
                            actions.onFilePicked(fragmentActivity, uri, ContextHolder.fromActivity(fragmentActivity), jsBridgeHandler.uploadStatus);
                        }
                    }
                } else if (activityResult.getResultCode() == 0 || activityResult.getData() == null) {
                    Invokable function12 = jsBridgeHandler.pendingCallback;
                    if (function12 != null) {
                        function12.invoke(StringDecoder.decode(""));
                    }
                    jsBridgeHandler.pendingCallback = null;
                }
                return;
            }
            case 5: {
                LiveMicPanel liveMicPanel = (LiveMicPanel) obj2;
                // true enables the mic. false only shows a toast.
                if (((Boolean) obj).booleanValue()) {
                    liveMicPanel.setMicEnabled(true);
                } else {
                    Context context = liveMicPanel.context;
                    ToastHelper.show(context.getString(R.string.jef));
                }
                return;
            }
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

    @Override
    public final Object construct() {
        // target must be the Constructor this adapter was created with.
        return ConstructorConstructor.Kl((Constructor) this.target);
    }
}
