/*
 * Dialog fragment on BaseDialogFragment that shows rule text taken from its arguments, plus a
 * close image. initViews binds the views and sets the text; bindData then attaches a debounced
 * DismissClickListener to the close image, which only initViews assigns. The dialog is
 * wrap-content wide by 288 dp tall, centered, with a 0.7 dim.
 */
package app.dialog5;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;

import app.core4.ClickUtils;
import app.ui12.ViewAndNetUtil;
import app.ui14.BaseDialogFragment;
import StringDecoder.StringDecoder;

/**
 * 信息Fragment
 */
public final class InfoFragment extends BaseDialogFragment {
    public ImageView imageView;
    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.mai;
    }

    @Override
    public final void initViews() {
        View view = this.getRootView();
        // With no root view nothing is bound, so imageView stays null for bindData.
        if (view == null) return;
        imageView = view.findViewById(R.id.os5);
        TextView rule = view.findViewById(R.id.os1);
        Bundle args = getArguments();
        // Uses the same key FragmentClickListener writes; with no arguments the text view is given
        // null.
        String ruleJson = args != null ? args.getString(StringDecoder.decode("kst_ynl_neeuocrte")) : null;
        rule.setText(ruleJson);
    }

    @Override
    public final void bindData() {
        ClickUtils.setDebouncedClick(imageView != null ? imageView : null, new DismissClickListener(this));
    }

    @Override
    public final void onContentReady() {
    }

    @Override
    public final int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final int getHeight() {
        // 288 dp goes through ViewAndNetUtil.dpToPxFloat and is truncated to int.
        return (int) ViewAndNetUtil.dpToPxFloat(288);
    }

    @Override
    public final int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public final float getDimAmount() {
        return 0.7f;
    }
}
