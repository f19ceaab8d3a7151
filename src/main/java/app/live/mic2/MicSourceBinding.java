/*
 * Abstract data-binding base for one text view that keeps both the adapter source and the mic user
 * info, unlike MicLabelBinding and MicUserTextBinding. MicBadgeBinding uses the source to build a
 * click handler.
 */
package app.live.mic2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo;

import app.adapter.TabAdapterBase;

public abstract class MicSourceBinding extends ViewDataBinding {

    public final TextView textView;

    public TabAdapterBase source;

    public LiveMicUserInfo userInfo;

    public MicSourceBinding(Object dataBindingComponent, View root, TextView textView) {
        super(dataBindingComponent, root, 1);
        this.textView = textView;
    }

    public abstract void setSource(TabAdapterBase source);

    public abstract void setUserInfo(LiveMicUserInfo userInfo);

    public abstract void setLevel(Integer level);
}
