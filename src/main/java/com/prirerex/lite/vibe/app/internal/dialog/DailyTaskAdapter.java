/*
 * Binds a list of daily tasks to list rows, where each row shows the task's icon loaded from a
 * URL, its description and its collect/target progress. Both getItemCount and bindItem read the
 * same UserDailyTaskModel list, so the position passed to bindItem indexes the list whose size
 * sets the row count.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.DailyTaskModel;
import com.prirerex.lite.vibe.app.lib_commons.model.UserDailyTaskModel;

import app.image5.ImageLoader;
import app.ui14.ItemAdapter;

public final class DailyTaskAdapter extends ItemAdapter {
    /**
     * Its getItems() list supplies both the number of rows and each row's data.
     */
    public final UserDailyTaskModel items;
    public final Context context;

    public DailyTaskAdapter(UserDailyTaskModel items, FragmentActivity context) {
        super(context);
        this.items = items;
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.s7y;
    }

    @Override
    public void bindItem(ItemAdapter.ItemViewHolder item, int i) {
        View view = item.itemView;

        // Each view is found in the row built from the layout that getLayoutId returns.
        ImageView ivIcon = (ImageView) ItemAdapter.ViewFinder.findViewCached(R.id.oaf, view);
        TextView tvTitle = (TextView) ItemAdapter.ViewFinder.findViewCached(R.id.hwy, view);
        TextView tvProgress = (TextView) ItemAdapter.ViewFinder.findViewCached(R.id.hoj, view);

        // The cast expects every list entry to be a DailyTaskModel; any other type throws
        // ClassCastException.
        DailyTaskModel item2 = (DailyTaskModel) items.getItems().get(i);

        ImageLoader.loadWithPlaceholder(context, ivIcon, item2.getIconUrl(), 0f, 0, 0, false, false, 248);
        tvTitle.setText(item2.getDesc());
        // Progress appears only for a target above 0. For example, collect 2 and target 5 show
        // "(2/5)". Otherwise tvProgress is cleared.
        if (item2.getTarget() > 0) {

            tvProgress.setText("(" + item2.getCollect() + "/" + item2.getTarget() + ")");
        } else {
            tvProgress.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so bindItem is never called.
        return this.items.getItems().size();
    }

    @Override
    public void initViews(View view) {
    }

}
