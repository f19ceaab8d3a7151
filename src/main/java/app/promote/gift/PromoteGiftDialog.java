/*
 * Cancelable promotion dialog that shows a gift grid, a gradient title, a content line, an action
 * text and a close icon, all filled from parameters in its arguments Bundle. initViews looks up
 * the views, fills them through getPromoteParams and logs a show event with the current user's
 * role. bindData then attaches TextClickListener and ImageClickListener, but only to the view
 * fields initViews has already set. The job field lets the action click skip starting a second
 * task while one is still running.
 */
package app.promote.gift;

import kotlin.collections.EmptyList;

import StringDecoder.StringDecoder;
import kotlinx.coroutines.Job;

import app.message2.AnalyticsTracker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.gift.PromoteActivityDialogParams;

import app.image5.SpacingItemDecoration;
import app.ui14.BaseDialogFragment;
import app.promote.gift.GiftListAdapter;
import ranges.RandomUtil;
import app.user3.UserManager;
import app.ui12.ViewAndNetUtil;

import java.util.List;

public final class PromoteGiftDialog extends BaseDialogFragment {

    /** The marker PromoteDialogClickHandler reads into an unused local; nothing else reads it. */
    public static final int DEFAULT_INT = 0;

    /**
     * View references set by initViews. Each stays null when the context, root view or id lookup
     * is missing, and later steps skip the null ones.
     */
    public TextView actionText;
    public TextView contentText;
    public TextView titleText;
    public ImageView closeIcon;
    /**
     * Layout id fixed in the constructor and returned by getLayoutResId.
     */
    public final int layoutRes;
    /**
     * Set to true in the constructor and returned by isCancelOnTouchOutside, so outside touches
     * dismiss this dialog.
     */
    public final boolean cancelable;
    public boolean dismissed;
    /**
     * Job from the latest action click, or null. TextClickListener reads it before deciding
     * whether to start another.
     */
    public Job job;

    public PromoteGiftDialog() {
        this.layoutRes = com.prirerex.lite.vibe.app.R.layout.mh3;
        this.cancelable = true;
    }

    @Override
    public final int getLayoutResId() {
        return layoutRes;
    }

    @Override
    public final void initViews() {
        Context context = getContext();
        // Without a Context the whole setup is skipped, so every view field stays null and
        // bindData attaches nothing.
        if (context == null) {
            return;
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back presses may cancel this dialog, unlike PromoteNoticeDialog.
            dialog.setCancelable(true);
        }

        View root = getView();
        actionText = root != null ? (TextView) root.findViewById(com.prirerex.lite.vibe.app.R.id.hgy) : null;

        View root2 = getView();
        contentText = root2 != null ? (TextView) root2.findViewById(com.prirerex.lite.vibe.app.R.id.haw) : null;

        View root3 = getView();
        titleText = root3 != null ? (TextView) root3.findViewById(com.prirerex.lite.vibe.app.R.id.hkw) : null;

        View root4 = getView();
        closeIcon = root4 != null ? (ImageView) root4.findViewById(com.prirerex.lite.vibe.app.R.id.o1c) : null;

        View root5 = getView();
        RecyclerView recyclerView = root5 != null ? (RecyclerView) root5.findViewById(com.prirerex.lite.vibe.app.R.id.ouh) : null;

        if (recyclerView != null) {
            PromoteActivityDialogParams params = getPromoteParams();
            List items = params != null ? params.getItems() : null;
            if (items == null) {
                // Missing params or a missing item list are treated as an empty list, so the
                // adapter and span count never receive null.
                items = EmptyList.INSTANCE;
            }
            int size = items.size();
            // One column for a single item, two otherwise
            int spans = RandomUtil.coerceIn(size, 1, 2);

            // Orientation 1 is vertical, and the layout is not reversed.
            recyclerView.setLayoutManager(new GridLayoutManager(context, spans, 1, false));
            recyclerView.setAdapter(new GiftListAdapter(items));
            // Spacing between grid items is 20 dp, converted to pixels.
            recyclerView.addItemDecoration(new SpacingItemDecoration(ViewAndNetUtil.dpToPxInt(20)));
        }

        TextView title = titleText;
        if (title != null) {
            PromoteActivityDialogParams params2 = getPromoteParams();
            // Null params leave the title empty, and the gradient below is then measured on an
            // empty string.
            title.setText(params2 != null ? params2.getPopTitle() : null);

            TextPaint paint = title.getPaint();
            int startColor = Color.parseColor(StringDecoder.decode("#FF4F43"));
            int endColor = Color.parseColor(StringDecoder.decode("#FF8C4B"));
            float startX = 0.0F;
            float startY = 0.0F;
            // The gradient spans the measured width of the current title text, so it must come
            // after setText. For example, a title 200 px wide gets startColor at x 0 and endColor
            // at x 200, and CLAMP holds endColor beyond that point.
            float endX = paint.measureText(title.getText().toString());
            float endY = 0.0F;
            float[] stops = new float[]{0.0F, 1.0F};

            paint.setShader(new LinearGradient(startX, startY, endX, endY, new int[]{startColor, endColor}, stops, Shader.TileMode.CLAMP));
        }

        TextView content = contentText;
        if (content != null) {
            PromoteActivityDialogParams params3 = getPromoteParams();
            content.setText(params3 != null ? params3.getPopContent() : null);
        }

        // A show event is logged on each initViews run with the current user's role. When there is
        // no user or no role, a decoded fallback string is used instead.
        String event = StringDecoder.decode("shwo");
        String page = StringDecoder.decode("aictvc_g_faitpek");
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
        // Fixed height of 288 dp, converted to pixels.
        return ViewAndNetUtil.dpToPxInt(288);
    }

    @Override
    public final boolean isCancelOnTouchOutside() {
        return cancelable;
    }

    @Override
    public final void bindData() {
        TextView action = actionText;
        if (action != null) {
            // Both listeners receive the view and this dialog. Each one blocks further taps on its
            // view for 600 ms after a click.
            action.setOnClickListener(new TextClickListener(action, this));
        }

        ImageView close = closeIcon;
        if (close != null) {
            close.setOnClickListener(new ImageClickListener(close, this));
        }

        // PromoteDialogCloseLogger receives this dialog and is registered as the dismiss callback.
        setOnDismissCallback(new PromoteDialogCloseLogger(this));
    }

    /**
     * Reads the PromoteActivityDialogParams stored under a decoded key in the arguments Bundle. It
     * uses the class-typed getParcelable on API 33 and later and the older untyped call below
     * that. It returns null when there are no arguments or no value under the key, and every
     * caller checks for null.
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
