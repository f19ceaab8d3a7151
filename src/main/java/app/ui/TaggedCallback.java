/*
 * Adapts a pair of captured objects to one of five callback interfaces: Gson object construction,
 * ExoPlayer listener events, AndroidX callback-to-future resolvers, content grid clicks and an
 * onObtainedSupportive callback. The fields first and second carry the captured values, and each
 * interface method casts them to the types it needs. Only invoke and attachCompleter branch on
 * kind. An instance built with objects that do not match the method later called fails with a
 * ClassCastException at call time.
 */
package app.ui;

import app.adapter.ContentAdapterBase;
import app.analytics4.EventBuilder;
import app.call.preview.MediaPreviewActivity;
import app.call.preview.UserProfileActivity;
import app.dispatch2.AppUtils;
import app.dispatch2.ImageCaptureUtils;
import app.dispatch3.ErrorLog;
import app.futures.JobCompletionHandler;
import app.core4.Logger;
import app.runtime.CompletionJob;
import StringDecoder.StringDecoder;
import log.api.Analytics;
import image.glide.GlideOptionsFactory;

import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.prirerex.lite.vibe.app.lib_commons.model.ContentAttach;
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData;
import com.prirerex.lite.vibe.app.lib_commons.model.PreviewMediaData;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.gson.InstanceCreator;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.netease.nimlib.push.net.lbs.a;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

// Shared callback for several listener types; "kind" selects the behaviour.
public final class TaggedCallback implements ContentAdapterBase.BannerClickListener, CallbackToFutureAdapter.Resolver, ListenerSet.Event, ObjectConstructor, a.a_2 {
    /**
     * Read only by invoke and attachCompleter; construct, onItemClick and onObtainedSupportive
     * ignore it.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public TaggedCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        // Passes the captured InstanceCreator and Type to ConstructorConstructor unchanged; kind
        // plays no part.
        return ConstructorConstructor.GK((InstanceCreator) this.first, (Type) this.second);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Kind 3 treats second as MediaMetadata, kind 4 as VideoSize, and every other kind as
        // DecoderCounters. first is always the event time, and obj is the listener being notified.
        switch (this.kind) {
            case 3:
                DefaultAnalyticsCollector.axL((AnalyticsListener.EventTime) this.first, (MediaMetadata) this.second, (AnalyticsListener) obj);
                return;
            case 4:
                DefaultAnalyticsCollector.p1((AnalyticsListener.EventTime) this.first, (VideoSize) this.second, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.aR5((AnalyticsListener.EventTime) this.first, (DecoderCounters) this.second, (AnalyticsListener) obj);
                return;
        }
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The object returned here is what CallbackToFutureAdapter uses as the future's debug tag.
        switch (this.kind) {
            case 1:
                AtomicReference atomicReference = (AtomicReference) this.first;
                String str = (String) this.second;
                // Hands the completer out through the AtomicReference so that code holding the
                // reference can complete the future later; a second of "cam" yields the tag
                // "cam-Surface".
                atomicReference.set(completer);
                return str + "-Surface";
            default:
                CompletionJob job = (CompletionJob) this.first;
                // Completion of the job is bridged to the completer through JobCompletionHandler,
                // and second is returned as the tag.
                job.invokeOnCompletion(new JobCompletionHandler(completer, job));
                return this.second;
        }
    }

    @Override // app.adapter.ContentAdapterBase.BannerClickListener
    public final void onItemClick(ContentAdapterBase contentAdapterBase, View view, int i) {
        // first supplies the adapter items, target uid and user info, while second is used only as
        // the context the preview screen is launched from.
        UserProfileActivity userProfileActivity = (UserProfileActivity) this.first;
        UserProfileActivity userProfileActivity2 = (UserProfileActivity) this.second;
        UserProfileActivity.Companion companion = UserProfileActivity.COMPANION_INSTANCE;
        ArrayList<PreviewMediaData> arrayList = new ArrayList<>();
        // Items are converted to preview data in order, and the first conversion failure is logged
        // and ends the loop. With five items where the fourth fails, the list holds only the first
        // three.
        for (ContentData contentData : (java.util.List<ContentData>) (java.util.List<?>) userProfileActivity.getContentAdapter().getItems()) {
            try {
                arrayList.add(contentData.toPreviewMediaData());
            } catch (Exception e2) {
                ErrorLog.logError("dic t srrFoo-hrerrquaEcey", new StringBuilder(), e2, Logger.INSTANCE, StringDecoder.decode("xhs-log"));
                break;
            }
        }
        String mediaType;
        // Media type comes from the converted list only when i falls inside it; in the example
        // above, a click on position 4 gets the decoded fallback.
        if (i < arrayList.size() && arrayList.size() > 0) {
            mediaType = arrayList.get(i).getMediaType();
        } else {
            mediaType = StringDecoder.decode("");
        }
        // The raw item is read by index straight from the adapter for the analytics event, whether
        // or not its conversion succeeded.
        ContentData contentData2 = (ContentData) userProfileActivity.getContentAdapter().getItems().get(i);
        if (contentData2 != null) {
            EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("u_rruwlebepo_ivsr_mpea"));
            String targetKey = StringDecoder.decode("tiudrtea_g");
            String str = userProfileActivity.targetUid;
            String typeKey = "apyeb_mltu";
            GlideOptionsFactory.reportPair(eventBuilder, targetKey, str, typeKey, mediaType);
            String itemKey = ImageCaptureUtils.putAndGetLocalized("profile", eventBuilder, StringDecoder.decode("frmo"), "item_id");
            ArrayList<ContentAttach> attachment = contentData2.getAttachment();
            ContentAttach contentAttach;
            String resourceId;
            // The resource id comes from the first attachment; a null list, a null first element
            // or a null id all fall back to the decoded constant.
            if (attachment == null || (contentAttach = attachment.get(0)) == null
                    || (resourceId = contentAttach.getResourceId()) == null) {
                resourceId = StringDecoder.decode("");
            }
            eventBuilder.putParam(itemKey, resourceId);
            Analytics.EventDispatcher.dispatch(eventBuilder, false, 3);
        }
        int defaultMode = MediaPreviewActivity.DEFAULT_MODE;
        Integer position = Integer.valueOf(i);
        String targetUid = userProfileActivity.targetUid;
        UserProperties userProperties = userProfileActivity.userInfo;
        // Stays null rather than false when no user info is loaded, and is handed to the preview
        // launcher as is.
        Boolean canExperienceCall = userProperties != null ? Boolean.valueOf(userProperties.getCanExperienceCall()) : null;
        UserInfo userInfo;
        boolean hasRelation;
        // Relation is true only when the AppUtils switch is on and the loaded user info reports a
        // relation.
        if (AppUtils.isEnabled() && (userInfo = userProfileActivity.userInfo) != null && userInfo.hasRelation()) {
            hasRelation = true;
        } else {
            hasRelation = false;
        }
        // Opens the preview at the clicked position over the converted list, which can be shorter
        // than the adapter's items when a conversion failed.
        MediaPreviewActivity.PreviewLauncher.start(userProfileActivity2, position, arrayList, false, targetUid, canExperienceCall, hasRelation, StringDecoder.decode("ffpmo_oelrri"));
    }

    @Override // com.netease.nimlib.push.net.lbs.a.a_2
    public final void onObtainedSupportive(Boolean bool) {
        // The captured Boolean array and Semaphore are passed, together with the received value,
        // to a static helper.
        a.h1((Boolean[]) this.first, (Semaphore) this.second, bool);
    }
}
