/*
 * Decides whether and how to prompt for an app update. UpdateLauncher.canShowUpdate requires
 * dialogs to be enabled and either a config flag or isUpdateSuppressed to be true.
 * showUpdateDialog wraps a new UpdateDialog in a DialogHolder, makes it DialogManager.current,
 * reports stats and calls show. show builds UpdateData from SharedPrefsAppConfig and then takes
 * one of two paths, dispatching a different analytics event for each. It either starts
 * TextDetailActivity or inflates a centered dialog with the description, an action control and an
 * image control.
 */
package app.update;

import kotlin.Lazy;

import StringDecoder.StringDecoder;

import app.analytics.ConfigBuilder;
import app.analytics4.EventBuilder;
import app.calltask.AppConfig;
import app.calltask.SessionManager;
import app.chat.callbacks.ClickHandler;
import app.config8.JsonConfigStore;
import app.contract.Dialog2;
import app.contract.DialogChecker;
import app.contract.DialogHolder;
import app.contract.DialogManager;
import app.core4.DialogFactory;
import app.core4.Logger;
import app.dispatch2.AppUtils;
import app.platform.Registry2;
import app.settings3.SharedPrefsAppConfig;
import app.stats4.StatsParams;
import app.text.detail.TextDetailActivity;
import app.ui12.ActivityHelper;
import app.ui14.RtlDialog;
import log.api.Analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lite.vibe.app.DatingApplication;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.dialog.DismissClickListener4;
import com.prirerex.lite.vibe.app.lib_commons.model.UpdateData;

public final class UpdateDialog implements Dialog2 {
    /**
     * Static, so setListener on any instance replaces the listener for all instances.
     */
    public static Dialog2.Listener listener;
    public final Context context;

    public UpdateDialog(Context context) {
        this.context = context;
    }

    /**
     * Reads a boolean flag (default false) from a JSON config store and logs it before any other
     * check, so the log appears even when false is returned. It returns true only when the current
     * user is an interviewee, no session is active and the flag is set.
     */
    public static boolean isUpdateSuppressed() {
        JsonConfigStore store = StringDecoder.getStore(StringDecoder.decode("baes"), StringDecoder.decode("f_ncocrouinathn"));
        String key = StringDecoder.decode("aoa_dfeeonputhcrc_r");
        boolean updateFlag = store.getBoolean(key, false);
        Logger.ErrorLogger.d(StringDecoder.decode("UleadtereHpp"), StringDecoder.decode("iFahpcdr=eonAocetrsU") + updateFlag);
        if (!AppUtils.isCurrentUserInterviewee()) {
            return false;
        }
        SessionManager sessionManager = SessionManager.instance;
        return !SessionManager.SessionManagerHolder.getInstance().isAnyActive() && updateFlag;
    }

    @Override // app.contract.Dialog2
    public final void setListener(DialogChecker dialogChecker) {
        listener = dialogChecker;
    }

