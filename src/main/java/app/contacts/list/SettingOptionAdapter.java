/*
 * Binds setting option rows: the option name, a checked state taken from whether the option can
 * change, and the current value text.
 */
package app.contacts.list;

import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.SettingOption;

import app.adapter.ContentAdapterBase;
import app.adapter.ItemViewHolder;

public final class SettingOptionAdapter extends ContentAdapterBase {
    @Override
    public final void convert(ItemViewHolder itemViewHolder, Object obj) {
        SettingOption settingOption = (SettingOption) obj;
        if (itemViewHolder != null && settingOption != null) {
            itemViewHolder.setText(R.id.hsx, settingOption.getOptionName());
            itemViewHolder.setChecked(R.id.ohd, settingOption.getCanChange());
            TextView textView = (TextView) itemViewHolder.getView(R.id.h04);
            textView.setText(settingOption.getValue());
            // Clears all four compound drawables, so a recycled view shows no leftover icon beside
            // the value.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public SettingOptionAdapter() {
        super(R.layout.sa1, null);
    }
}
