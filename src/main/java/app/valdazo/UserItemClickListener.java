/*
 * Handles taps on items of the user list in ValdaZoFragment and picks the action from the id of
 * the tapped child view. A tap on R.id.d9z shows the fragment's clickLayout when
 * AppPrefs.isAdsEnabled is true; otherwise it logs an event and opens the user's task screen
 * unless the cached profile is deleted. A tap on R.id.ofi logs a greeting event and then, by the
 * user's greeting status and the current user's state, either launches a greeting job with a
 * dialog, opens the live room, or starts GreetingSender. Long clicks are never consumed.
 */
package app.valdazo;

import coroutines.CoroutineLauncher;
import StringDecoder.StringDecoder;

import app.dispatch2.AppUtils;
import app.dispatch2.ImageCaptureUtils;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleKt;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.dialog.GreetingDialog;
import com.prirerex.lite.vibe.app.lib_commons.model.RecoCover;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;
import com.netease.nim.uikit.common.adapter.OnItemClickListener;

import app.analytics4.EventBuilder;
import app.anchor.LiveRoomLauncher;
import app.calltask.ListType;
import app.serialize.AppHelper;
import app.user3.UserRepository2;
import app.prefs3.AppPrefs;
import app.user3.UserManager;
import entry.ChatEntry;
import kotlin.Lazy;
import log.api.Analytics.EventDispatcher;
import app.dialog.internal.ViewUtils;

import app.core4.Logger;
import app.core4.ToastHelper;

public final class UserItemClickListener implements OnItemClickListener {
    public final ValdaZoFragment fragment;

