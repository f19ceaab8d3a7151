/*
 * Supplies one fixed row layout and fills each row from a ResourceItem: the icon comes from its
 * resource id, the red dot and the new badge each follow their own flag on the item, and the label
 * shows its name.
 */
package app.list.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prirerex.lite.vibe.app.R;

import app.live.model2.ResourceItem;

import app.ui12.ViewAndNetUtil;

import app.ui14.SingleLayoutAdapter;

public final class ProfileItemAdapter extends SingleLayoutAdapter<ResourceItem> {
    public ProfileItemAdapter() {
        super(null);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.sa2;
    }

    @Override
    public final void bind(View view, Object item) {
        // The cast assumes every item handed to this adapter is a ResourceItem; an item of any
        // other type throws ClassCastException here.
        ResourceItem resourceItem = (ResourceItem) item;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.dph);
        ImageView iconView = (ImageView) view.findViewById(R.id.o6j);
        ImageView redDotView = (ImageView) view.findViewById(R.id.du3);
        ImageView newBadgeView = (ImageView) view.findViewById(R.id.o14);
        TextView textView = (TextView) view.findViewById(R.id.hq5);
        iconView.setImageResource(resourceItem.getResId());
        ViewAndNetUtil.setVisibleOrGone(redDotView, resourceItem.isShowRedDot());
        ViewAndNetUtil.setVisibleOrGone(newBadgeView, resourceItem.isNew());
        textView.setText(resourceItem.getName());
    }
}
