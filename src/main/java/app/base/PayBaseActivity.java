/*
 * Base for pay screens. It logs lifecycle calls, toggles a loading view and shows a one-time
 * message dialog. It stores the pay result so that onBackPressed can hand it back. The finishWith*
 * methods set a result code and an intent carrying the order id, without calling finish.
 * onActivityResult forwards the result of request 10005 and finishes. Subclasses supply the layout
 * id and the order id.
 */
package app.base;

import app.core.Logger;

import app.lifecycle.PayManager;
import app.lifecycle.PayRouter;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import app.dispatch3.BundleUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import app.ui11.MenuClickListener;

import com.prirerex.lite.vibe.app.R;

import ui.BaseActivity;

import ui.dialog.MessageDialog;

import com.base.paysdk.pay.model.TypedLabel;

/**
 * Base activity of the pay screens. Logs its lifecycle calls, shows a loading view
 * and keeps the pay result that is handed back to the caller.
 */
public abstract class PayBaseActivity extends BaseActivity {
    public final Logger.LogTag logger=new Logger.LogTag(StringDecoder.decode("ABsectyabasarPt"));

    /**
     * resultCode keeps this value until one of the finishWith* methods runs.
     */
    public static final int DEFAULT_CODE =0x0000;
    public View loadingView;
    public TextView statusView;

    /**
     * Gates both onActivityResult and the result restore in onBackPressed. While it is false,
     * requests are not forwarded and back does not reapply the stored result.
     */
    public boolean finished =false;
    /**
     * Last result built by a finishWith* method. onBackPressed reapplies it together with
     * resultCode.
     */
    public Intent resultIntent;
    public int resultCode =DEFAULT_CODE;
    public boolean loadingVisible;

    /**
     * Created on the first showMessageDialog call and kept afterwards. Any later call does
     * nothing, even when it passes a different message.
     */
    public MessageDialog loadingDialog=null;

    public final void showMessageDialog(final String msg){
        if(loadingDialog==null){
            loadingDialog=new MessageDialog(this);
            loadingDialog.message=msg;
            final TextView messageView=loadingDialog.messageView;
            if(messageView!=null){
                messageView.setText(msg);
            }
            final Dialog dialog=loadingDialog.dialog;
            if(dialog!=null){
                // Dismissing the dialog routes into this activity's onBackPressed.
                dialog.setOnDismissListener(new BackOnDismissListener(this));
            }
            final Context context=loadingDialog.context;
            if(context!=null){
                // Do not show the dialog on a finishing or destroyed activity
                if(context instanceof Activity){
                    final Activity activity=(Activity) context;
                    if(activity.isFinishing() || activity.isDestroyed()){
                        // The dialog stays created but is not shown. Later calls will not retry,
                        // because loadingDialog is no longer null.
                        return;
                    }
                }
                final Dialog shownDialog=loadingDialog.dialog;
                if(shownDialog!=null && !shownDialog.isShowing()){
                    shownDialog.show();
                }
            }
        }
    }

    public abstract String getOrderId();

    /** Hide loading if it is still visible **/
    @Override public final void onStop() {
        super.onStop();
        Logger.logDebug(logger, StringDecoder.decode("o nt pS:o")+this);
        // Hides the loading view so it is not left visible when the screen comes back.
        if(loadingVisible){
            hideLoading();
        }
    }

    @Override public final void onStart() {
        super.onStart();
        Logger.logDebug(logger, StringDecoder.decode("o:  Srantt")+this);
    }

    /** Logs the call and binds the status view and back button again **/
    @Override public void onResume() {
        super.onResume();
        Logger.logDebug(logger, StringDecoder.decode("o mue eR:sn")+this);
        // Rebinds the status view and back button on each resume, using the same ids as onCreate.
        this.statusView = findViewById(R.id.h7k);
        AppCompatImageButton backButton = findViewById(R.id.dbr);
        if (backButton != null) {
            backButton.setOnClickListener(new MenuClickListener(this, 0x05));
        }
    }

    @Override public void onPause() {
        super.onPause();
        Logger.logDebug(logger, StringDecoder.decode("o:  Psunea")+this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog so its window is not left attached to a destroyed activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        Logger.logDebug(logger, StringDecoder.decode("oyrto:eD sn")+this);
    }

    /** Sets the layout, finishes when the pay setup is missing and binds the views. **/
    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.logDebug(logger, StringDecoder.decode("o tae rC:en")+this);
        // The layout must be set before any findViewById below.
        setContentView(getLayoutId());
        // finish() does not return early, so the view binding below still runs. This happens when
        // there is no application or the module list is empty.
        if (PayManager.getApplication() == null || PayManager.getModules().size() < 1) {
            finish();
        }
        loadingView = findViewById(R.id.och);
        AppCompatImageButton backButton = findViewById(R.id.dbr);
        statusView = findViewById(R.id.h7k);
        if (backButton != null) {
            backButton.setOnClickListener(new MenuClickListener(this,0x05));
        }
    }

