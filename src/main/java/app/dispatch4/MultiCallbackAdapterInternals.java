package app.dispatch4;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.notify5.CloseAction;
import app.adapter.ContentAdapterBase;
import app.analytics4.EventBuilder;
import app.event2.EventBus;
import collectionutils.ListUtils;
import colorspace.CurveParams;
import colorspace.ValueMapper;
import com.prirerex.lite.vibe.app.R;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.netease.nimlib.util.f;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.reliable.c_2;
import app.dialog.internal.ViewUtils;
import app.bag.coupon.CouponTabFragment;
import emoji.EmojiAdapter;
import app.live.ctrl.ValueBox;
import app.task2.Executable;
import functions.ResultHandler;
import app.live.gift2.LiveTabsFragment;
import job.task.RequestSource;
import app.live.model2.EmojiInfo;
import app.config9.ChangeListener;
import app.photowall.PhotoWallFragment3;
import app.live4.PrivateRoomListFragment;
import StringDecoder.StringDecoder;
import app.tasks.JobScheduler;
import log.api.Analytics;
import app.core4.AppResources;
import java.util.ArrayList;
import java.util.Map;

/**
 * MultiCallbackAdapter's roles for kinds nothing builds, moved unchanged here.
 * The dispatch4 adapter is built with one argument by AbstractMideLix (a RequestSource, run through
 * task2.ActionTask as an Executable), CouponTabFragment (its TabLayoutMediator), PrivateRoomListFragment (load more)
 * and LiveTabsFragment (item clicks). Nothing builds it with an ExoPlayer Format (ExtractorsFactory, both
 * createExtractors), a PictureExternalPreviewActivity.e2 (close; app.notify5.CloseAction is a class), a
 * ResultHandler (onResult), a PhotoWallFragment3 (SwipeRefreshLayout's shrunk lg.jf), a CameraImpl (the shrunk
 * CallbackToFutureAdapter resolver eu.e2.jh), CurveParams (ValueMapper.apply) or a NIM message list (shrunk f.a
 * transform). This file stays out of the build.
 */
final class MultiCallbackAdapterInternals implements androidx.concurrent.futures.eu.e2, ValueMapper,
        SwipeRefreshLayout.lg, ExtractorsFactory, CloseAction, f.a {
    public final Object wrapped;

    MultiCallbackAdapterInternals(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final Extractor[] createExtractors() {
        return DefaultMediaSourceFactory.h1((Format) wrapped);
    }

    @Override
    public final void close() {
        ((PictureExternalPreviewActivity.e2) wrapped).this$0.finish();
    }

    @Override
    public final void onResult(Object value) {
        ResultHandler handler = (ResultHandler) wrapped;
        ActivityResult result = (ActivityResult) value;
        int loginRequestCode = com.facebook.login.Dz_2.zY;
        handler.invoke(result);
    }

    @Override
    public final void jf() {
        PhotoWallFragment3 photoWallFragment = (PhotoWallFragment3) wrapped;
        int noPosition = PhotoWallFragment3.NO_POSITION;
        // The analytics event is reported before loadPhotos(true) starts the reload.
        EventBuilder event = new EventBuilder(StringDecoder.decode("p_elrlhlwif_s_upcla"));
        event.put(StringDecoder.decode("frmo"), photoWallFragment.imageType.name());
        Analytics.EventDispatcher.report(event, false, 3);
        photoWallFragment.loadPhotos(true);
    }

    @Override
    public final Object jh(androidx.concurrent.futures.eu.L completer) {
        CameraImpl owner = (CameraImpl) wrapped;
        // The release work is handed to the camera executor, so this returns before it runs. The
        // returned label uses the counter's value before incrementing. For example, a counter at 5
        // gives "Release[request=5]" and leaves 6.
        owner.executor.execute(new CameraTaskRunnable(1, owner, completer));
        return "Release[request=" + owner.releaseRequestCounter.getAndIncrement() + "]";
    }

    @Override
    public final double apply(double value) {
        CurveParams mapper = (CurveParams) wrapped;
        double a = mapper.a;
        double result;
        // The curve is piecewise. At or above d it is (a*x+b)^g+e. Below d it is c*x+f. For
        // example, with a=1, b=0, g=2, e=0, d=0.5: x=0.6 gives 0.36. With c=2, f=0: x=0.4 gives
        // 0.8.
        if (value >= mapper.d) {
            result = Math.pow(a * value + mapper.b, mapper.g) + mapper.e;
        } else {
            double linear = mapper.c * value;
            result = mapper.f + linear;
        }

        return result;
    }

    @Override
    public final Object transform(Object message) {
        return c_2.p3((ArrayList) wrapped, (IMMessage) message);
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        return com.google.android.exoplayer2.extractor.eu.h1(this, uri, responseHeaders);
    }
}
