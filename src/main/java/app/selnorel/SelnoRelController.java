/*
 * Controls a bonus list view that sits behind a ViewStub in a given root view, along with a
 * once-per-second countdown shown on it. setListViewVisible finds or inflates the list on demand
 * and toggles its visibility. startCountdown launches a coroutine in the activity's lifecycle
 * scope that writes hours, minutes and seconds into the list's three text views, then hides the
 * list at the end. Starting a countdown cancels the previous job held in countdownJob, so only the
 * latest job is kept.
 */
package app.selnorel;

import kotlin.ResultKt;

import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.FragmentActivity;

import com.prirerex.lite.vibe.app.internal.widget.selnorel.CrushBonusListView;

import java.util.Arrays;
import java.util.Locale;

public final class SelnoRelController {
    /**
     * Null until the list is first shown; once set, it is reused by every later call.
     */
    public CrushBonusListView listView;
    public kotlinx.coroutines.Job countdownJob;
    public final View rootView;
    public final FragmentActivity activity;
    /**
     * Set to null after the first show attempt, because a ViewStub can be inflated only once;
     * later calls rely on listView alone.
     */
    public ViewStub listStub;

    public SelnoRelController(View rootView, FragmentActivity activity) {
        this.rootView = rootView;
        this.activity = activity;
        listStub = (ViewStub) rootView.findViewById(com.prirerex.lite.vibe.app.R.id.hua);
    }

    // Shows or hides the list, inflating it from its stub the first time it is shown
    public static final CrushBonusListView setListViewVisible(SelnoRelController controller, boolean visible) {
        CrushBonusListView listView;
        // Only a show request looks up or inflates the list. A hide request uses whatever listView
        // already holds, so hiding before the first show toggles nothing and returns null.
        if (visible) {
            listView = controller.listView;
            if (listView == null) {
                // The inflated view is looked up first; if it is found, the stub is dropped
                // without being inflated.
                listView = (CrushBonusListView) controller.rootView.findViewById(com.prirerex.lite.vibe.app.R.id.huh);
                if (listView != null) {
                    controller.listView = listView;
                    controller.listStub = null;
                } else {
                    ViewStub stub = controller.listStub;
                    View view;
                    if (stub != null) {
                        view = stub.inflate();
                    } else {
                        view = null;
                    }
                    // If the inflated view is not a CrushBonusListView, listView stays null but
                    // the stub is still dropped, so later show calls also return null.
                    if (view instanceof CrushBonusListView) {
                        listView = (CrushBonusListView) view;
                    } else {
                        listView = null;
                    }
                    controller.listView = listView;
                    controller.listStub = null;
                }
            }
        } else {
            listView = controller.listView;
        }
        if (listView != null) {
            // 0 and 8 are View.VISIBLE and View.GONE, so a hidden list takes no layout space.
            listView.setVisibility(visible ? 0 : 8);
        }
        return listView;
    }

