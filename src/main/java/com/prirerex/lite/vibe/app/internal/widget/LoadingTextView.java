/*
 * Runs a loading-dots coroutine while the view is visible and stops it when the view is hidden or
 * detached. onVisibilityChanged starts a LoadingDotsCoroutine on the main dispatcher only when
 * loading is false, and stores its Job. stopLoading clears the flag and cancels that Job. The
 * coroutine receives this view, whose dotFrames and dotIndex fields it can reach.
 */
package com.prirerex.lite.vibe.app.internal.widget;

import StringDecoder.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.GlobalScope;
import StringDecoder.StringDecoder;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import app.dispatch2.AppUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.prirerex.lib.images.wrapper.TextViewWrapper;

import java.util.List;

import app.panel.LoadingDotsCoroutine;

import app.core4.AppLog;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoadingTextView extends TextViewWrapper {
    public final List<String> dotFrames;
    public int dotIndex;
    public boolean loading;
    public Job loadingJob;
    public static final AppLog.LogTag loggerTag = new AppLog.LogTag(StringDecoder.decode("LegnTtdaxio"));

    public LoadingTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public final void stopLoading() {
        AppLog.LogHelper.log(loggerTag, StringDecoder.decode("sioAapmitognLnd"));
        this.loading = false;
        Job job = this.loadingJob;
        if (job != null) {
            job.cancel(null);
        }
        // Dropping the reference means a cancelled job is neither cancelled again nor kept alive
        // by the view.
        this.loadingJob = null;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopLoading();
    }

    @Override
    public final void onVisibilityChanged(View view, int i2) {
        super.onVisibilityChanged(view, i2);
        // 0 is View.VISIBLE; any other visibility falls through to stopLoading.
        if (i2 == 0) {
            if (!this.loading) {
                // Clears any leftover job before a fresh start; dotIndex goes back to 0 for each
                // new run.
                stopLoading();
                AppLog.LogHelper.log(loggerTag, StringDecoder.decode("sdtntigaoinraALm"));
                this.dotIndex = 0;
                this.loading = true;
                GlobalScope mainDispatcher = GlobalScope.INSTANCE;
                CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
                // GlobalScope is not tied to the view's lifetime, so the job ends only when
                // stopLoading cancels it or the coroutine returns on its own.
                this.loadingJob = CoroutineLauncher.launch(mainDispatcher, MainDispatcherLoader.dispatcher, null, new LoadingDotsCoroutine(this, null), 2);
                return;
            }
            return;
        }
        stopLoading();
    }

    public LoadingTextView(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, -1);
        // Four frames, each built from a decoded string.
        this.dotFrames = AppUtils.listOf(new String[]{StringDecoder.decode("   "), StringDecoder.decode(".  "), StringDecoder.decode(". ."), StringDecoder.decode("...")});
    }
}
