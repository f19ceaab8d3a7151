/*
 * Builds a vertical list screen with a fixed layout: onCreate calls initViews, which fills the
 * title from the subclass's getTitleResId and gives the list a layout manager and an empty view.
 */
package app.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.prirerex.lite.vibe.app.R;
import com.renvero.yapsdk.yap.widget.EmptyRecyclerView;

/**
 * Activity frameword that deals with presenting empty list view
 */
public abstract class EmptyListActivity extends PayBaseActivity {
    /**
     * Stays null until initViews runs during onCreate.
     */
    public EmptyRecyclerView recyclerView;

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    public void initViews() {
        recyclerView = findViewById(R.id.oso);
        final View emptyView = findViewById(R.id.ox5);
        ((TextView) findViewById(R.id.oky)).setText(getTitleResId());
        final TextView empty = findViewById(R.id.ox_);
        // empty can be null when the layout has no such view.
        if(empty!=null) {
            empty.setText(R.string.qw8);
        }
        // The false argument keeps the list in top-to-bottom order rather than reversed.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setEmptyView(emptyView);
    }

    public abstract int getTitleResId();

    /**
     * Being final, every subclass shares this layout and differs only in its title.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.sck;
    }
}