    public UserItemClickListener(ValdaZoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view, int position, Object item) {
        // The item is cast before any null check; a null item can only reach the ads branch of
        // d9z, and every other path requires info to be non-null.
        UserInfo info = (UserInfo) item;
        // A null view means no action at all, since the tapped id cannot be read.
        if (view != null) {
            int id = view.getId();
            String nullUrl = null;
            ValdaZoFragment fragment = this.fragment;
            // Any id other than d9z or ofi does nothing.
            if (id != R.id.d9z) {
                if (id == R.id.ofi) {
                    int defaultPosition = ValdaZoFragment.DEFAULT_POSITION;
                    fragment.getClass();
                    if (info != null) {
                        EventBuilder builder = new EventBuilder(StringDecoder.decode("mlalt_hawc"));
                        builder.putParam(StringDecoder.decode("tiudrtea_g"), info.getUid());
                        // The key for the greeting status comes from
                        // ImageCaptureUtils.putAndGetLocalized, which also receives the builder.
                        builder.putParam(ImageCaptureUtils.putAndGetLocalized("3", builder, StringDecoder.decode("tyep"), "g_eanesuritsttg"), String.valueOf(info.getGreetingStatus()));
                        // Dispatched before any branching, so every tap on ofi with a non-null
                        // item is logged, whichever action follows.
                        EventDispatcher.dispatch(builder, false, 3);
                        // When AppUtils.isCurrentUserInterviewee is true, the status checks are
                        // skipped and the live room opens from the activity, without the empty-uid
                        // check used elsewhere.
                        if (!AppUtils.isCurrentUserInterviewee()) {
                            Logger logger = Logger.INSTANCE;
                            Logger.printSafe(StringDecoder.decode("MghanetcartmF"), StringDecoder.decode("caak i,cth:tcIssc utl") + info.getGreetingStatus());
                            // Status 0 starts GreetingSender2 and shows the greeting dialog, 1
                            // opens the live room, and 2 launches GreetingSender; any other value
                            // is decided by the call settings below.
                            int greetingStatus = info.getGreetingStatus();
                            if (greetingStatus != 0) {
                                if (greetingStatus != 1) {
                                    if (greetingStatus != 2) {
                                        UserManager.instance.getClass();
                                        // For other statuses, if private calls are disabled and
                                        // the current user is absent or not a repurchase user, it
                                        // acts like status 0 and returns; otherwise it falls
                                        // through to open the live room.
                                        if (!UserManager.isPrivateCallEnabled()) {
                                            UserInfo currentUser = UserManager.getCurrentUser();
                                            if (currentUser == null || !currentUser.isRepurchase()) {
                                                CoroutineLauncher.launch(LifecycleKt.getCoroutineScope(fragment.getLifecycle()), null, null, new GreetingSender2(info, fragment, info, null), 3);
                                                androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                                                if (activity != null) {
                                                    GreetingDialog.Companion companion = GreetingDialog.Companion;
                                                    String uid = info.getUid();
                                                    companion.getClass();
                                                    // The dialog is shown only while the fragment still
                                                    // has an activity; the greeting job is launched
                                                    // either way.
                                                    GreetingDialog.Companion.show(activity, uid);
                                                }
                                                // Returning here keeps this path from also opening
                                                // the live room below.
                                                return;
                                            }
                                        }
                                        String uid = info.getUid();
                                        // A null or empty uid skips the live room, which also
                                        // needs a non-null context.
                                        if (uid != null && uid.length() != 0) {
                                            Context context = fragment.getContext();
                                            if (context != null) {
                                                LiveRoomLauncher.launchRoom(context, uid, ChatEntry.ValdaZo, fragment.matchType, null, null, 48);
                                            }
                                        }
                                    } else {
                                        String uid = info.getUid();
                                        // The uid is passed to GreetingSender even when null or
                                        // empty, unlike the live-room paths.
                                        CoroutineLauncher.launch(LifecycleKt.getCoroutineScope(fragment.getLifecycle()), null, null, new GreetingSender(fragment, uid, null), 3);
                                    }
                                } else {
                                    String uid = info.getUid();
                                    if (uid != null && uid.length() != 0) {
                                        Context context = fragment.getContext();
                                        if (context != null) {
                                            LiveRoomLauncher.launchRoom(context, uid, ChatEntry.ValdaZo, fragment.matchType, null, null, 48);
                                        }
                                    }
                                }
                            } else {
                                CoroutineLauncher.launch(LifecycleKt.getCoroutineScope(fragment.getLifecycle()), null, null, new GreetingSender2(info, fragment, info, null), 3);
                                androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                                if (activity != null) {
                                    GreetingDialog.Companion companion = GreetingDialog.Companion;
                                    String uid = info.getUid();
                                    companion.getClass();
                                    GreetingDialog.Companion.show(activity, uid);
                                }
                            }
                        } else {
                            androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                            if (activity != null) {
                                // Uses the activity rather than the context and passes the uid
                                // unchecked.
                                LiveRoomLauncher.launchRoom(activity, info.getUid(), ChatEntry.ValdaZo, fragment.matchType, null, null, 48);
                            }
                        }
                    }
                }
            } else {
                Lazy prefsLazy = AppPrefs.prefsLazy;
                // With ads enabled, clickLayout is shown instead of logging or navigating, and
                // info is not read.
                if (AppPrefs.isAdsEnabled()) {
                    ViewUtils.show(fragment.clickLayout);
                } else if (info != null) {
                    int defaultPosition = ValdaZoFragment.DEFAULT_POSITION;
                    fragment.getClass();
                    EventBuilder builder = new EventBuilder(StringDecoder.decode("mlalt_hawc"));
                    builder.putParam(StringDecoder.decode("tiudrtea_g"), info.getUid());
                    builder.putParam(ImageCaptureUtils.putAndGetLocalized("5", builder, StringDecoder.decode("tyep"), "pic_url"), info.getSelnoRelPicUrl());
                    // Logged before the context and deleted-user checks, so the event is sent even
                    // if no screen opens.
                    EventDispatcher.dispatch(builder, false, 3);
                    Context context = fragment.getContext();
                    if (context != null) {
                        UserRepository2 repository = UserRepository2.instance;
                        String uid = info.getUid();
                        // A null uid is replaced by the decoded default string, so the cache
                        // lookup never receives null.
                        String safeUid = uid == null ? StringDecoder.decode("") : uid;
                        repository.getClass();
                        UserProperties properties = UserRepository2.getCachedUser(safeUid);
                        // A cached profile marked deleted shows the q7q message instead of opening
                        // the task.
                        if (properties != null && properties.isDeleted()) {
                            Lazy toastLazy = ToastHelper.lazyInstance;
                            ToastHelper.showMessage(context.getString(R.string.q7q));
                        } else {
                            ListType listType = ListType.ValdaZo;
                            String userId = info.getUid();
                            RecoCover recoCover = info.getRecoCover();
                            // Both cover URLs are null when the user has no RecoCover; the getUrl
                            // and getUrlLow values come from the same cover.
                            String coverUrl = recoCover != null ? recoCover.getUrl() : null;
                            RecoCover lowResCover = info.getRecoCover();
                            AppHelper.launchTask(context, userId, listType, coverUrl, lowResCover != null ? lowResCover.getUrlLow() : nullUrl, null, 32);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final boolean onLongClick(View view, int position, Object item) {
        UserInfo info = (UserInfo) item;
        return false;
    }
}
