/*
 * Applies one emitted list to ChatListFragment2: logs its size, toggles between an inflated
 * empty-state view and the RecyclerView, and copies the items into chatItems. The adapter is
 * refreshed only while the fragment is resumed; otherwise needsRefresh is set to true instead of
 * redrawing. PageStateCollector passes it to collectLatest, which supplies each list through
 * create into L$0.
 */
package app.chat.list;

import StringDecoder.StringDecoder;

import app.core4.Logger;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.prirerex.lite.vibe.app.R;

import java.util.List;

// 数据更新逻辑
public final class PageListUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object L$0;
    public final ChatListFragment2 this$0;

    public PageListUpdater(ChatListFragment2 chatListFragment2, kotlin.coroutines.Continuation<? super PageListUpdater> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = chatListFragment2;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        PageListUpdater pageListUpdater = new PageListUpdater(this.this$0, (kotlin.coroutines.Continuation) continuation);
        pageListUpdater.L$0 = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) pageListUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PageListUpdater) (Object) create((List) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        List list = (List) this.L$0;
        Logger.INSTANCE.d(StringDecoder.decode("CFhaLngtsretamit"), StringDecoder.decode("cna etlot sclc eilottnc w") + list.size());
        if (list.isEmpty()) {
            // The empty-state layout is inflated only on the first empty list; a ViewStub cannot
            // be inflated twice, so the result is cached in rootView.
            if (this.this$0.rootView == null) {
                ViewStub viewStub = this.this$0.emptyStub;
                View createRoot = viewStub != null ? viewStub.inflate() : null;
                this.this$0.rootView = createRoot;
                // The button is wired, once at inflation time, to the fragment itself as its click
                // listener.
                final Button button2 = createRoot != null ? (Button) createRoot.findViewById(R.id.df6) : null;
                if (button2 != null) {
                    button2.setOnClickListener(this.this$0);
                }
            }
            this.this$0.rootView.setVisibility(View.VISIBLE);
            View view = this.this$0.recyclerView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        } else {
            View view2 = this.this$0.rootView;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
            View view3 = this.this$0.recyclerView;
            if (view3 != null) {
                view3.setVisibility(View.VISIBLE);
            }
        }
        // Items are replaced even when the fragment is not resumed, so chatItems holds the latest
        // applied emission either way.
        this.this$0.chatItems.clear();
        this.this$0.chatItems.addAll(list);
        // resumed decides between redrawing now and deferring: a list arriving while resumed is
        // false leaves needsRefresh true and makes no notify call, while a list arriving while
        // resumed is true clears needsRefresh and redraws.
        if (this.this$0.resumed) {
            this.this$0.needsRefresh = false;
            RecyclerView.Adapter adapter = this.this$0.adapter;
            if (adapter == null) {
                adapter = null;
            }
            adapter.notifyDataSetChanged();
        } else {
            this.this$0.needsRefresh = true;
        }
        return kotlin.Unit.INSTANCE;
    }
}
