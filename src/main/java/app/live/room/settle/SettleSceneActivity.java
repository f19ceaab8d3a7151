/*
 * Shows a SettleFragment for a SpecieSettleScene and closes itself when either of two event-bus
 * events arrives. Launcher.launch finishes any open instance found by ActivityTracker, sends an
 * analytics event and a log line with the caller's type, and starts a new instance with the scene
 * and a text extra. initComponents reads both extras back, falling back to
 * SPECIE_SETTLE_SCENE_NONE and a decoded default text, and puts the fragment in the content
 * container. The back key is ignored, so the screen normally closes through these events.
 */
package app.live.room.settle;

import log.api.Analytics.EventDispatcher;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.event2.BindEventBus;

import app.ui14.BaseActivity;

import org.greenrobot.eventbus.Subscribe;

import app.live.room4.EmptyMarker;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.live.FinishFrom;

import StringDecoder.StringDecoder;

import java.io.Serializable;

import logging.LogHelper;

import app.model7.Marker;

import org.greenrobot.eventbus.ThreadMode;

import app.country2.SpecieSettleScene;

import app.listing.SettleFragment;

import app.analytics4.EventBuilder;

import app.core4.ActivityTracker;
import util.TextLog;

@BindEventBus
public final class SettleSceneActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Starts as NONE and is replaced from the intent in initComponents.
     */
    public SpecieSettleScene specie = SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE;

    public SettleSceneActivity() {
        StringDecoder.decode("");
    }

    /** The same as {@link Launcher#launch}. */
    public static void start(FragmentActivity fragmentActivity, SpecieSettleScene specieSettleScene, String extraText, String type) {
        Launcher.launch(fragmentActivity, specieSettleScene, extraText, type);
    }

    public static final class Launcher {
        public static void launch(FragmentActivity fragmentActivity, SpecieSettleScene specieSettleScene, String extraText, String type) {
            // Only one settle screen is kept open at a time.
            Activity activity = ActivityTracker.getActivity(SettleSceneActivity.class);
            if (activity != null) {
                // The old instance is finished before the new one starts, so at most one stays
                // open.
                activity.finish();
            }
            EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("svel_idcttllnr_eaa_"));
            // The type goes only to analytics and the log line; it is not put in the intent.
            eventBuilder.putParam(StringDecoder.decode("frmo"), type);
            EventDispatcher.Companion.dispatch(eventBuilder, false, 3);
            // The logged activity is the one just finished, or null when none was open.
            TextLog.log(StringDecoder.decode("dq-face"), StringDecoder.decode("nsdthniiceeAF=") + activity + StringDecoder.decode(",rmf=o") + type);
            Intent intent = new Intent(fragmentActivity, SettleSceneActivity.class);
            intent.putExtra(StringDecoder.decode("sneec"), specieSettleScene);
            intent.putExtra(StringDecoder.decode("ci_daenhln"), extraText);
            fragmentActivity.startActivity(intent);
        }
    }

    @Override
    public final void initComponents() {
        Serializable serializableExtra;
        SpecieSettleScene specieSettleScene;
        Intent intent = getIntent();
        String extraText = null;
        if (intent != null) {
            serializableExtra = intent.getSerializableExtra(StringDecoder.decode("sneec"));
        } else {
            serializableExtra = null;
        }
        // The instanceof check rejects both a missing extra and an extra of another type, and the
        // fallback below then applies.
        if (serializableExtra instanceof SpecieSettleScene) {
            specieSettleScene = (SpecieSettleScene) serializableExtra;
        } else {
            specieSettleScene = null;
        }
        if (specieSettleScene == null) {
            specieSettleScene = SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE;
        }
        this.specie = specieSettleScene;
        Intent intent2 = getIntent();
        if (intent2 != null) {
            extraText = intent2.getStringExtra(StringDecoder.decode("ci_daenhln"));
        }
        if (extraText == null) {
            extraText = StringDecoder.decode("");
        }
        // The finish source is always VideoFinish here, whatever scene is passed.
        SettleFragment settleFragment = SettleFragment.Factory.newInstance(this.specie, extraText, FinishFrom.VideoFinish, false, false, 24);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction commitTransaction = supportFragmentManager.beginTransaction();
        // replace removes any fragment already in R.id.content, so a second initComponents would
        // not stack two copies.
        commitTransaction.replace(R.id.content, settleFragment, SettleFragment.class.getSimpleName());
        // No addToBackStack call is made, so commit returns a negative id; that id is what gets
        // logged.
        int commit = commitTransaction.commitAllowingStateLoss();
        String tag = StringDecoder.decode("LEilvlyACiittednvca");
        LogHelper.logValue("claowLttmSieo=ogntslAsim", new StringBuilder(), commit, tag);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.m7h;
    }

    /**
     * Subscribed on the main thread, so finish runs on the UI thread even when the event is posted
     * from elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAnchorConnectSucEvent(Marker event) {
        TextLog.log(StringDecoder.decode("LEilvlyACiittednvca"), StringDecoder.decode("oCuAnerEovnnSehcottncnc"));
        EventDispatcher.Companion.dispatch(new EventBuilder(StringDecoder.decode("ort__nhacencocnno")), false, 3);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCallbackPage(EmptyMarker event) {
        EventDispatcher.Companion.dispatch(new EventBuilder(StringDecoder.decode("oankag_blcac_ple")), false, 3);
        TextLog.log(StringDecoder.decode("LEilvlyACiittednvca"), StringDecoder.decode("CPtalEclneaaegBvk"));
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        TextLog.log(StringDecoder.decode("LEilvlyACiittednvca"), StringDecoder.decode("oynertDos"));
    }

    /**
     * The empty override does not call super, so the back key does nothing on this screen.
     */
    @Override
    public final void onBackPressed() {
    }
}