    /**
     * A totalSeconds of zero or below hides the list at once and posts no expiry event.
     */
    public final void startCountdown(int totalSeconds) {
        // Ticks once per second, shows hh:mm:ss and hides the list when the time is up
        final class CountdownTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            /**
             * The receiver scope saved by create, kept across suspensions so that isActive can be
             * checked on each tick.
             */
            private Object scope;
            public CrushBonusListView targetView;
            public int secondsLeft;
            public int label;

            public CountdownTask(kotlin.coroutines.Continuation<? super CountdownTask> continuation) {
                super(2, (kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
                CountdownTask task = new CountdownTask((kotlin.coroutines.Continuation) continuation);
                task.scope = value;
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) task;
            }

            @Override
            public final Object invoke(Object value, Object continuation) {
                return ((CountdownTask) (Object) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                int currentLabel = label;
                int seconds;
                CrushBonusListView view;
                kotlinx.coroutines.CoroutineScope coroutineScope;
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    seconds = this.secondsLeft;
                    view = this.targetView;
                    coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
                    ResultKt.throwOnFailure(result);
                    // After resuming from the delay, the count drops by one, matching the
                    // decrement at the end of the loop body.
                    seconds--;
                } else {
                    ResultKt.throwOnFailure(result);
                    coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
                    seconds = totalSeconds;
                    // The list is shown only for a positive start value; every tick writes into
                    // the returned view, which may be null.
                    boolean visible = seconds > 0;
                    view = SelnoRelController.setListViewVisible(SelnoRelController.this, visible);
                }
                SelnoRelController controller;
                while (true) {
                    boolean active = kotlinx.coroutines.CoroutineScopeKt.isActive(coroutineScope);
                    controller = SelnoRelController.this;
                    if (!active || seconds <= 0) {
                        break;
                    }
                    // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds (3725 / 3600 =
                    // 1, 125 / 60 = 2, 3725 % 60 = 5). Hours are not wrapped at 24, so 90000
                    // seconds shows 25.
                    int hours = seconds / 3600;
                    int minutes = seconds % 3600 / 60;
                    int secs = seconds % 60;
                    Object hoursValue;
                    // Each field is formatted inside try and falls back to a fixed string on
                    // failure, so a formatting error never stops the countdown.
                    try {
                        hoursValue = String.format(Locale.US, StringDecoder.StringDecoder.decode("%0d2"),
                                Arrays.copyOf(new Object[]{Integer.valueOf(hours)}, 1));
                    } catch (Throwable e) {
                        hoursValue = new ComposeTypes.Result.Failure(e);
                    }
                    if (ComposeTypes.Result.exceptionOrNull(hoursValue) != null) {
                        hoursValue = StringDecoder.StringDecoder.decode("00");
                    }
                    String hoursText = (String) hoursValue;
                    Object minutesValue;
                    try {
                        minutesValue = String.format(Locale.US, StringDecoder.StringDecoder.decode("%0d2"),
                                Arrays.copyOf(new Object[]{Integer.valueOf(minutes)}, 1));
                    } catch (Throwable e) {
                        minutesValue = new ComposeTypes.Result.Failure(e);
                    }
                    if (ComposeTypes.Result.exceptionOrNull(minutesValue) != null) {
                        minutesValue = StringDecoder.StringDecoder.decode("00");
                    }
                    String minutesText = (String) minutesValue;
                    Object secondsValue;
                    try {
                        secondsValue = String.format(Locale.US, StringDecoder.StringDecoder.decode("%0d2"),
                                Arrays.copyOf(new Object[]{Integer.valueOf(secs)}, 1));
                    } catch (Throwable e) {
                        secondsValue = new ComposeTypes.Result.Failure(e);
                    }
                    if (ComposeTypes.Result.exceptionOrNull(secondsValue) != null) {
                        secondsValue = StringDecoder.StringDecoder.decode("00");
                    }
                    String secondsText = (String) secondsValue;
                    kotlin.Triple triple = new kotlin.Triple<>(hoursText, minutesText, secondsText);
                    String first = (String) triple.getFirst();
                    String second = (String) triple.getSecond();
                    String third = (String) triple.getThird();
                    // With no list view the countdown still runs, hides and posts at the end; only
                    // the text updates are skipped.
                    if (view != null) {
                        view.hoursText.setText(first);
                        view.minutesText.setText(second);
                        view.secondsText.setText(third);
                    }
                    kotlin.time.Duration.Companion durationMarker = kotlin.time.Duration.Companion;
                    long oneSecond = kotlin.time.DurationKt.toDuration(1, kotlin.time.DurationUnit.SECONDS);
                    // The loop locals are saved on the instance and the label is set to 1 before
                    // the delay, so a resumed call can rebuild them.
                    scope = coroutineScope;
                    this.targetView = view;
                    this.secondsLeft = seconds;
                    label = 1;
                    if (StringDecoder.TabItem.delayDuration(oneSecond, this) == suspended) {
                        return suspended;
                    }
                    seconds--;
                }
                // Reached when the count runs out or when the scope was found inactive at the top
                // of the loop; the list is hidden in both cases.
                SelnoRelController.setListViewVisible(controller, false);
                // The expiry event is posted only for a countdown started with a positive value.
                if (totalSeconds > 0) {
                    app.event2.EventBus bus = app.event2.EventBus.INSTANCE;
                    app.event2.EventBus.post(new events.BonusExpiredEvent());
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        // The new job is launched first and the previous one is cancelled after, leaving
        // countdownJob pointing at the latest job.
        kotlinx.coroutines.Job job = StringDecoder.CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), null, null, new CountdownTask(null), 3);
        kotlinx.coroutines.Job previous = this.countdownJob;
        if (previous != null) {
            previous.cancel(null);
        }
        this.countdownJob = job;
    }
}
