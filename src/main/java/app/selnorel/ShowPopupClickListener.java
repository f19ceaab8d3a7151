/*
 * Opens PhotoWallFilterPanel's filter popup under the panel's root view when its container is
 * tapped. Every path disables the tapped view and posts MenuClickResetRunnable to restore it after
 * 600 ms. If the activity is finishing, nothing else happens. Otherwise the panel reloads its tags
 * and cancels its pending load job. Only when the popup is not yet showing does the listener fetch
 * missing filter configuration, send a show event, display the popup, swap the arrow icon and
 * refresh the filter state.
 */
package app.selnorel;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.PhotoWallConfigData;

import java.util.List;
import java.util.concurrent.CancellationException;

import app.core.CoroutineLauncher;
import StringDecoder.StringDecoder;
import app.upload4.ConfigFetcher;
import app.upload4.MainViewModel;
import scope.ScopeProvider;
import app.message2.AnalyticsTracker;

import kotlinx.coroutines.Job;

public final class ShowPopupClickListener implements View.OnClickListener {
    public final View view;
    public final PhotoWallFilterPanel host;

    public ShowPopupClickListener(LinearLayout container, PhotoWallFilterPanel photoWallFilterPanel) {
        this.view = container;
        this.host = photoWallFilterPanel;
    }

    @Override
    public final void onClick(View v) {
        String strEmptyString;
        this.view.setClickable(false);
        View view = this.host.rootView;
        if (view == null) {
            view = null;
        }
        Activity activity = this.host.activity;
        // No popup is opened for a finishing activity, but the click reset is still scheduled.
        if ((activity == null ? null : activity).isFinishing()) {
            this.view.postDelayed(new MenuClickResetRunnable(this.view), 600L);
            return;
        }
        this.host.loadTags();
        Job job = this.host.loadJob;
        if (job != null) {
            // Cancels the panel's previous load job without giving a cause.
            job.cancel((CancellationException) null);
        }
        PopupWindow popupWindowPopupWindow = this.host.getPopupWindow();
        // A tap while the popup is already showing only reloads tags and cancels the load job.
        if (!popupWindowPopupWindow.isShowing()) {
            List<PhotoWallConfigData> list = this.host.photoWallConfigs;
            // Fetch the filter configuration if it has not been loaded yet.
            if (list == null || list.isEmpty()) {
                MainViewModel mainViewModel = this.host.viewModel;
                if (mainViewModel != null) {
                    String configKey = StringDecoder.decode("nre_rrtoe");
                    // The fetch runs in the view model's scope, not in a scope tied to this view.
                    CoroutineLauncher.launch(ScopeProvider.viewModelScope(mainViewModel), null, null, new ConfigFetcher(configKey, mainViewModel), 3);
                }
            }
            int i = this.host.modeTitleRes;
            // The event label depends on the panel's title resource: two titles share one label,
            // two others each have their own, and any other title gets a fallback.
            if (i == R.string.j9p || i == R.string.jl1) {
                strEmptyString = StringDecoder.decode("plalo_ohwt");
            } else if (i == R.string.jbb) {
                strEmptyString = StringDecoder.decode("plalr_yawt");
            } else {
                strEmptyString = i == R.string.j9o ? StringDecoder.decode("llieawvl_") : StringDecoder.decode("");
            }
            AnalyticsTracker.sendQuadOne(StringDecoder.decode("shwo"), PhotoWallFilterPanel.selectedType, PhotoWallFilterPanel.selectedTag, strEmptyString);
            popupWindowPopupWindow.showAsDropDown(view);
            ImageView imageView = this.host.arrowView;
            if (imageView == null) {
                imageView = null;
            }
            // The arrow image is swapped to another icon once the popup is shown.
            imageView.setImageResource(R.mipmap.szh);
            this.host.refreshFilterState();
        }
        this.view.postDelayed(new MenuClickResetRunnable(this.view), 600L);
    }
}
