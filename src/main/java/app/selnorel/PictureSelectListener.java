/*
 * Handles media picker callbacks for a video upload presenter, and onResult checks only the first
 * picked item. A clip outside the allowed duration is rejected with a toast, while an accepted
 * clip is stored on the presenter and opened in MediaPreviewActivity; both outcomes send an upload
 * event naming the result. An empty list or a rejection calls notifyResult(true). Cancelling
 * resets the presenter, drops its media and calls notifyResult(false).
 */
package app.selnorel;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.PreviewMediaData;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import app.analytics4.EventBuilder;
import StringDecoder.StringDecoder;
import app.upload4.UploadViewModel;
import app.text.LogChain;
import app.analytics4.EventChain;
import picker.ResultListener;
import app.call.preview.MediaPreviewActivity;
import log.api.Analytics;
import app.ui12.KvStore;
import app.core4.Logger;
import app.core4.ToastHelper;
import app.util7.UiHelper;

public final class PictureSelectListener implements ResultListener {
    public final VideoUploadPresenter presenter;

    public PictureSelectListener(VideoUploadPresenter videoUploadPresenter) {
        this.presenter = videoUploadPresenter;
    }

    @Override
    public final void onSelectStart() {
        Logger.INSTANCE.d(StringDecoder.decode("dUnqlodoVCirprldateoelo-"), StringDecoder.decode("olenreypaGOln"));
    }

    @Override
    public final void onResult(List list) {
        VideoUploadPresenter presenter = this.presenter;
        // No item was picked: the presenter is notified and no analytics event is sent.
        if (list.isEmpty()) {
            Logger.log(StringDecoder.decode("dUnqlodoVCirprldateoelo-"), StringDecoder.decode("ce etyutlmsrrpma i aes"));
            presenter.notifyResult(true);
            return;
        }
        LocalMedia localMedia = (LocalMedia) list.get(0);
        // A null first item ends handling here, without notifying the presenter or sending an
        // event.
        if (localMedia == null) {
            return;
        }
        // A side under 200 pixels, for example 1280 by 180, only records a flag in KvStore; the
        // item still goes on to the duration check.
        if (localMedia.getWidth() < 200 || localMedia.getHeight() < 200) {
            String strWF = StringDecoder.decode("soy_ahqguttevihedili__");
            Boolean boolTrue = Boolean.TRUE;
            KvStore.putValue(boolTrue, strWF);
        }
        long duration = localMedia.getDuration();
        String tag = StringDecoder.decode("dUnqlodoVCirprldateoelo-");
        LogChain.appendAndLog(new StringBuilder().append(StringDecoder.decode("vtp,a=edhoi")).append(localMedia)
                .append(StringDecoder.decode("\uff0cIDM=_DOS_ONCIVEEN")), presenter.getMinSeconds(), tag);
        int minDuration = presenter.getMinSeconds();
        String result;
        // Durations are configured in seconds, the media reports milliseconds.
        if (duration >= minDuration * 1000 && duration <= presenter.getMaxSeconds() * 1000) {
            presenter.media = localMedia;
            String strResolvePath = UploadViewModel.PathResolver.resolvePath(localMedia);
            long size = localMedia.getSize();
            long unit = 1024;
            // Whole mebibytes for the log, truncated: 3,500,000 bytes gives 3.
            long sizeMb = size / unit / unit;
            String logTag = StringDecoder.decode("dUnqlodoVCirprldateoelo-");
            StringBuilder builder = new StringBuilder();
            LogChain.append("vrdide=ni taoou", builder, duration, ",ies=z");
            Logger.log(logTag, builder.append(sizeMb).append('M').toString());
            ArrayList arrayList = new ArrayList<>();
            // A single preview entry built from the resolved path, which may be null if resolution
            // failed.
            arrayList.add(new PreviewMediaData(StringDecoder.decode(""), StringDecoder.decode("vedoi"), strResolvePath, StringDecoder.decode(""), null, 0, 0, 112, null));
            androidx.fragment.app.FragmentActivity fragment = presenter.activity;
            // The preview opens from the presenter's activity, and the presenter is not notified
            // on this path.
            MediaPreviewActivity.PreviewLauncher.start(fragment == null ? null : fragment, 0, arrayList, true, null, null, false, null);
            result = StringDecoder.decode("cspcetssarcuue_");
        } else {
            // The toast text is formatted from the minimum and maximum seconds, and the same text
            // becomes the event's result value.
            result = UiHelper.getFormattedString(R.string.jig, minDuration, presenter.getMaxSeconds());
            ToastHelper.show(result);
            presenter.notifyResult(true);
        }
        EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("uidolavoe_pd"));
        EventChain.addPair("cvuaedot_epir", eventBuilder, StringDecoder.decode("tyep"), "mgs", result);
        Analytics.EventDispatcher.dispatch(eventBuilder, false, 3);
    }

    @Override
    public final void onCancel() {
        VideoUploadPresenter presenter = this.presenter;
        // Media is cleared before notifyResult(false), so the presenter holds no stale selection
        // when it learns the pick was cancelled.
        presenter.resetState();
        Logger.INSTANCE.d(StringDecoder.decode("dUnqlodoVCirprldateoelo-"), StringDecoder.decode("onaecCln"));
        presenter.media = null;
        EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("uidolavoe_pd"));
        eventBuilder.putParam(StringDecoder.decode("tyep"), StringDecoder.decode("ccteaer_cpanul"));
        Analytics.EventDispatcher.dispatch(eventBuilder, false, 3);
        presenter.notifyResult(false);
    }
}
