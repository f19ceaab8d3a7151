package album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The album folder list of the picker's folder popup (picker.folder.FolderPopup): one row per folder with its name
 * and picture count; the row at {@link #selectedPosition} is shown activated.
 */
public final class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderHolder> {

    /** The folders shown; the popup replaces the list and then refreshes the adapter. */
    public List<LocalMediaFolder> folders = new ArrayList<>();

    /** The position of the folder currently chosen. */
    public int selectedPosition;

    public List<LocalMediaFolder> getFolders() {
        return folders;
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new FolderHolder(row);
    }

    @Override
    public void onBindViewHolder(FolderHolder holder, int position) {
        LocalMediaFolder folder = folders.get(position);
        holder.name.setText(folder.getName() + " (" + folder.getImageNum() + ")");
        holder.itemView.setActivated(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public static final class FolderHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public FolderHolder(View itemView) {
            super(itemView);
            this.name = itemView.findViewById(android.R.id.text1);
        }
    }
}
