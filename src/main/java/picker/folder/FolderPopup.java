/*
 * Drop-down popup that lists media folders through a FolderAdapter and animates an arrow icon and
 * the content's alpha as it opens and closes. setFolders loads the data and sizes the list, and
 * showAsDropDown opens it. The dismissing flag guards dismiss while the window is closing.
 */
package picker.folder;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import album.FolderAdapter;

import com.luck.picture.lib.tools.AnimUtils;

import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.List;

public final class FolderPopup extends PopupWindow {

    public static final int DEFAULT_OFFSET = 0;

    public View anchor;
    public View contentView;

    public RecyclerView recyclerView;
    public int maxHeight;
    public FolderAdapter adapter;

    public Drawable showDrawable, dismissDrawable;
    public ImageView arrowImage;

    public int selectedIndex;

    public boolean dismissing;

    /**
     * Returns null when position is not below the folder count, which covers an empty list.
     */
    public LocalMediaFolder getFolder(int position) {
        return adapter.getFolders().size() > 0 && position < adapter.getFolders().size() ? (LocalMediaFolder) adapter.getFolders().get(position) : null;
    }

    @Override
    public void dismiss() {
        // dismissing is true only while super.dismiss runs, so a dismiss call made from inside it
        // returns here and does not replay the animations.
        if (dismissing) {
            return;
        }
        contentView.animate().alpha(0).setDuration(50).start();
        arrowImage.setImageDrawable(dismissDrawable);
        AnimUtils.rotateArrow(arrowImage, false);
        dismissing = true;
        super.dismiss();
        dismissing = false;
    }

    public void setFolders(List<LocalMediaFolder> folderList) {
        adapter.selectedPosition = selectedIndex;
        // A null list becomes an empty one. selectedIndex is copied to the adapter before the
        // refresh so the redraw uses it.
        adapter.folders = folderList == null ? new ArrayList<>() : folderList;
        adapter.notifyDataSetChanged();
        ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
        // More than 8 folders caps the list at maxHeight. For example, 9 folders use maxHeight
        // while 8 wrap their content.
        lp.height = (folderList != null && folderList.size() > 8) ? maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void showAsDropDown(View anchor) {
        try {
            int api = Build.VERSION.SDK_INT;
            // On API 24 the popup is placed by hand at the anchor's bottom edge in window
            // coordinates, with x 0, in place of the superclass drop-down.
            if (api == 24) { // 7.0
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
            } else {
                super.showAsDropDown(anchor);
            }
            dismissing = false;
            arrowImage.setImageDrawable(showDrawable);
            AnimUtils.rotateArrow(arrowImage, true);
            contentView.animate().alpha(1).setDuration(250).setStartDelay(250).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
