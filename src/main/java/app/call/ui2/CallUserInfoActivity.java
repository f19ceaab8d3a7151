/*
 * Shows the caller-back screen for a call-back command carried in the launching intent, with the
 * target user's profile card on a black background. initComponents reads the command, and if it is
 * missing the activity finishes before anything else runs. Otherwise it posts a marker event,
 * starts the ringer, updates SessionConfig and sends an analytics event. onAfterContent fills the
 * status text and profile card from the userInfo that initComponents stored. Leaving by back press
 * launches CallEndBlock on GlobalScope. A main-thread CallingEvent with muted set shows a toast
 * and closes the screen.
 */
package app.call.ui2;

import StringDecoder.CoroutineLauncher;
import kotlinx.coroutines.GlobalScope;
import StringDecoder.StringDecoder;

import org.greenrobot.eventbus.Subscribe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics4.EventBuilder;
import app.call7.CallEndBlock;
import app.calltask.SessionConfig;
import app.event2.BindEventBus;
import app.event2.EventBus;
import app.image5.ImageLoader;
import app.live.room4.EmptyMarker;
import app.livecall.ClickDispatcher;
import app.model.data.CallingEvent;
import app.reporting.RingerReporter;
import app.ui11.ViewClickHandler;
import app.user3.UserManager;
import app.util7.UiHelper;

import app.ui14.BaseActivity;

import log.api.Analytics;

import app.core4.ToastHelper;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.widget.LoadingTextView;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.CallBackCmd;
import com.prirerex.lite.vibe.app.thirdlib.agora_ui.ui.MyChronometer;
import com.netease.nim.base.common.sound.AVChatSoundPlayer;

