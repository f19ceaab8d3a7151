/*
 * Base popup built on Android's PopupWindow and set up through public fields that subclasses fill
 * in. show() creates the window if needed, inflates the content view from layoutResId when none is
 * set, and applies and measures the size. It then adds a one-shot layout listener and a way of
 * dismissing chosen by outsideTouchable. The listener classes share the width and height fields:
 * they rewrite them after layout and read them as the touch bounds.
 */
package popup;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import com.prirerex.lib.images.LayoutInflaterProvider;

public abstract class BasePopup<T extends BasePopup> implements PopupWindow.OnDismissListener {
    public int width;
    public int height;
    public int layoutResId;
    public View contentView;
    public Context context;
    public PopupWindow popupWindow;
    public boolean outsideTouchable;
    public boolean updateOnLayout;
    public View anchorView;
    public boolean layoutPending;

    public final View getContentView() {
        // Reads the view through the window, so it is null until show() has created the window.
        View view = this.popupWindow == null ? null : this.popupWindow.getContentView();
        return view;
    }

    public final void show() {
        if(this.popupWindow == null) {
            this.popupWindow = new PopupWindow();
        }

        if(this.contentView == null) {
            // Inflating needs both a nonzero layout id and a context. If either is missing, an
            // IllegalArgumentException is thrown whose message includes both values.
            if(this.layoutResId != 0 && this.context != null) {
                this.contentView = LayoutInflaterProvider.from(this.context).inflate(this.layoutResId, null);
            }
            else {
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decode("Te ,o vuaeiltt ynnI eotchtuseh=nil wdl"));
                BuilderAppender.append(builder, this.layoutResId, ",=cnxeott");
                throw new IllegalArgumentException(builder.append(this.context).toString());
            }
        }

        PopupWindow window = this.popupWindow;
        window.setContentView(this.contentView);
        // Only positive sizes, WRAP_CONTENT (-2) and MATCH_PARENT (-1) are passed through
        int width = this.width;
        if(width > 0 || width == -2 || width == -1) {
            window.setWidth(width);
        }
        else {
            window.setWidth(-2);
        }

        int height = this.height;
        if(height > 0 || height == -2 || height == -1) {
            window.setHeight(height);
        }
        else {
            window.setHeight(-2);
        }

        View view = this.getContentView();
        // Sizes of 0 or below, including the -1 and -2 markers, are replaced by an unspecified
        // measure of the content. So a width of -2 becomes the measured pixel width, which the
        // touch listener then uses as its bounds.
        if(this.width <= 0 || this.height <= 0) {
            view.measure(0, 0);
            if(this.width <= 0) {
                this.width = view.getMeasuredWidth();
            }

            if(this.height <= 0) {
                this.height = view.getMeasuredHeight();
            }
        }

        this.getContentView().getViewTreeObserver().addOnGlobalLayoutListener(new PopupLayoutListener(this));
        window.setInputMethodMode(0);
        window.setSoftInputMode(1);
        // With outsideTouchable set, a transparent background lets the window handle outside
        // touches itself. Otherwise there is no background, and the key and touch listeners handle
        // the back key and outside touches.
        if(this.outsideTouchable) {
            window.setFocusable(true);
            window.setOutsideTouchable(true);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        else {
            window.setFocusable(true);
            window.setOutsideTouchable(false);
            window.setBackgroundDrawable(null);
            window.getContentView().setFocusable(true);
            window.getContentView().setFocusableInTouchMode(true);
            window.getContentView().setOnKeyListener(new PopupKeyListener(this));
            window.setTouchInterceptor(new PopupTouchListener(this));
        }

        window.setOnDismissListener(this);
    }

    @Override
    public final void onDismiss() {
        // Dismisses only a window that is still showing, so a repeated call does nothing.
        PopupWindow window = this.popupWindow;
        if(window != null && window.isShowing()) {
            this.popupWindow.dismiss();
        }
    }
}
