/*
 * Base activity for screens that hand a result back to their caller. Each finishWith method builds
 * an Intent carrying the transaction id, plus a code and message for errors, passes it to
 * setResult and keeps it with its code in resultIntent and resultCode; onBackPressed sets that
 * saved pair again when finishing is true. onActivityResult forwards a child result for request
 * code 10005 as RESULT_OK and closes this screen. onCreate sets the subclass layout, finishes when
 * no SDK modules are present, and binds the loading, title and back views, the last two bound
 * again in onResume.
 */
package app.result;

import StringDecoder.StringDecoder;

import FieldFormatter.BuilderAppender;

import app.context2.Sdk;
import app.context2.TranManager;

import app.device.Logger;

import ui.dialog.BaseDialog;
import ui.dialog.MessageDialog;

import app.ui11.DispatchClickListener;

import app.ui4.HostActivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.prirerex.lite.vibe.app.R;

import com.renvero.yapsdk.yap.model.TranError;

/**
     * 基础结果 Activity
     */
public abstract class BaseResultActivity extends HostActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
         * <p>
         *     关闭页面时，提供给调用页面的 Intent
         * </p>
         */
    public Intent resultIntent;
    /**
         * <p>
         *     关闭页面时，提供给调用页面的结果码
         * </p>
         */
    public int resultCode;
    /**
         * <p>
         *     进度可见
         * </p>
         */
    public boolean loadingVisible;
    /**
         * <p>
         *     进度显示的 View
         * </p>
         */
    public View loadingView;
    /**
         * <p>
         *     标题
         * </p>
         */
    public TextView titleView;
    /**
         * <p>
         *     对话框
         * </p>
         */
    public MessageDialog dialogHelper;
    /**
         * <p>
         *     为 true 时，返回时回传已保存的结果，且不再转发返回结果
         * </p>
         */
    public boolean finishing;
    /**
         * <p>
         *     日志标签类
         * </p>
         */
    public final Logger.LogTag logTag;

    /**
     * finishing starts false, so onBackPressed does not re-apply a saved result until something
     * sets it.
     */
    public BaseResultActivity() {
        logTag = new Logger.LogTag(StringDecoder.decode("ABtAacatesbsrC"));
        finishing = false;
        resultCode = 0;
        dialogHelper = null;
    }

    /**
         * <p>
         * 显示对话框，仅在对话框尚未创建时生效
         * </p>
         *
         * @param message 要显示的消息文本
         */
    public final void showDialog(String message) {
        // Repeat calls do nothing while a dialog exists; this class never clears dialogHelper, so
        // only the first message is shown for an activity instance.
        if (dialogHelper == null) {
            MessageDialog messageDialog = new MessageDialog(this);
            dialogHelper = messageDialog;
            // The text is stored on the dialog and also written to messageView when that view
            // already exists.
            messageDialog.message = message;
            TextView messageView = messageDialog.messageView;
            if (messageView != null) {
                messageView.setText(message);
            }
            BaseDialog baseDialog = dialogHelper;
            BackPressOnDismiss listener = new BackPressOnDismiss(this);
            Dialog dialog = baseDialog.dialog;
            if (dialog != null) {
                // Any dismissal of this dialog runs onBackPressed through BackPressOnDismiss.
                dialog.setOnDismissListener(listener);
            }
            BaseDialog shownDialog = dialogHelper;
            // Shows only when canShow allows it and the underlying Dialog exists and is not
            // already showing.
            if (shownDialog.canShow()) {
                Dialog toShow = shownDialog.dialog;
                if (toShow != null && !toShow.isShowing()) {
                    toShow.show();
                }
            }
        }
    }

    /**
         * <p>
         *     隐藏进度
         * </p>
         */
    public final void hideLoading() {
        Logger.logDebug(logTag, StringDecoder.decode("hiaodgednLi"));
        // With no loading view bound, loadingVisible is left unchanged.
        if (loadingView != null) {
            loadingVisible = false;
            // INVISIBLE keeps the view's layout space, unlike GONE.
            loadingView.setVisibility(View.INVISIBLE);
        }
    }

    public abstract int getLayoutResId();

    /**
         * <p>
         *     显示进度
         * </p>
         */
    public final void showLoading() {
        Logger.logDebug(logTag, StringDecoder.decode("siaodgwonLh"));
        // Retries the lookup when onCreate found no loading view.
        if (loadingView == null) {
            loadingView = findViewById(R.id.och);
        }
        if (loadingView != null) {
            loadingVisible = true;
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
         * <p>
         *     设置失败结果（10001），并附带错误信息
         * </p>
         *
         * @param errorBean        错误信息实例
         * @param transactionId 交易号
         */
    public final void finishWithError(TranError errorBean, String transactionId) {
        // The result is set at once and also saved, so onBackPressed can set it again when
        // finishing is true; errorBean must be non-null because its code and message are read.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode("oIrdd"), transactionId);
        bundle.putInt(StringDecoder.decode("errCode"), errorBean.getCode());
        bundle.putString(StringDecoder.decode("ersrgM"), errorBean.getMsg());
        intent.putExtras(bundle);
        setResult(10001, intent);
        resultIntent = intent;
        resultCode = 10001;
    }

    /**
         * <p>
         *     设置结果码 10005 的结果
         * </p>
         *
         * @param transactionId 交易号
         */
    public final void finishWithCancel(String transactionId) {
        // Same bundle as the success case, holding only the transaction id; only the code 10005
        // differs.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode("oIrdd"), transactionId);
        intent.putExtras(bundle);
        setResult(10005, intent);
        resultIntent = intent;
        resultCode = 10005;
    }

    /**
         * <p>
         *     设置结果码 10002 的结果
         * </p>
         *
         * @param transactionId 交易号
         */
    public final void finishWithSuccess(String transactionId) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode("oIrdd"), transactionId);
        intent.putExtras(bundle);
        setResult(10002, intent);
        resultIntent = intent;
        resultCode = 10002;
    }

    /**
         * <p>
         *     请求码为 10005 时，将返回结果以 RESULT_OK 转发给调用页面并关闭
         * </p>
         */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the child started with request code 10005 is handled, and not while finishing is
        // true; all other results stop here after super.
        int expectedRequestCode = 10005;
        if (finishing || requestCode != expectedRequestCode) {
            return;
        }

        boolean loggable = Logger.loggable;
        // Extras are logged only after TranManager reports it is initialized; only String values
        // are printed, since getString returns null for extras of other types.
        if (TranManager.instance.initialized) {
            Logger.logInfo(logTag, StringDecoder.decode("R:  qdoeeC") + requestCode);
            Logger.logInfo(logTag, StringDecoder.decode("AoIes  :PesnR p"));
            // data may be null when the child returned no Intent.
            Bundle bundle = data == null ? null : data.getExtras();
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    if (bundle.getString(key) != null) {
                        StringBuilder builder = new StringBuilder();
                        BuilderAppender.append("ot:yAsvctlnieRtui", builder, key, "  :");
                        Logger.logInfo(logTag, builder.append(bundle.getString(key)).toString());
                    }
                }
            }
        }

        // The child's result code is replaced by RESULT_OK while its Intent, possibly null, passes
        // through unchanged; for example a child that set 10001 with an error bundle reaches this
        // screen's caller as RESULT_OK with that bundle.
        setResult(RESULT_OK, data);
        finish();
    }

    /**
         * <p>
         *     返回当前页面时，通知调用页面结果信息
         * </p>
         *
         */
    @Override
    public void onBackPressed() {
        // The saved pair is re-applied only when finishing is true and a finishWith call stored an
        // Intent; otherwise the result last given to setResult stays in effect.
        if (finishing) {
            if (resultIntent != null) {
                setResult(resultCode, resultIntent);
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.logDebug(logTag, StringDecoder.decode("o tae rC:en") + this);
        // The layout must be set before the findViewById calls below; subclasses choose it through
        // getLayoutResId.
        setContentView(getLayoutResId());
        // finish only schedules closing, so the rest of this method, and any subclass code after
        // super.onCreate, still runs when modules are null or empty.
        if (Sdk.modules == null || Sdk.getModules().size() < 1) {
            finish();
        }
        loadingView = findViewById(R.id.och);
        titleView = findViewById(R.id.h7k);
        AppCompatImageButton backButton = findViewById(R.id.dbr);
        if (backButton != null) {
            backButton.setOnClickListener(new DispatchClickListener(this, 4));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any dialog created by showDialog together with the activity.
        if (dialogHelper != null) {
            dialogHelper.dismiss();
        }
        Logger.logDebug(logTag, StringDecoder.decode("oyrto:eD sn") + this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        Logger.logDebug(logTag, StringDecoder.decode("o:  Psunea") + this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.logDebug(logTag, StringDecoder.decode("o mue eR:sn") + this);
        // Binds the title and back button again on every resume, so a view replaced since onCreate
        // is picked up.
        titleView = findViewById(R.id.h7k);
        AppCompatImageButton backButton = findViewById(R.id.dbr);
        if (backButton != null) {
            backButton.setOnClickListener(new DispatchClickListener(this, 4));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Logger.logDebug(logTag, StringDecoder.decode("o:  Srantt") + this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        Logger.logDebug(logTag, StringDecoder.decode("o nt pS:o") + this);
        // A loading indicator still visible when the screen stops is hidden, so it is not showing
        // on return.
        if (loadingVisible) {
            hideLoading();
        }
    }
}