import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public final class CallUserInfoActivity extends BaseActivity {
    public static final int DEFAULT_MODE;
    /**
     * Target user, taken from callCmd.toUserInfo() in initComponents and read by onAfterContent
     * and onBackPressed; it is never assigned when the command extra was missing.
     */
    public UserInfo userInfo;
    public ConstraintLayout rootLayout;
    /**
     * Serializable command read from the intent extra in initComponents; a null value makes the
     * activity finish at once.
     */
    public CallBackCmd callCmd;
    public View headerView;
    public ImageView backButton;
    public View hangupButton;
    public TextView statusText;
    public View profileCard;
    /**
     * Fixed scene whose scene code is sent as a parameter of the analytics event built in
     * initComponents.
     */
    public final EventScene scene = EventScene.CallBackByFinish;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.m6f;
    }

    @Override
    public final void initComponents() {
        this.rootLayout = (ConstraintLayout) findViewById(R.id.dpa);
        this.headerView = findViewById(R.id.hya);
        this.statusText = (TextView) findViewById(R.id.hqa);
        LoadingTextView loadingTextView = (LoadingTextView) findViewById(R.id.opn);
        MyChronometer myChronometer = (MyChronometer) findViewById(R.id.hyx);
        this.backButton = (ImageView) findViewById(R.id.o6r);
        this.hangupButton = findViewById(R.id.o6n);
        TextView textView = (TextView) findViewById(R.id.hjf);
        TextView textView2 = (TextView) findViewById(R.id.hje);
        this.profileCard = findViewById(R.id.dpl);
        // finish() followed by return means no event, ringer, session update or analytics happens
        // for an intent without this extra.
        this.callCmd = (CallBackCmd) getIntent().getSerializableExtra(StringDecoder.decode("K_DBYKL_MCEACAC_L"));
        if (this.callCmd == null) {
            finish();
            return;
        }
        // The marker event and the ringer start only after the command extra is read and found
        // present.
        EventBus.post(new EmptyMarker());
        RingerReporter.playRingerSound(StringDecoder.decode("fnaklaalhbeacic_n_kcdel"), AVChatSoundPlayer.RingerTypeEnum.RING);

        CallBackCmd callCmd = this.callCmd;
        if (callCmd == null) {
            callCmd = null;
        }
        // The profile shown and the user passed to CallEndBlock both come from the command, not
        // from a separate extra.
        UserInfo toUserInfo = callCmd.toUserInfo();

        this.userInfo = toUserInfo;
        // A missing string extra falls back to the decoded default before SessionConfig.update, so
        // update never receives null as its second argument from here.
        String stringExtra = getIntent().getStringExtra(StringDecoder.decode("K_ELCLECCES_N_ABYKA"));
        SessionConfig.update((String) null, stringExtra == null ? StringDecoder.decode("") : stringExtra,
                1);
        // The analytics event carries the current user's uid from UserManager, the target user's
        // uid and the scene code, in that order of putParam calls.
        EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("ck__llalgcwsidooabh_a"));
        String decode = StringDecoder.decode("udi");
        eventBuilder.putParam(decode, UserManager.getUid());
        String decode2 = StringDecoder.decode("tdagUtrie");
        UserProperties userInfo2 = this.userInfo;
        if (userInfo2 == null) {
            userInfo2 = null;
        }
        eventBuilder.putParam(decode2, userInfo2.getUid());
        eventBuilder.putParam(StringDecoder.decode("frmo"), this.scene.getSceneCode());
        Analytics.accept$default(eventBuilder, false, 3);
    }

    @Override
    public final void onAfterContent() {
        View view = this.rootLayout;
        if (view != null) {
            // 0 is View.VISIBLE; the root is then painted -16777216, which is 0xFF000000, opaque
            // black.
            view.setVisibility(0);
        }
        View view2 = this.rootLayout;
        if (view2 != null) {
            view2.setBackgroundColor(-16777216);
        }
        String string = UiHelper.getString(R.string.lys);
        TextView textView = this.statusText;
        if (textView != null) {
            textView.setText(string);
        }
        View view3 = this.profileCard;
        UserInfo userInfo3 = this.userInfo;
        if (userInfo3 == null) {
            userInfo3 = null;
        }
        View view4 = view3;
        // The card is filled only when both the card view and the user exist; otherwise its child
        // views keep their layout defaults.
        if (view4 != null && userInfo3 != null) {
            ImageView imageView = (ImageView) view4.findViewById(R.id.o84);
            TextView textView2 = (TextView) view4.findViewById(R.id.hiv);
            TextView textView3 = (TextView) view4.findViewById(R.id.hbc);
            TextView textView4 = (TextView) view4.findViewById(R.id.hbe);
            ImageLoader.loadTransformed(this, imageView, userInfo3.getAvatarUrl(), 10.0f, R.mipmap.st_, null, null, 224);
            textView2.setText(userInfo3.getNickName());
            UiHelper.setGenderBackground(textView3, userInfo3);
            // Integer.valueOf never returns null, so only the age decides: age 25 shows "25" and
            // VISIBLE, age 0 sets 8, View.GONE.
            if (!(Integer.valueOf(userInfo3.getAge()) == null || userInfo3.getAge() == 0)) {
                textView3.setText(String.valueOf(userInfo3.getAge()));
                textView3.setVisibility(0);
            } else {
                textView3.setVisibility(8);
            }
            String addressNew = userInfo3.getAddressNew();
            // A null or empty address hides the view with GONE; any non-empty text is shown as is.
            if (!(addressNew == null || addressNew.length() == 0)) {
                textView4.setText(addressNew);
                textView4.setVisibility(0);
            } else {
                textView4.setVisibility(8);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        CallBackCmd callBackCmd = this.callCmd;
        if (callBackCmd == null) {
            callBackCmd = null;
        }
        UserInfo userInfo3 = this.userInfo;
        if (userInfo3 == null) {
            userInfo3 = null;
        }
        // GlobalScope is not tied to this activity, so the CallEndBlock work keeps running after
        // super.onBackPressed closes the screen.
        CoroutineLauncher.launch(GlobalScope.INSTANCE, null, null, new CallEndBlock(callBackCmd, userInfo3, null), 3);
        super.onBackPressed();
    }

    @Override
    public final void onBeforeContent() {
        View view = this.hangupButton;
        if (view != null) {
            // Listeners are attached only if the button fields were already assigned; with null
            // fields the checks skip them and the buttons stay without handlers.
            view.setOnClickListener(new ViewClickHandler(this, 1));
        }
        View imageView = this.backButton;
        if (imageView != null) {
            imageView.setOnClickListener(new ClickDispatcher(this, 0));
        }
    }

    @Override
    public final void onViewReady() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCallingEvent(CallingEvent event) {
        // A muted event both shows the toast and finishes the activity; events with muted false
        // are ignored.
        if (event.muted) {
            ToastHelper.showMessage(R.string.lyk);
            finish();
        }
    }
}
