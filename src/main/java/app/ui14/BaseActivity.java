package app.ui14;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

import app.dispatch2.ActivityHost;

/**
 * Base of the app's screens. onCreate builds the screen in a fixed order: initComponents (view
 * models and other state), the layout of getLayoutId (or layoutId) as content, initConfig and
 * the background, onAfterContent (binds views), onBeforeContent (attaches listeners), the
 * initView / initListeners / observeData / initModules steps, and last onViewReady. onDestroy
 * runs releaseResources and onRelease.
 */
public abstract class BaseActivity extends ActivityHost {

    /** The inflated layout, set before onAfterContent runs; null for a screen without a layout. */
    public View contentRoot;

    /** The layout resource of the screen; 0 means the screen sets its own content. */
    public int getLayoutId() {
        return 0;
    }

    /** The layout resource used as content; defaults to getLayoutId(). */
    public int layoutId() {
        return getLayoutId();
    }

    public void initComponents() {
    }

    /** Called with the content root right after the layout is set. */
    public void initConfig(View view) {
    }

    public void onAfterContent() {
    }

    public void onBeforeContent() {
    }

    public void initView() {
    }

    public void initListeners() {
    }

    public void observeData() {
    }

    public void initModules() {
    }

    public void initData() {
    }

    public void onViewReady() {
    }

    public void releaseResources() {
    }

    public void onRelease() {
    }

    public boolean isHomePage() {
        return false;
    }

    /** A screen that draws under the status bar itself. */
    public boolean isSpecialScreen() {
        return false;
    }

    public boolean isConnected() {
        return true;
    }

    /** The drawable resource of the window background; 0 keeps the theme's background. */
    public int getBackgroundDrawable() {
        return 0;
    }

    public void applyBackground() {
        int background = getBackgroundDrawable();
        if (background != 0) {
            getWindow().setBackgroundDrawableResource(background);
        }
    }

    /** The layout direction of the current locale: 1 (right to left) or 0 (left to right). */
    public int getLayoutDirection() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
    }

    /** The layout direction applied to the content root; defaults to getLayoutDirection(). */
    public int getLayoutDirection2() {
        return getLayoutDirection();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponents();
        int layout = layoutId();
        if (layout != 0) {
            contentRoot = getLayoutInflater().inflate(layout, null);
            contentRoot.setLayoutDirection(getLayoutDirection2());
            setContentView(contentRoot);
            initConfig(contentRoot);
        }
        applyBackground();
        onAfterContent();
        onBeforeContent();
        initView();
        initListeners();
        observeData();
        initModules();
        initData();
        onViewReady();
    }

    @Override
    protected void onDestroy() {
        releaseResources();
        onRelease();
        super.onDestroy();
    }
}
