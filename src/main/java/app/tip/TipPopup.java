package app.tip;

import kotlin.Unit;

import app.ui.tabs.TabsFragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lite.vibe.app.R;

import app.core4.AppResources;
import app.core4.ClickUtils;

// popup whose label shows an end icon for a selectable state
public final class TipPopup extends PopupWindow {

    public final View root;

    public final ConstraintLayout container;

    public final TextView label;

    /** whether the label icon is in its selected state */
    public boolean selected = false;

    public kotlin.jvm.functions.Function0<Unit> dismissCallback;

    /**
     * Inflates the popup's own layout and toggles the selected state on each debounced tap of the
     * container.
     */
    public TipPopup(TabsFragment fragment) {
        super(fragment);

        root = LayoutInflaterProvider.getInflater(fragment).inflate(R.layout.sps, null, false);

        container = root.findViewById(R.id.db6);
        label = root.findViewById(R.id.h63);

        // Each tap flips the stored state and swaps the icon to match it. The lambda returns null
        // as its callback result.
        ClickUtils.setDebouncedClick(container != null ? container : null, v -> {
            updateIcon(!selected);
            return null;
        });

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(root);
        setFocusable(true);//window need focus
        setOutsideTouchable(true);//tap outside can close window

        // measure the content once so its size is known
        getContentView().measure(0, 0);
        getContentView().getMeasuredHeight();
    }

    /** Stores the selected state and shows the matching icon at the label's end. */
    public final void updateIcon(boolean select) {
        selected = select;
        Drawable drawable = AppResources.getDrawable(select ? R.mipmap.lnd : R.mipmap.ln3);
        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set here.
            // Without them the icon would have zero size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        // A null drawable removes the end icon instead of showing a stale one.
        label.setCompoundDrawables(null, null, drawable, null);
    }
}
