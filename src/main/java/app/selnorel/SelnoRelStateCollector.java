/*
 * Loads bonus information from the shared CrushBonusRepository and sets up the SelnoRelController
 * from it. A failed fetch hides the list. A successful fetch shows the list only when the bonus is
 * enabled and has a countdown, and logs a tracking event in that case. It then attaches a click
 * listener that opens CrushBonusImageChooseActivity with the bonus tag, and starts the countdown
 * from the remaining seconds or from 0. The listener blocks taps while the activity starts, and
 * RestoreClickable re-enables them 600 ms later.
 */
package app.selnorel;

import kotlin.ResultKt;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import api.gson.Result2;

import bonusmodel.BonusCountdown;
import bonusmodel.CrushBonusInfo;

import com.prirerex.lite.vibe.app.internal.activity.CrushBonusImageChooseActivity;
import com.prirerex.lite.vibe.app.internal.widget.selnorel.CrushBonusListView;

import crushbonus.CrushBonusRepositories;
import crushbonus.CrushBonusRepository;

public final class SelnoRelStateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 before the fetch and 1 while suspended in fetchBonusInfo; in both cases the resulting
     * value is handled by the same code below.
     */
    public int label;
    public final SelnoRelController controller;

    public SelnoRelStateCollector(SelnoRelController controller, kotlin.coroutines.Continuation<? super SelnoRelStateCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.controller = controller;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object scope, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SelnoRelStateCollector(this.controller, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SelnoRelStateCollector) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        boolean hasBonus = true;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            CrushBonusRepository repository = (CrushBonusRepository) CrushBonusRepositories.repository.getValue();
            this.label = 1;
            // result is reused: whether fetchBonusInfo returns directly or the coroutine is
            // resumed with its value, the code below reads it as a Result2.
            result = repository.fetchBonusInfo(this);
            if (result == suspended) {
                return suspended;
            }
        }
        Result2 bonusResult = (Result2) result;
        boolean isError = bonusResult instanceof Result2.Failure;
        SelnoRelController controller = this.controller;
        int noCountdown = 0;
        // A Result2 that is neither Failure nor Success leaves the list and the countdown
        // untouched.
        if (isError) {
            SelnoRelController.setListViewVisible(controller, false);
        } else if (bonusResult instanceof Result2.Success) {
            CrushBonusInfo info = (CrushBonusInfo) ((Result2.Success) bonusResult).getData();
            // The list is only shown when the bonus is enabled and has a countdown
            if (!info.isShow() || info.getCountdown() == null) {
                hasBonus = false;
            }
            if (hasBonus) {
                analytics.EventTracker.INSTANCE.track(StringDecoder.StringDecoder.decode("shwo"));
            }
            CrushBonusListView view = SelnoRelController.setListViewVisible(controller, hasBonus);
            // The listener is attached whenever a countdown exists, even when the bonus is not
            // enabled and the list stays hidden.
            if (info.getCountdown() != null && view != null) {
                view.setOnClickListener(new OpenChooserClickListener(view, controller, info));
            }
            BonusCountdown countdown = info.getCountdown();
            // Without a countdown, 0 is passed, which makes startCountdown hide the list and post
            // no expiry event. Either way, any earlier countdown job is cancelled.
            controller.startCountdown(countdown != null ? countdown.getRemainingSeconds() : noCountdown);
        }
        return kotlin.Unit.INSTANCE;
    }

    public static final class OpenChooserClickListener implements View.OnClickListener {
        public final View view;
        public final SelnoRelController controller;
        public final CrushBonusInfo info;

        public OpenChooserClickListener(CrushBonusListView view, SelnoRelController controller, CrushBonusInfo info) {
            this.view = view;
            this.controller = controller;
            this.info = info;
        }

        @Override
        public final void onClick(View clicked) {
            View target = view;
            // Blocks repeated taps until the chooser has been started
            target.setClickable(false);
            analytics.EventTracker.INSTANCE.track(StringDecoder.StringDecoder.decode("ccikl"));
            int marker = CrushBonusImageChooseActivity.COMPANION_MARKER;
            Context context = controller.activity;
            String tag = info.getTag();
            Intent intent = new Intent(context, CrushBonusImageChooseActivity.class);
            intent.putExtra(StringDecoder.StringDecoder.decode("key_tag"), tag);
            context.startActivity(intent);
            // The delay is 600 milliseconds; RestoreClickable then runs from the view's message
            // queue.
            target.postDelayed(new RestoreClickable(target), 600L);
        }
    }

    /**
     * Makes the given view clickable again; OpenChooserClickListener posts it after each tap.
     */
    public static final class RestoreClickable implements Runnable {
        public final View view;

        public RestoreClickable(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            view.setClickable(true);
        }
    }
}