    @Override // app.contract.Dialog2
    public final void show() {
        SharedPrefsAppConfig sharedPrefsAppConfig = new SharedPrefsAppConfig();
        // Assembles the update data from SharedPrefsAppConfig: opt-out state, version name,
        // version code, download URL, endpoint and token. isForce is then read from the assembled
        // object.
        UpdateData updateData = new UpdateData(SharedPrefsAppConfig.isOptedOut(), sharedPrefsAppConfig.getVersionName(), sharedPrefsAppConfig.getVersionCode(), sharedPrefsAppConfig.getDownloadUrl(), SharedPrefsAppConfig.getEndpoint(), SharedPrefsAppConfig.getToken());
        boolean isForce = updateData.isForce();
        Logger.info(StringDecoder.decode("UleadtereHpp"), StringDecoder.decode("UtcDra=itpoFea,adse") + isForce);
        Logger.ErrorLogger.d(StringDecoder.decode("UleadtereHpp"), StringDecoder.decode("Utp,toiaDafadne=") + updateData);
        AppConfig.load(AppConfig.defaultConfig);
        // A forced update, or a true isUpdateSuppressed, bypasses the dialog. It opens
        // TextDetailActivity with the version name and description, dispatches its own event and
        // returns, so the dialog event at the end of the method is not sent.
        if (isForce || isUpdateSuppressed()) {
            Intent intent = new Intent(this.context, TextDetailActivity.class);
            intent.putExtra(StringDecoder.decode("lea_nveisa_nmesrtot"), updateData.getVersionName());
            intent.putExtra(StringDecoder.decode("uoann_ecedpttt"), updateData.getDescription());
            // These are Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000) and FLAG_ACTIVITY_CLEAR_TOP
            // (0x04000000). NEW_TASK lets startActivity work when the context is not an Activity.
            intent.addFlags(268435456);
            intent.addFlags(67108864);
            this.context.startActivity(intent);
            Analytics.EventDispatcher.dispatchEvent$default(new EventBuilder(StringDecoder.decode("uowrd__aohpeectsf")), false, 3);
            return;
        }
        Context ctx = this.context;
        // When the context cannot host a dialog, only an error is logged, but the event at the end
        // of the method is still dispatched.
        if (ActivityHelper.isUnavailable(ctx)) {
            Logger.ErrorLogger.e(StringDecoder.decode("UaeadtigoDpl"), StringDecoder.decode("st  aacsoaxlitwglDIeloheodpltgenUi"));
        } else {
            View view = LayoutInflaterProvider.from(ctx).inflate(R.layout.ml9, null);
            RtlDialog dialog = DialogFactory.showCenterDialog(ctx, view, false, false, false, false, false, false, 0.0F, 508);
            ImageView imageView = (ImageView) view.findViewById(R.id.o1c);
            TextView textView = (TextView) view.findViewById(R.id.hxn);
            // Lets a long update description scroll inside the TextView.
            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
            textView.setText(updateData.getDescription());
            ((TextView) view.findViewById(R.id.hji)).setOnClickListener(new ClickHandler(3, ctx, dialog));
            imageView.setOnClickListener(new DismissClickListener4(dialog, 1));
            dialog.show();
        }
        Analytics.EventDispatcher.dispatchEvent$default(new EventBuilder(StringDecoder.decode("uoonwmasa_er_dplth")), false, 3);
    }

    public static final class UpdateLauncher {
        /**
         * For example, with dialogs enabled but both the config flag and isUpdateSuppressed false,
         * this returns false. Disabled dialogs always give false.
         */
        public static boolean canShowUpdate() {
            DatingApplication application = DatingApplication.instance;
            boolean isEnabled = DialogManager.isEnabled(application);
            boolean configFlag = StringDecoder.getStore(StringDecoder.decode("udtpea"), StringDecoder.decode("cniogf")).getBoolean(StringDecoder.decode("fd_crepetuoa"), false);
            String logTag = DatingApplication.LOG_TAG;
            boolean isUpdateSuppressed = UpdateDialog.isUpdateSuppressed();
            if (!isEnabled || (!configFlag && !isUpdateSuppressed)) {
                return false;
            }
            return true;
        }

        /**
         * The order of steps matters. The holder becomes DialogManager.current before its listener
         * is attached and before show reads current back, so show runs on this new holder's
         * dialog. When dialogs are disabled, the holder still becomes current, but nothing is
         * reported or shown.
         */
        public static void showUpdateDialog(Activity activity) {
            DialogHolder.Builder builder = new DialogHolder.Builder(DialogManager.defaultConfig);
            builder.dialog = new UpdateDialog(activity);
            DialogHolder holder = builder.build();
            DialogManager.current = holder;
            Dialog2 dialog = holder.dialog;
            dialog.setListener(new DialogChecker(holder));
            if (DialogManager.isEnabled(activity)) {
                String paramValue = StringDecoder.decode("uitpolgad_dae");
                Lazy lazyRegistry = Registry2.lazyRegistry;
                ConfigBuilder service = Registry2.getService(StringDecoder.decode("upwad_raeipeegtv_"));
                String paramKey = StringDecoder.decode("paeg");
                // The registry service is cast to StatsParams, so a service of any other type
                // throws ClassCastException here.
                StatsParams statsParams = (StatsParams) service;
                statsParams.putParam(paramKey, paramValue);
                statsParams.putParam(StringDecoder.decode("pk_orgmf"), StringDecoder.decode("vdi"));
                statsParams.report();
                DialogHolder current = DialogManager.current;
                current.dialog.show();
            }
        }
    }
}
