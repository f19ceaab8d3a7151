/*
 * Drains a channel of tab updates and binds each one into the TabLayout. On its first run it
 * creates a buffered Channel, stores it in receiver.pendingLoad, and loops over it. Each element
 * is a Pair of tab index and TabLayout.Tab. An element whose index has an entry in the registry's
 * tab labels gets the holder's view, animation and label, plus a badge for the Message tab. The
 * selected tab also yields once and then shows its animation at full progress. L$0, iterator,
 * pair, tabView and label keep the loop's state across suspensions. The loop ends when the channel
 * is closed and empty. Any throwable is logged, and the body still completes with Unit.
 */
package app.calendar;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.core4.GiftViewModel;
import app.core4.Logger;
import kotlinx.coroutines.YieldKt;
import StringDecoder.StringDecoder;
import Collections2.ListJoiner;
import app.upload4.CounterValue;
import app.util7.UiHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ChannelKt;

public final class TabPopulateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * create stores the scope here, but before the first suspension it is overwritten with the
     * HomeTabsController, which the resume branches cast it back to.
     */
    private Object L$0;
    public ChannelIterator iterator;
    public kotlin.Pair pair;
    public HomeTabsController.TabViewHolder tabView;
    public final HomeTabsController receiver;

    public TabPopulateCoroutine(HomeTabsController homeTabsController, Continuation<? super TabPopulateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        receiver = homeTabsController;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        TabPopulateCoroutine coroutine = new TabPopulateCoroutine(receiver, (Continuation) continuation);
        coroutine.L$0 = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TabPopulateCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Only labels 0, 1 and 2 exist: start, resumed after hasNext, and resumed after yield.
        int i = label;
        if (i == 0) {
            ResultKt.throwOnFailure(o);
        } else if (i != 1 && i != 2) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        Object result;
        try {
            HomeTabsController an;
            ChannelIterator iterator;
            // true when resumed with the result of hasNext
            boolean resumedWithNext = false;
            if (i == 0) {
                an = receiver;
                // Capacity 20 with BufferOverflow.SUSPEND makes senders wait once 20 items are
                // buffered, and nothing is dropped. The channel is published through pendingLoad
                // so that producers can send to it, and it is replaced every time this body
                // starts.
                Channel channel = ChannelKt.Channel(20, BufferOverflow.SUSPEND, null);
                an.pendingLoad = channel;
                iterator = channel.iterator();
            } else if (i == 1) {
                iterator = this.iterator;
                an = (HomeTabsController) L$0;
                ResultKt.throwOnFailure(o);
                // The value passed in o is the pending hasNext answer, so the loop uses it
                // directly and does not ask again.
                resumedWithNext = true;
            } else {
                // Label 2 finishes the element that yielded, setting full progress and the badge,
                // before the loop asks for the next element.
                HomeTabsController.TabViewHolder savedView = this.tabView;
                kotlin.Pair savedPair = this.pair;
                iterator = this.iterator;
                an = (HomeTabsController) L$0;
                ResultKt.throwOnFailure(o);
                savedView.lottieView.setProgress(1.0F);
                int intValue = ((Number) savedPair.getFirst()).intValue();
                if (intValue == HomeTabsController.Companion.indexOf(GiftViewModel.Message.INSTANCE)) {
                    CounterValue value = an.getTabRepository().getCounterRepo().getCounterValue();
                    HomeTabsController.Companion.bindBadge(savedView, intValue, value != null ? value.value : 0);
                }
            }
            while (true) {
                if (!resumedWithNext) {
                    L$0 = an;
                    this.iterator = iterator;
                    // pair and tabView are cleared before waiting on hasNext, so the saved state
                    // holds no tab from the previous element.
                    this.pair = null;
                    this.tabView = null;
                    label = 1;
                    Object hasNext = iterator.hasNext(this);
                    if (hasNext == suspended) {
                        return suspended;
                    }
                    o = hasNext;
                }
                resumedWithNext = false;
                // false means the channel is closed and drained, so the body finishes with Unit.
                if (!(Boolean) o) {
                    result = Unit.INSTANCE;
                    break;
                }
                kotlin.Pair next = (kotlin.Pair) iterator.next();
                Logger logger = Logger.ErrorLogger;
                String tag = StringDecoder.decode("MminCntnaPopVeo");
                String prefix = StringDecoder.decode("pri=a");
                String nextText = String.valueOf(next);
                String sizeLabel = StringDecoder.decode(", size=");
                logger.d(tag, prefix + nextText + sizeLabel + HomeTabsController.TabRegistryAccess.INSTANCE.registry().getTabs().size() + StringDecoder.decode(" ilf=CbnhnognataCe") + an.pendingLoad);
                ArrayList tabs = HomeTabsController.TabRegistryAccess.INSTANCE.registry().getTabLabels();
                // getOrNull gives null for an index outside the label list; for example, index 5
                // with four labels skips that element.
                kotlin.Pair entry = (kotlin.Pair) ListJoiner.getOrNull(((Number) next.getFirst()).intValue(), tabs);
                if (entry == null) {
                    continue;
                }
                HomeTabsController.TabViewHolder holder = an.getTabHolder((TabLayout.Tab) next.getSecond());
                View root = holder.getRootView();
                ViewParent parent = root.getParent();
                ViewGroup group;
                if (parent instanceof ViewGroup) {
                    group = (ViewGroup) parent;
                } else {
                    group = null;
                }
                if (group != null) {
                    // An Android view can have only one parent, so the root is detached from any
                    // earlier tab before it becomes this tab's custom view.
                    group.removeView(root);
                }
                ((TabLayout.Tab) next.getSecond()).setCustomView(root);
                // The entry pairs an animation resource with a string resource id for the label.
                holder.lottieView.setAnimation(((Number) entry.getFirst()).intValue());
                holder.label.setText(UiHelper.getString(((Number) entry.getSecond()).intValue()));
                // Only the tab of the page currently shown gets the yield and full progress; other
                // tabs keep the animation's initial progress.
                if (((Number) next.getFirst()).intValue() == an.viewPager.getCurrentItem()) {
                    L$0 = an;
                    this.iterator = iterator;
                    this.pair = next;
                    this.tabView = holder;
                    // Saving the pair and holder with label 2 lets the resume branch finish this
                    // element if yield suspends.
                    label = 2;
                    if (YieldKt.yield(this) == suspended) {
                        return suspended;
                    }
                    // Reached only when yield returned without suspending; otherwise the label-2
                    // branch does the same step.
                    holder.lottieView.setProgress(1.0F);
                }
                int intValue = ((Number) next.getFirst()).intValue();
                if (intValue == HomeTabsController.Companion.indexOf(GiftViewModel.Message.INSTANCE)) {
                    CounterValue value = an.getTabRepository().getCounterRepo().getCounterValue();
                    // A missing counter value shows as a count of 0.
                    HomeTabsController.Companion.bindBadge(holder, intValue, value != null ? value.value : 0);
                }
            }
        } catch (Throwable e) {
            // The throwable is wrapped so that it is logged below, and the body then still returns
            // Unit.
            result = new kotlin.Result.Failure(e);
        }
        Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        if (error != null) {
            Logger.ErrorLogger.e(StringDecoder.decode("MminCntnaPopVeo"), String.valueOf(error.getMessage()));
        }
        return Unit.INSTANCE;
    }
}