    /** Passes the result of request 10005 on to the caller and finishes **/
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Only request code 10005 is handled, and only while finished is false. Other requests
        // fall through to the parent.
        if (!finished && requestCode==10005) {
            // The result extras are logged only when toasts are enabled. Extras whose value is not
            // a string are skipped.
            if(PayRouter.INSTANCE.toastEnabled) {
                Logger.logInfo(logger, StringDecoder.decode("R:  qdoeeC")+requestCode);
                Logger.logInfo(logger, StringDecoder.decode("AoIes  :PesnR p"));
                if (resultData != null) {
                    final Bundle bundle = resultData.getExtras();
                    if (bundle != null) {
                        for (final String key : bundle.keySet()) {
                            if (bundle.getString(key) != null) {
                                final StringBuilder builder = new StringBuilder();
                                BuilderAppender.appendAll("ot:yAsvctlnieRtui", builder, key, "  :");
                                Logger.logInfo(logger, builder.append(bundle.getString(key)).toString());
                            }
                        }
                    }
                }
            }
            // Forwards the child's data with RESULT_OK, whatever resultCode the child returned.
            setResult(Activity.RESULT_OK, resultData);
            finish();
        }
    }


    public final void showLoading() {
        Logger.logDebug(logger, StringDecoder.decode("siaodgwonLh"));
        // Binds the view lazily if onCreate found nothing.
        if (loadingView == null) {
            loadingView = findViewById(R.id.och);
        }
        // When the layout has no loading view, this is a no-op and loadingVisible stays false.
        if (loadingView != null) {
            loadingVisible = true;
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /** Hide loading progressbar **/
    public final void hideLoading() {
        Logger.logDebug(logger, StringDecoder.decode("hiaodgednLi"));
        if (loadingView != null) {
            loadingVisible = false;
            // INVISIBLE keeps the view's layout space, unlike GONE.
            loadingView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets result code 10005 with the order id and records it for onBackPressed. The activity
     * stays open.
     */
    public final void finishWithSuccess(final String orderId) {
        final Intent intent = new Intent();
        final Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode("orderId"), orderId);
        intent.putExtras(bundle);
        this.setResult(10005, intent);
        this.resultIntent =intent;
        this.resultCode =10005;
    }

    public final void finishWithCancel(final String orderId) {
        final Intent intent = new Intent();
        final Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode("orderId"), orderId);
        intent.putExtras(bundle);
        this.setResult(10002, intent);
        this.resultIntent =intent;
        this.resultCode =10002;
    }

    /**
     * error must not be null. Its kind and label go into the bundle next to the order id under
     * result code 10001.
     */
    public final void finishWithPayError(final TypedLabel error, final String orderId) {
        final Intent intent = new Intent();
        final Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode("orderId"), orderId);
        bundle.putInt(StringDecoder.decode("errCode"), error.kind);
        bundle.putString(StringDecoder.decode("ersrgM"), error.label);
        intent.putExtras(bundle);
        this.setResult(10001, intent);
        this.resultIntent =intent;
        this.resultCode =10001;
    }

    /**
     * Records result code 10004 with the order id and message, in the same way as the other
     * finishWith* methods.
     */
    public final void finishWithUnknown(final String orderId, final String message) {
        final Intent intent = new Intent();
        final Bundle bundle = new Bundle();
        BundleUtils.putStrings("orderId", bundle, orderId, "ersrgM", message);
        intent.putExtras(bundle);
        this.setResult(10004, intent);
        this.resultIntent =intent;
        this.resultCode =10004;
    }

    public abstract int getLayoutId();

    /**
     * For example, if finishWithPayError stored code 10001 and finished is true, back reapplies
     * 10001. If no result was stored, a non-null order id is recorded as cancel (10002). A null
     * order id leaves the result untouched.
     */
    @Override
    public void onBackPressed() {
        if (finished) {
            if (resultIntent != null) {
                setResult(resultCode, resultIntent);
            } else {
                final String orderId = getOrderId();
                if (orderId != null) {
                    finishWithCancel(orderId);
                }
            }
        }
        // Runs in every case, after any result has been set.
        super.onBackPressed();
    }
}
