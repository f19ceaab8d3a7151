/*
 * Non-cancelable promotion dialog that shows a gift grid, a content line and an icon chosen by
 * room type, all read from parameters in its arguments Bundle. initViews looks up the views, fills
 * them through getPromoteParams and logs a show event with the current user's role. bindData then
 * wires GiftCloseClickListener to the close button, which uses the job field to avoid starting a
 * second task while one runs. Neither back presses nor outside touches cancel it.
 */
package app.promote.gift;

import kotlin.collections.EmptyList;

import StringDecoder.StringDecoder;
import kotlinx.coroutines.Job;

import app.message2.AnalyticsTracker;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirerex.lite.vibe.app.design.component.text.DtTextView;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.gift.PromoteActivityDialogParams;

import app.image5.SpacingItemDecoration;
import app.ui14.BaseDialogFragment;
import ranges.RandomUtil;
import app.user3.UserManager;
import app.ui12.ViewAndNetUtil;

import java.util.List;

public final class PromoteNoticeDialog extends BaseDialogFragment {

    /** The marker PromoteTaskClickHandler reads into its unused locals; nothing else reads it. */
    public static final int ZERO_INT = 0;

    /**
     * View fields set by initViews. They stay null when the context, root view or id lookup is
     * missing.
     */
    public View closeButton;
    public DtTextView contentText;
    public ImageView typeIcon;
    public final int layoutRes;
    /**
     * Job from the latest close-button click, read and replaced by GiftCloseClickListener.
     */
    public Job job;

    public PromoteNoticeDialog() {
        this.layoutRes = com.prirerex.lite.vibe.app.R.layout.m93;
    }

    @Override
    public final int getLayoutResId() {
        return layoutRes;
    }

    @Override
    public final void initViews() {
        Context context = getContext();
        // With no context, no views are looked up, so bindData later finds closeButton null and
        // attaches nothing.
        if (context == null) {
            return;
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back presses do not cancel this dialog. The call is skipped when no Dialog exists
            // yet.
            dialog.setCancelable(false);
        }

        View root = getView();
        closeButton = root != null ? root.findViewById(com.prirerex.lite.vibe.app.R.id.dax) : null;

        View root2 = getView();
        contentText = root2 != null ? (DtTextView) root2.findViewById(com.prirerex.lite.vibe.app.R.id.haw) : null;

        View root3 = getView();
        typeIcon = root3 != null ? (ImageView) root3.findViewById(com.prirerex.lite.vibe.app.R.id.odh) : null;

        View root4 = getView();
        RecyclerView recyclerView = root4 != null ? (RecyclerView) root4.findViewById(com.prirerex.lite.vibe.app.R.id.osl) : null;
        if (recyclerView != null) {
            PromoteActivityDialogParams params = getPromoteParams();
            List items = params != null ? params.getItems() : null;
            if (items == null) {
                // Missing params or items become an empty list, so the adapter and span count
                // never receive null.
                items = EmptyList.INSTANCE;
            }
            int size = items.size();
            // One column for a single item, two otherwise
            int spans = RandomUtil.coerceIn(size, 1, 2);

            // Orientation 1 is vertical, and the layout is not reversed.
            recyclerView.setLayoutManager(new GridLayoutManager(context, spans, 1, false));
            recyclerView.setAdapter(new GiftListAdapter(items));
            recyclerView.addItemDecoration(new SpacingItemDecoration(ViewAndNetUtil.dpToPxInt(20)));
        }

        TextView content = contentText;
        if (content != null) {
            PromoteActivityDialogParams params2 = getPromoteParams();
            // Missing params pass null, which leaves the content text empty.
            content.setText(params2 != null ? params2.getPopContent() : null);
        }

        PromoteActivityDialogParams params3 = getPromoteParams();
        // Room types 0, 1 and 2 each pick a different mipmap. Null or any other value leaves the
        // icon as the layout set it. Comparing the Integer to an int with == unboxes it, which is
        // why null is checked first in each branch.
        Integer roomType = params3 != null ? params3.getRoomType() : null;
        if (roomType != null && roomType == 0) {
            ImageView icon = typeIcon;
            if (icon != null) {
                icon.setImageResource(com.prirerex.lite.vibe.app.R.mipmap.la0);
            }
        } else if (roomType != null && roomType == 1) {
            ImageView icon2 = typeIcon;
            if (icon2 != null) {
                icon2.setImageResource(com.prirerex.lite.vibe.app.R.mipmap.law);
            }
        } else if (roomType != null && roomType == 2) {
            ImageView icon3 = typeIcon;
            if (icon3 != null) {
                icon3.setImageResource(com.prirerex.lite.vibe.app.R.mipmap.lay);
            }
        }

        // Logs a show event with the user's role, or with a decoded fallback string when there is
        // no user or no role.
        String event = StringDecoder.decode("shwo");
        String page = StringDecoder.decode("pfrpgtkca__tyai");
        UserInfo info = UserManager.getCurrentUser();
        String role = info != null ? info.getRole() : null;
        if (role == null) {
            role = StringDecoder.decode("");
        }
        AnalyticsTracker.logRoleEvent(event, page, role);

    }

    @Override
    public final int getWidth() {
        // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT.
        return -2;
    }

    @Override
    public final int getHeight() {
        return ViewAndNetUtil.dpToPxInt(288);
    }

    @Override
    public final boolean isCancelOnTouchOutside() {
        // Outside touches never dismiss this dialog.
        return false;
    }

    @Override
    public final void bindData() {
        View closeView = closeButton;
        if (closeView != null) {
            // Attached only when initViews found the close button.
            closeView.setOnClickListener(new GiftCloseClickListener(closeView, this));
        }
    }

    /**
     * Same lookup as in PromoteGiftDialog: the typed getParcelable on API 33 and later, the
     * untyped call before that, and null when arguments or the value are absent. Callers call it
     * again each time instead of caching, so initViews reads the Bundle three times.
     */
    public final PromoteActivityDialogParams getPromoteParams() {
        Bundle args = getArguments();
        if (args != null) {
            String key = StringDecoder.decode("prmasa");
            return Build.VERSION.SDK_INT >= 33
                    ? args.getParcelable(key, PromoteActivityDialogParams.class)
                    : (PromoteActivityDialogParams) args.getParcelable(key);
        }
        return null;
    }
}
