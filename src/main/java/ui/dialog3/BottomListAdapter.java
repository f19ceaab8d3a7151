/*
 * Binds BottomListAction rows for a bottom list. Each row shows the action's text, and the divider
 * is hidden only on the last row.
 */
package ui.dialog3;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.dialog.BottomListAction;

import java.util.List;

import app.ui14.SingleLayoutAdapter;

public final class BottomListAdapter extends SingleLayoutAdapter<BottomListAction> {
   @Override
   public final int getLayoutResId() {
      return R.layout.sdy;
   }

   @Override
   public final void bind(View view, Object o) {
      BottomListAction item = (BottomListAction) o;
      TextView textView = (TextView)view.findViewById(R.id.tvConfirm);
      View divider = view.findViewById(R.id.dmx);
      textView.setText(item.getText());
      int position = this.position;
      List<? extends BottomListAction> items = this.items;
      // With no items, lastIndex is -1. With three items it is 2, so only position 2 hides its
      // divider. The values 8 and 0 below are View.GONE and View.VISIBLE.
      int lastIndex = (items != null ? items.size() : 0) - 1;
      // The last row has no divider below it
      divider.setVisibility(position == lastIndex ? 8 : 0);
   }

   public BottomListAdapter(LifecycleOwner lifecycleOwner) {
      super(lifecycleOwner);
   }
}
