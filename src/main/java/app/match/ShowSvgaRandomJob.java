/*
 * Coroutine that sends a role event through RequestSender and waits a random 1000 to 3000 ms. It
 * then rolls a random number. Most rolls set the fragment's pendingAdvance and reveal the
 * SVGAImageView with id h89 on the current pager page, calling mq() on it. The remaining rolls
 * clear pendingAdvance. State 0 sends and waits, and state 1 resumes after the wait.
 */
package app.match;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.opensource.svgaplayer.SVGAImageView;

import app.message2.RequestSender;
import app.user3.UserManager;

public final class ShowSvgaRandomJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int state;
    public final MatchFragment fragment;

    public ShowSvgaRandomJob(MatchFragment matchFragment, kotlin.coroutines.Continuation<? super ShowSvgaRandomJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = matchFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ShowSvgaRandomJob(this.fragment, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowSvgaRandomJob) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            String event = StringDecoder.decode("liek");
            UserInfo currentUser = UserManager.getCurrentUser();
            String role;
            // A missing current user and a user with a null role both use the fixed fallback
            // string as the role.
            if (currentUser == null || (role = currentUser.getRole()) == null) {
                role = StringDecoder.decode("usre");
            }
            RequestSender.sendRoleEvent(event, role);
            kotlin.ranges.LongRange delayRange = new kotlin.ranges.LongRange(1000L, 3000L);
            long j = kotlin.ranges.RangesKt.random(delayRange, kotlin.random.Random.Default);
            // State 1 is recorded before the delay, so a resumption skips the event send and does
            // not send it a second time.
            this.state = 1;
            if (DelayKt.delay(j, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Roughly 95% of the time, show the SVGA on the current page
        kotlin.ranges.IntRange chanceRange = new kotlin.ranges.IntRange(0, 99);
        // Rolls 5 through 99 take this branch, which is 95 of the 100 equally likely values. Rolls
        // 0 through 4 take the else branch.
        if (kotlin.ranges.RangesKt.random(chanceRange, kotlin.random.Random.Default) > 4) {
            // The flag is set before the view lookup, so it stays true even if no holder is found.
            // FinishRetryListener therefore skips onCountdownFinished until PageChangeListener
            // clears the flag.
            this.fragment.pendingAdvance = true;
            ViewGroup viewGroup = this.fragment.cardPager;
            View childAt = viewGroup.getChildAt(0);
            if (childAt instanceof RecyclerView) {
                ViewPager2 cardPager = this.fragment.cardPager;
                RecyclerView.ViewHolder holder = ((RecyclerView) childAt).findViewHolderForAdapterPosition(cardPager
                        .getCurrentItem());
                if (holder != null) {
                    SVGAImageView sVGAImageView = (SVGAImageView) holder.itemView.findViewById(com.prirerex.lite.vibe.app.R.id.h89);
                    // 0 is View.VISIBLE, so the view is revealed before mq() is called on it.
                    sVGAImageView.setVisibility(0);
                    sVGAImageView.mq();
                }
            }
        } else {
            // Clearing the flag lets FinishRetryListener call onCountdownFinished when its
            // animation ends.
            this.fragment.pendingAdvance = false;
        }
        return kotlin.Unit.INSTANCE;
    }
}
