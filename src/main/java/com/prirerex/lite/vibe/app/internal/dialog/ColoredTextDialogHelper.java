/*
 * Builds and shows a centered dialog whose text view shows a HighlightCmd's content with one range
 * drawn in the R.color.c0d color, and whose close image dismisses it through
 * CloseDialogClickListener.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lite.vibe.app.R;

import app.core4.AppResources;
import app.core4.DialogFactory;
import finder.DialogViewFinder;
import app.live.notice.HighlightCmd;
import app.ui14.RtlDialog;

public final class ColoredTextDialogHelper {
    public static final void show(Activity activity, HighlightCmd highlightCmd) {
        View inflate = LayoutInflaterProvider.from(activity).inflate(R.layout.mh9, null);
        RtlDialog showCenterDialog = DialogFactory.showCenterDialog(activity, inflate, false, false, false, false, false, false, 0.0f, 508);
        ImageView imageView = (ImageView) DialogViewFinder.findView(showCenterDialog, false, false, inflate, R.id.dzf);
        imageView.setOnClickListener(new CloseDialogClickListener(imageView, showCenterDialog));
        TextView textView = (TextView) inflate.findViewById(R.id.hbo);
        SpannableString spannableString = new SpannableString(highlightCmd.getContent());
        // getHighlightStart is treated as 1-based and getHighlightEnd as the exclusive end: start
        // 3 and end 5 color the characters at indices 2, 3 and 4. A start below 1 or an end past
        // the content length makes setSpan throw. Flag 18 is SPAN_INCLUSIVE_INCLUSIVE.
        spannableString.setSpan(new ForegroundColorSpan(AppResources.getResourceValue(R.color.c0d)), highlightCmd.getHighlightStart() - 1, highlightCmd.getHighlightEnd(), 18);
        textView.setText(spannableString);
        showCenterDialog.show();
    }
}
