/*
 * Handles taps for two kinds of rows, choosing what to do by the action code given at
 * construction. Action 0 flips a content item's selection and redraws just that row. Any other
 * code opens an alert dialog whose action toggles a flag tied to an image view. The three Object
 * fields are cast differently for each action, so the caller must pass types that match the code.
 */
package app.contacts.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirerex.lite.vibe.app.lib_commons.model.ContentData;

import app.adapter.ItemViewHolder;
import StringDecoder.StringDecoder;
import app.debug.AltFlagToggleAction;
import app.debug.LogDialogHelper;
import app.ui.dialog.AlertDialogs;

public final class ContentClickListener implements View.OnClickListener {
    /**
     * 0 takes the selection-toggle path; every other value shows the dialog.
     */
    public final int action;
    public final Object data;
    public final Object target;
    public final Object holder;

    public ContentClickListener(Object data, int action, Object target, Object holder) {
        this.action = action;
        this.data = data;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ContentData contentData = (ContentData) this.data;
                RecyclerView.Adapter adapter = (RecyclerView.Adapter) this.target;
                RecyclerView.ViewHolder viewHolder = (ItemViewHolder) this.holder;
                contentData.setSelect(!contentData.isSelect());
                // Uses the holder's current adapter position, so only the tapped row rebinds and
                // shows its new selection state.
                adapter.notifyItemChanged(viewHolder.getAdapterPosition());
                return;
            default:
                // On this path target must be a Context and holder an ImageView, otherwise these
                // casts throw ClassCastException.
                Context context = (Context) this.target;
                ImageView imageView = (ImageView) this.holder;
                LogDialogHelper logDialogHelper = LogDialogHelper.INSTANCE;
                AlertDialogs.createAlertDialog(context, StringDecoder.decode("Nretodtretse a "), StringDecoder.decode("Assc t eEd trny aiehx beSet  rnroal?uaeueo"), new AltFlagToggleAction(imageView), 0, null, null, null, 1008);
                return;
        }
    }
}
