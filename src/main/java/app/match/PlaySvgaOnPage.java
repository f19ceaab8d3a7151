/*
 * Coroutine that waits 200 ms, then calls mq() on the SVGAImageView with id h8f inside the card
 * pager's current page. State 0 starts the delay after recording state 1. A resumption in state 1
 * goes straight to the view lookup. Any other state throws IllegalStateException.
 */
package app.match;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.opensource.svgaplayer.SVGAImageView;

public final class PlaySvgaOnPage extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int state;
    public final MatchFragment fragment;

    public PlaySvgaOnPage(MatchFragment matchFragment, kotlin.coroutines.Continuation<? super PlaySvgaOnPage> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = matchFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each launch gets a new instance with the same fragment, so state starts at 0.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PlaySvgaOnPage(this.fragment, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaySvgaOnPage) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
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
            this.state = 1;
            // If delay suspends, COROUTINE_SUSPENDED is returned and invokeSuspend is re-entered
            // in state 1 after 200 ms. If delay does not suspend, control falls straight through
            // to the lookup.
            if (DelayKt.delay(200L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        MatchFragment matchFragment = this.fragment;
        ViewGroup viewGroup = matchFragment.cardPager;
        // ViewPager2 hosts its pages in an inner RecyclerView
        View childAt = viewGroup.getChildAt(0);
        // The lookup runs only when the pager's first child is a RecyclerView. Otherwise the
        // coroutine ends without playing anything.
        if (childAt instanceof RecyclerView) {
            ViewPager2 cardPager = matchFragment.cardPager;
            RecyclerView.ViewHolder holder = ((RecyclerView) childAt).findViewHolderForAdapterPosition(cardPager.getCurrentItem());
            // findViewHolderForAdapterPosition gives null when the current position has no bound
            // holder, for example before layout, and then nothing is played.
            if (holder != null) {
                ((SVGAImageView) holder.itemView.findViewById(com.prirerex.lite.vibe.app.R.id.h8f)).mq();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
