/*
 * Creates the private-room price dialog through DialogFactory, fills in its texts and buttons, and
 * returns it. The price line joins a prefix with the base price, an optional 18 dp icon and the
 * base minutes. A second line shows the base minutes and the per-minute price. The close button
 * uses DismissClickListener3; the confirm button uses ConfirmClickListener, which passes the
 * checkbox state to the caller's callback before dismissing.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomPriceSetting;

import app.core4.AppResources;
import app.core4.DialogFactory;
import StringDecoder.StringDecoder;
import app.message2.RequestSender;
import app.res.ResourceDrawables;
import span.RoundedImageSpan;
import app.ui14.RtlDialog;
import app.ui12.ViewAndNetUtil;

import java.util.Arrays;

public final class PrivateRoomPriceDialog {

    public static final RtlDialog showPriceDialog(androidx.fragment.app.FragmentActivity activity, PrivateRoomPriceSetting privateRoomPriceSetting, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> function1) {
        View inflate = LayoutInflaterProvider.inflaterOf(activity).inflate(R.layout.ml3, null);
        RtlDialog dialog = DialogFactory.showCenterDialog(activity, inflate, false, false, false, false, false, false, 0.0f, 508);
        TextView textView = (TextView) inflate.findViewById(R.id.hrl);
        TextView textView2 = (TextView) inflate.findViewById(R.id.hkq);
        TextView textView3 = (TextView) inflate.findViewById(R.id.hnw);
        CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.dl4);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.o1c);

        // Example: base price 100 and base minutes 5 give the prefix plus 100, then the icon if it
        // loads, then the jg4 text formatted with 5.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(StringDecoder.decode("Sedp n") + privateRoomPriceSetting.getBasePrice());
        Resources resources = activity.getResources();
        ThreadLocal<TypedValue> threadLocal = ResourceDrawables.typedValueCache;
        Drawable drawable = ResourceDrawables.Compat.getDrawable(resources, R.mipmap.lco, null);
        // If the drawable is null, both appends and the span are skipped, so the price runs
        // straight into the minutes text.
        if (drawable != null) {
            // Sets the icon's drawn size to 18 dp square, converted to pixels.
            drawable.setBounds(0, 0, ViewAndNetUtil.dpToPxInt(18), ViewAndNetUtil.dpToPxInt(18));
            RoundedImageSpan roundedImageSpan = new RoundedImageSpan(drawable);
            // the icon span replaces the placeholder character just appended
            spannableStringBuilder.append(StringDecoder.decode(" "));
            // The span covers only the last character, and flag 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text appended afterwards is not covered.
            spannableStringBuilder.setSpan(
                    roundedImageSpan,
                    spannableStringBuilder.length() - 1,
                    spannableStringBuilder.length(),
                    33
            );
            spannableStringBuilder.append(StringDecoder.decode(" "));
        }
        spannableStringBuilder.append(
                String.format(
                        AppResources.getString(R.string.jg4),
                        Arrays.copyOf(new Object[]{Integer.valueOf(privateRoomPriceSetting.getBaseMinute())}, 1)
                )
        );
        textView.setText(spannableStringBuilder);
        // The jnw string gets the base minutes, then the per-minute price, in that order.
        textView2.setText(
                String.format(
                        AppResources.getFormattedString(
                                R.string.jnw,
                                Integer.valueOf(privateRoomPriceSetting.getBaseMinute()),
                                Integer.valueOf(privateRoomPriceSetting.getPricePerMin())
                        ),
                        Arrays.copyOf(new Object[0], 0)
                )
        );
        imageView.setOnClickListener(new DismissClickListener3(imageView, dialog));
        // The confirm callback receives the checkbox's checked state at the moment of the tap.
        textView3.setOnClickListener(new ConfirmClickListener(textView3, function1, checkBox, dialog));
        // A status event is reported each time the dialog is built.
        RequestSender.sendStatusFive(StringDecoder.decode("shwo"));
        return dialog;
    }
}
