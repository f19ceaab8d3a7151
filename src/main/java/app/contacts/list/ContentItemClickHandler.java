package app.contacts.list;

import android.view.View;

import com.prirerex.lite.vibe.app.lib_commons.model.ContentData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A content row's image tap: hands the row's item to the adapter's click callback (the picker
 * dialog's item action).
 */
public final class ContentItemClickHandler implements Function1<View, Unit> {
    public final ContentListAdapter adapter;
    public final ContentData data;

    public ContentItemClickHandler(ContentListAdapter adapter, ContentData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public Unit invoke(View view) {
        adapter.clickCallback.invoke(data);
        return Unit.INSTANCE;
    }
}
