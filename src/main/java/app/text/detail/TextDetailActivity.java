/*
 * Shows a text page whose title and scrollable body come from intent extras. The close control
 * gets an inline icon when CodeMatcher.hasAccess() is false. The views are looked up in
 * onAfterContent, so onBeforeContent, which attaches the close listener, depends on that having
 * run first. Pressing back twice within two seconds closes every tracked activity instead of just
 * this one.
 */
package app.text.detail;

import StringDecoder.StringDecoder;

import span.RoundedImageSpan;
import SpanUtils.SpanList;
import SpanUtils.Spans;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.ui.clicks.ActionClickListener;
import app.ui14.BaseActivity;

import com.prirerex.lib.images.CacheManager;
import com.prirerex.lite.vibe.app.R;

import app.core4.ActivityTracker;
import app.core4.CodeMatcher;
import app.core4.ToastHelper;

public final class TextDetailActivity extends BaseActivity {
    /**
     * Static, so the two-second window carries across instances. Starting from 0, the first press
     * falls outside the window unless the device has been up for under two seconds.
     */
    public static long lastBackPressTime;
    public TextView titleView;
    public TextView contentView;
    public TextView closeView;

    @Override
    public final int getLayoutId() {
        return R.layout.m71;
    }

    @Override
    public final void initComponents() {
    }

    @Override
    public final void onAfterContent() {
        View view = this.rootView;
        View view2 = null;
        if (view == null) {
            view = null;
        }
        this.titleView = (TextView) view.findViewById(R.id.hqd);
        View view3 = this.rootView;
        if (view3 == null) {
            view3 = null;
        }
        this.contentView = (TextView) view3.findViewById(R.id.hxn);
        View view4 = this.rootView;
        if (view4 != null) {
            view2 = view4;
        }
        this.closeView = (TextView) view2.findViewById(R.id.hji);
        String stringExtra = getIntent().getStringExtra(StringDecoder.decode("lea_nveisa_nmesrtot"));
        String stringExtra2 = getIntent().getStringExtra(StringDecoder.decode("uoann_ecedpttt"));
        TextView textView = this.titleView;
        if (textView == null) {
            textView = null;
        }
        // The title is a decoded prefix followed by the extra; a missing extra is appended as the
        // text "null".
        textView.setText(StringDecoder.decode("v ") + stringExtra);
        TextView textView2 = this.contentView;
        if (textView2 == null) {
            textView2 = null;
        }
        // Lets long content scroll inside the TextView itself instead of being cut off.
        textView2.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView textView3 = this.contentView;
        if (textView3 == null) {
            textView3 = null;
        }
        textView3.setText(stringExtra2);
        // The label decoration is skipped when access is granted, and also when the drawable fails
        // to load, so the layout's own text stays.
        if (!CodeMatcher.hasAccess()) {
            int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.fo2);
            Drawable loadDrawable = CacheManager.loadDrawable(this, R.mipmap.lfj);
            if (loadDrawable != null) {
                // The width keeps the drawable's aspect ratio at the target height. For example, a
                // 48x24 image at 30 px becomes 60x30; the math is in integers, so fractions are
                // dropped.
                loadDrawable.setBounds(0, 0, (loadDrawable.getIntrinsicWidth() * dimensionPixelSize) / loadDrawable.getIntrinsicHeight(), dimensionPixelSize);
                TextView textView4 = this.closeView;
                if (textView4 == null) {
                    textView4 = null;
                }
                // Icon scaled to the label height, followed by the label text
                Spans.Builder builder = Spans.Factory.getInstance();
                SpanList spans = builder.spans;
                spans.add(new RoundedImageSpan(loadDrawable));
                builder.append(StringDecoder.decode("Udtpea"));
                builder.build();
                textView4.setText(builder.text);
            }
        }
    }

    @Override
    public void initConfig(View view) {
        super.initConfig(view);
    }

    @Override
    public final void onBeforeContent() {
        View view = this.closeView;
        if (view == null) {
            view = null;
        }
        // closeView must already be set here, and only onAfterContent assigns it.
        view.setOnClickListener(new ActionClickListener(this, 0));
    }

    @Override
    public final void onViewReady() {
    }

    @Override
    public final void releaseResources() {
        super.releaseResources();
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // 4 is KeyEvent.KEYCODE_BACK; other keys keep their default handling.
        if (i != 4) {
            return super.onKeyDown(i, keyEvent);
        }
        // A second back press within two seconds closes all activities
        if (SystemClock.elapsedRealtime() - lastBackPressTime > 2000) {
            // Records this press as the start of a new window. For example, presses at 10000 and
            // 11500 ms close everything, while presses at 10000 and 12500 ms only show the toast
            // again.
            lastBackPressTime = SystemClock.elapsedRealtime();
            ToastHelper.show(R.string.qb3);
        } else {
            ActivityTracker.finishAllActivities();
        }
        // Returning true consumes back in both branches, so the default handling never finishes
        // just this activity.
        return true;
    }
}
