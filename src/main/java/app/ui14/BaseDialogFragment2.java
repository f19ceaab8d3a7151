package app.ui14;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.calltask.SessionConfig;

import app.core4.Logger;
import app.event2.EventBus;
import app.permission.PermissionUtils;

/**
 * This class contains basic functions for dialog fragments
 * */
public abstract class BaseDialogFragment2 extends DialogFragment {

    /**
     * When true, onDestroy clears the session override. Subclasses set it to false to keep the
     * override.
     */
    public boolean clearSessionOnDestroy = true;
    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {// called before onCreateView()
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events arrive for the fragment's whole
        // lifetime.
        EventBus.INSTANCE.autoRegister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A subclass may return a ready view from createView to skip inflation.
        View view = createView();
        if (view == null) {
            // Used only when createView returns null.
            view = inflater.inflate(getLayoutResId(), container, false);
        }
        rootView = view;
        return rootView;
    }

    public View createView() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs before onShown, and both run after the view exists.
        this.initViews();
        this.onShown();
    }

    public void onShown() {
    }

    public abstract void initViews();

    @Override
    public final void show(FragmentManager manager, String tag) {
        // In picture-in-picture mode on API 26+ the dialog is not shown; the call only logs and
        // returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Activity activity = getActivity();
            if (activity != null && activity.isInPictureInPictureMode()) {
                Logger.ErrorLogger.d(StringDecoder.decode("BonltFemraiggsaaDe"), StringDecoder.decode("a mipv yepiitt donci"));
                return;
            }
        }
        super.show(manager, tag);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        EventBus.INSTANCE.autoUnregister(this);
        if (clearSessionOnDestroy) {
            SessionConfig.clearOverride();
        }
        super.onDestroy();
    }

    // A dialog that names its hooks initListeners / initData / getLayoutId (UserCardDialog) gets
    // them called through these three.
    public void setupListeners() {
        initListeners();
    }

    public void bindData() {
        initData();
    }

    public int getLayoutResId() {
        return getLayoutId();
    }

    /** The listener hook under its other name; nothing by default. */
    public void initListeners() {
    }

    /** The data hook under its other name; nothing by default. */
    public void initData() {
    }

    /** The layout under its other name; a dialog that inflates through getLayoutResId overrides that instead. */
    public int getLayoutId() {
        return 0;
    }

    /** The inflated view (rootView), under the name some dialogs read it by. */
    public View getContentView() {
        return rootView;
    }

    /**
     * bindData always runs before setupListeners, once the activity is created.
     */
    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        bindData();
        setupListeners();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded only when this fragment implements PermissionListener.
        if (this instanceof PermissionUtils.PermissionListener) {
            PermissionUtils.notifyPermissionResults(requestCode, permissions, grantResults, this);
        }
    }
}
