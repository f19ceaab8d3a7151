package app.ui14;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import app.dispatch2.ActivityHost;
import app.event2.BindEventBus;

/**
 * Base of the app's screens. onCreate builds the screen in a fixed order: onPreCreate, the
 * layout of getLayoutId (or layoutId) as content and initConfig, initComponents (view models,
 * state and the views it looks up), the background, onAfterContent / onContentInit (bind views),
 * handleOnBeforeContent / onBeforeContent (attach listeners), the initView / initListeners /
 * registerListeners / initObservers / observeData / initModules / initData / onDataInit steps,
 * and last onViewReady. A screen marked {@link BindEventBus} (or whose registerEventBus returns
 * true) is registered with the event bus from onCreate to onDestroy. onDestroy runs
 * releaseResources and onRelease.
 */
public abstract class BaseActivity extends ActivityHost {

    /** The inflated layout, set before onAfterContent runs; null for a screen without a layout. */
    public View contentRoot;

    /** The same view as contentRoot. */
    public View rootView;

    /** Bound to the main looper; onDestroy drops what is still pending on it. */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** The same handler as {@link #handler}. */
    public final Handler mainHandler = handler;

    /** True while the screen is resumed. */
    public boolean isForeground;

    /** Whether onCreate applies the screen's background; a screen that styles itself clears it in initComponents. */
    public boolean autoApplyStyle = true;

    /** The layout resource of the screen; 0 means the screen sets its own content. */
    public int getLayoutId() {
        return 0;
    }

    /**
     * The content of a screen without a layout resource (layoutId() 0), built in code; null (the
     * default) leaves the screen to set its own content.
     */
    public View createRootView() {
        return null;
    }

    /** The layout resource used as content; defaults to getLayoutId(). */
    public int layoutId() {
        return getLayoutId();
    }

    /** Runs first in onCreate, before the activity itself is created. */
    public void onPreCreate() {
    }

    public void initComponents() {
    }

    /** Called with the content root right after the layout is set. */
    public void initConfig(View view) {
    }

    public void onAfterContent() {
    }

    public void onContentInit() {
    }

    public void handleOnBeforeContent() {
    }

    public void onBeforeContent() {
    }

    public void initView() {
    }

    public void initListeners() {
    }

    public void registerListeners() {
    }

    public void initObservers() {
    }

    public void observeData() {
    }

    public void initModules() {
    }

    public void initData() {
    }

    public void onDataInit() {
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

    public boolean isSpecialScreen2() {
        return isSpecialScreen();
    }

    /** A screen kind the call screens answer true for; false for every other screen. */
    public boolean isBaseTypeX() {
        return false;
    }

    /**
     * Dark status bar icons on a light bar when {@code lightStatusBar} is true (a screen's collapsed, opaque
     * toolbar), light icons otherwise. {@code mask} is the defaults mask of the Kotlin form and is not used.
     */
    public static void applySystemBars(android.app.Activity activity, boolean lightStatusBar, int mask) {
        android.view.Window window = activity.getWindow();
        new androidx.core.view.WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(lightStatusBar);
    }

    /** True when the current locale is written right to left. */
    public boolean isRtl() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** The height of the status bar in pixels, the top offset of a screen drawn under it. */
    public int getDimension() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id != 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    public String getAppString(int resId) {
        return getString(resId);
    }

    public String resString(int resId) {
        return getString(resId);
    }

    public boolean isConnected() {
        return true;
    }

    public boolean handleIsOffline() {
        return false;
    }

    /** True for a screen with a light status bar background. */
    public boolean isStatusWhite() {
        return false;
    }

    public boolean shouldShowDrawer() {
        return false;
    }

    public boolean allowsSwipeBack() {
        return true;
    }

    /** The number of the screen in the reports; 0 for a screen without one. */
    public int getScreenId() {
        return 0;
    }

    /** Whether the screen receives events of the event bus; by default when it is marked {@link BindEventBus}. */
    public boolean registerEventBus() {
        return getClass().isAnnotationPresent(BindEventBus.class);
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
        onPreCreate();
        super.onCreate(savedInstanceState);
        if (registerEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        int layout = layoutId();
        if (layout != 0) {
            contentRoot = getLayoutInflater().inflate(layout, null);
            rootView = contentRoot;
            contentRoot.setLayoutDirection(getLayoutDirection2());
            setContentView(contentRoot);
            initConfig(contentRoot);
        } else {
            View root = createRootView();
            if (root != null) {
                contentRoot = root;
                rootView = root;
                setContentView(root);
                initConfig(root);
            }
        }
        initComponents();
        if (autoApplyStyle) applyBackground();
        onAfterContent();
        onContentInit();
        handleOnBeforeContent();
        onBeforeContent();
        initView();
        initListeners();
        registerListeners();
        initObservers();
        observeData();
        initModules();
        initData();
        onDataInit();
        onViewReady();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        releaseResources();
        onRelease();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
