/*
 * Base for list screens that fixes the layout to one shared resource. After the parent onCreate
 * has set that layout, initViews finds the list, the empty view, the empty text and the subtitle
 * view, and gives the list a vertical, non-reversed linear layout manager. Subclasses supply only
 * the string resource shown in the empty text.
 */
package app.result;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.prirerex.lite.vibe.app.R;

import com.renvero.yapsdk.yap.widget.EmptyRecyclerView;

public abstract class BaseListActivity extends BaseResultActivity {

    public EmptyRecyclerView list;

    public TextView subtitleView;

    public abstract int getTitleResId();

    /**
     * 设置副标题
     *
     * @param subtitle 副标题文本
     */
    public final void setSubtitle(String subtitle) {
        // Null or empty subtitles are ignored, so the previous text stays; calls made before
        // initViews do nothing because subtitleView is still null.
        if (subtitleView != null && !TextUtils.isEmpty(subtitle)) {
            subtitleView.setText(subtitle);
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.sip;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which calls setContentView with getLayoutResId; before that
        // the lookups in initViews would find no views.
        initViews();
    }

    public void initViews() {
        list = findViewById(R.id.oso);
        View emptyView = findViewById(R.id.o9o);
        TextView emptyText = findViewById(R.id.oa1);
        emptyText.setText(getTitleResId());
        subtitleView = findViewById(R.id.hvl);
        // titleView is bound by the parent onCreate; the null check covers a layout that has no
        // title view.
        if (titleView != null) {
            titleView.setText(R.string.qxm);
        }
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        list.setEmptyView(emptyView);
    }
}
