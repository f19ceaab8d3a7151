/*
 * Adapts a list of Country items for a RecyclerView; each row holds a name TextView and a code
 * TextView, and each row's click goes through a ClickHandler built with its holder.
 */
package country;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.call5.ClickHandler;
import app.ui.country.CountryAdapter;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.Country;

import java.util.ArrayList;
import java.util.List;

public final class CountryListAdapter extends CountryAdapter<CountryListAdapter.CountryViewHolder, Country> {

    /**
     * 国家选择监听器
     */
    public CountrySelectListener listener;

    public CountryListAdapter(Context context, List<Country> countryList) {
        // items comes from CountryAdapter and may already exist; it is created only when null,
        // then emptied.
        if (items == null) items = new ArrayList();
        items.clear();
        // A null or empty list leaves items empty; addAll copies the elements, so later changes to
        // countryList itself are not seen here.
        if (countryList != null && !countryList.isEmpty()) items.addAll(countryList);
        this.context = context;
    }

    public final class CountryViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final TextView codeView;
        public Country country;

        public CountryViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.oxk);
            codeView = itemView.findViewById(R.id.oxr);
            itemView.setOnClickListener(new ClickHandler(this,2));
        }
    }

    /**
     * 国家选择监听器
     */
    public interface CountrySelectListener {
        /**
         * @param country 国家
         */
        void onCountrySelected(Country country);
    }
}
