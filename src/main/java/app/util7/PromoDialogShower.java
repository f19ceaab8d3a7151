/*
 * Coroutine body that builds a centered dialog from a layout, colors part of its message, and
 * wires two listeners. The text view gets PrimaryButtonClickListener, which works with the parent
 * activity and the dialog, and the image view gets SecondaryButtonClickListener. Each listener
 * dismisses the dialog and blocks clicks on its own view for 600 ms. The dialog is always built,
 * but it is shown and the show event is sent only when the activity is not destroyed. It has no
 * suspension point, so it runs to completion in one call.
 */
package app.util7;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.dialog.DismissCleanupListener;

import app.message2.AnalyticsTracker;
import app.core4.DialogFactory;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import app.ui14.RtlDialog;
import functions.CallbackTypes;
import app.ui12.ActivityHelper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

// Inflates the dialog, highlights part of its message, wires its confirm and close
// buttons and shows it unless the activity is already gone.
public final class PromoDialogShower extends SuspendLambda implements CallbackTypes {
    public final Activity $activity;
    public final Activity $parentActivity;

    public PromoDialogShower(Activity activity, Activity activity2, Continuation<? super PromoDialogShower> continuation) {
        super(2, (Continuation) continuation);
        this.$activity = activity;
        this.$parentActivity = activity2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PromoDialogShower(this.$activity, this.$parentActivity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PromoDialogShower) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        View inflate = LayoutInflaterProvider.get(this.$activity).inflate(R.layout.mfl, null);
        // Mask 508 sets bits 2 to 8, so all seven flag and float arguments after the activity and
        // view take their defaults.
        RtlDialog showCenterDialog = DialogFactory.showCenterDialog(this.$activity, inflate, false, false, false, false, false, false, 0.0F, 508);
        TextView textView = (TextView) inflate.findViewById(R.id.hvv);
        TextView textView2 = (TextView) inflate.findViewById(R.id.hoj);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.ohs);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(StringDecoder.decode("Oei\nra elaiino$nmuD e1lh0sy! lgy v  arpnepet "));
        // Colors from length-10 up to length-1, leaving the last character plain; for a
        // 40-character message that is indices 30 to 38. Flag 18 is SPAN_INCLUSIVE_INCLUSIVE.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("#ff515c"))), spannableStringBuilder.length() - 10, spannableStringBuilder.length() - 1, 18);
        textView2.setText(spannableStringBuilder);
        // The same text view is passed as the view to disable and as the view to tag.
        textView.setOnClickListener(new PrimaryButtonClickListener(textView, textView, this.$parentActivity, showCenterDialog));
        imageView.setOnClickListener(new SecondaryButtonClickListener(imageView, showCenterDialog));
        // The dismiss listener is set before show, so it runs whichever button dismisses the
        // dialog.
        showCenterDialog.setOnDismissListener(new DismissCleanupListener((View) textView, 1));
        // On a destroyed activity the dialog is built and wired but neither tracked nor shown.
        if (!ActivityHelper.isDestroyed(this.$activity)) {
            AnalyticsTracker.sendEvent(StringDecoder.decode("shwo"));
            showCenterDialog.show();
        }
        return Unit.INSTANCE;
    }
}
