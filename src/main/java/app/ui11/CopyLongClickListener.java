/*
 * Long-press handler for the about screen that copies the text held in the fragment's view-model
 * LiveData to the clipboard, then shows a confirmation toast built from a string resource.
 */
package app.ui11;

import app.account.settings.AboutFragment;
import app.core4.SystemHelper;
import util.ToastUtils;
import app.ui14.LiveDataHolder;

import android.view.View;

import com.prirerex.lite.vibe.app.R;

public final class CopyLongClickListener implements View.OnLongClickListener {

    public final AboutFragment host;

    public CopyLongClickListener(AboutFragment outer) {
        this.host = outer;
    }

    @Override
    public final boolean onLongClick(View view) {
        AboutFragment about = this.host;

        // The LiveData value is cast to String, so any other stored type throws ClassCastException
        // here.
        LiveDataHolder vm = about.aboutViewModel;
        if (vm == null) {
            vm = null;
        }

        // Copy the held text to the clipboard and confirm with a toast
        SystemHelper.copyToClipboard(about, (String) vm.liveData.getValue());

        kotlin.Lazy<android.os.Handler> handler = ToastUtils.instance;
        ToastUtils.show(about.getString(R.string.jgw));

        // Returning true marks the long press as handled, so no ordinary click is delivered after
        // it.
        return true;
    }
}
