/*
 * Applies one emitted chat list to ChatListFragment: logs its size with the fragment's arg type,
 * shows either the empty-state view or the RecyclerView, copies the items into chatItems and
 * redraws the adapter. create stores the emitted list in L$0 before invokeSuspend reads it. The
 * method never suspends, so once started it runs to the end.
 */
package app.chat.list;

import StringDecoder.StringDecoder;

import app.core4.Logger;
import app.dispatch2.AppUtils;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.prirerex.lite.vibe.app.R;

import java.util.List;

// 数据更新逻辑
public final class ChatListUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object L$0;
    public final ChatListFragment this$0;

    public ChatListUpdater(ChatListFragment chatListFragment, kotlin.coroutines.Continuation<? super ChatListUpdater> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = chatListFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        ChatListUpdater chatListUpdater = new ChatListUpdater(this.this$0, (kotlin.coroutines.Continuation) continuation);
        // The emitted list is kept here because invokeSuspend itself receives only Unit.
        chatListUpdater.L$0 = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) chatListUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ChatListUpdater) (Object) create((List) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        List list = (List) this.L$0;
        Logger logger = Logger.INSTANCE;
        String decode = StringDecoder.decode("CAentmhhgsriacttoLtnIemraF");
        StringBuilder sb = new StringBuilder(StringDecoder.decode("tep y"));
        int initFlag = ChatListFragment.INIT_FLAG;
        sb.append(this.this$0.getArgType());
        sb.append(StringDecoder.decode("  tttacwlcte e n llnosicoc"));
        sb.append(list.size());
        logger.d(decode, sb.toString());
        // Empty list: show the empty-state view and hide the RecyclerView; a non-empty list does
        // the reverse.
        if (list.isEmpty()) {
            // A ViewStub can be inflated only once, so the inflated view is cached as the
            // fragment's root view and later empty lists just make it visible again.
            if (this.this$0.getRootView() == null) {
                ViewStub viewStub = this.this$0.emptyStub;
                this.this$0.setRootView(viewStub != null ? viewStub.inflate() : null);
                this.this$0.actionButton = this.this$0.getRootView() != null ? (Button) this.this$0.getRootView().findViewById(R.id.df6) : null;
                // The interviewee check runs only at first inflation; later empty lists reuse the
                // button as it was left.
                if (AppUtils.isCurrentUserInterviewee()) {
                    Button button2 = this.this$0.actionButton;
                    if (button2 != null) {
                        button2.setVisibility(View.GONE);
                    }
                }
            }
            this.this$0.getRootView().setVisibility(View.VISIBLE);
            View view2 = this.this$0.recyclerView;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
        } else {
            View view3 = this.this$0.getRootView();
            if (view3 != null) {
                view3.setVisibility(View.GONE);
            }
            View view4 = this.this$0.recyclerView;
            if (view4 != null) {
                view4.setVisibility(View.VISIBLE);
            }
        }
        // Replaces the items in place: with 5 old items and a 3-item emission, chatItems ends up
        // holding exactly those 3, in emission order.
        this.this$0.chatItems.clear();
        this.this$0.chatItems.addAll(list);
        RecyclerView.Adapter adapter = this.this$0.adapter;
        if (adapter == null) {
            adapter = null;
        }
        // Every row is redrawn, since no per-item difference is computed.
        adapter.notifyDataSetChanged();
        return kotlin.Unit.INSTANCE;
    }
}
