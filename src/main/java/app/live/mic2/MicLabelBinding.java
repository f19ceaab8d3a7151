/*
 * Abstract data-binding base for a single text view bound to mic user info, with one observable
 * slot passed to ViewDataBinding. MicRoleBinding implements its three setters.
 */
package app.live.mic2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo;

import app.adapter.TabAdapterBase;

public abstract class MicLabelBinding extends ViewDataBinding {

    public final TextView textView;

    /**
     * Assigned by the subclass setUserInfo and read on each rebind.
     */
    public LiveMicUserInfo userInfo;

    public MicLabelBinding(Object dataBindingComponent, View root, TextView textView) {
        super(dataBindingComponent, root, 1);
        this.textView = textView;
    }

    public abstract void setSource(TabAdapterBase source);

    public abstract void setUserInfo(LiveMicUserInfo userInfo);

    public abstract void setLevel(Integer level);
}
