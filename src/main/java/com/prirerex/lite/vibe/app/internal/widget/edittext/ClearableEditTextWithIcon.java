/*
 * An edit text that shows a clear icon in its right compound-drawable slot whenever it holds text.
 * It registers itself as its own text watcher and touch listener. Each text change rebuilds the
 * drawables, and a finger lift over the icon's area empties the field. Top and bottom drawables
 * are kept, but each rebuild sets the left slot to null.
 */
package com.prirerex.lite.vibe.app.internal.widget.edittext;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.prirerex.lib.images.DrawableLoader;
import com.prirerex.lib.images.wrapper.EditTextWrapper;
import com.prirerex.lite.vibe.app.R;

public class ClearableEditTextWithIcon extends EditTextWrapper implements View.OnTouchListener, TextWatcher {

    public final Drawable clearIcon;

    public ClearableEditTextWithIcon(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        clearIcon = DrawableLoader.getDrawable(getContext(), R.mipmap.sug);

        setOnTouchListener(this);
        addTextChangedListener(this);

        // setCompoundDrawables draws each drawable at its own bounds, so without these bounds the
        // icon would have zero size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        updateDrawables();
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        updateDrawables();
    }

    public final void updateDrawables() {
        // Matching text removes the clear icon; any other text places it in the right slot.
        if (getText().toString().equals(StringDecoder.decode(""))) {
            setCompoundDrawables(null, getCompoundDrawables()[1], null, getCompoundDrawables()[3]);
        } else {
            setCompoundDrawables(null, getCompoundDrawables()[1], clearIcon, getCompoundDrawables()[3]);
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // No right drawable means there is nothing to tap, so the touch passes on.
        if (getCompoundDrawables()[2] == null) {
            return false;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        // The hit area is the strip the icon covers at the right edge. For example, with width
        // 600, right padding 20 and an icon 48 wide, only lifts with x above 532 clear the text.
        if (event.getX() > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) {
            setText(StringDecoder.decode(""));
            setCompoundDrawables(null, getCompoundDrawables()[1], null, getCompoundDrawables()[3]);
        }

        // Always returns false, so the normal edit text touch handling, such as cursor placement
        // and focus, still runs.
        return false;
    }
}
