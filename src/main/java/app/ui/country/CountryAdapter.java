/*
 * Base RecyclerView adapter for a country list that counts and binds entries from the items list.
 * It casts itself and its holders to CountryListAdapter types, so it works only when extended by
 * CountryListAdapter.
 */
package app.ui.country;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.Country;

import country.CountryListAdapter;

public abstract class CountryAdapter<VH extends androidx.recyclerview.widget.RecyclerView.ViewHolder, T> extends androidx.recyclerview.widget.RecyclerView.Adapter<VH> {
    public android.content.Context context;
    public java.util.ArrayList items;

    @Override
    public final int getItemCount() {
        java.util.ArrayList arrayList = this.items;
        // A null list shows as empty.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final void onBindViewHolder(VH viewHolder, int i) {
        java.util.ArrayList arrayList = this.items;
        if (arrayList == null) {
            CountryListAdapter.CountryViewHolder countryViewHolder = (CountryListAdapter.CountryViewHolder) viewHolder;
            return;
        }
        // An index past the end yields null, and a null holder or country skips binding.
        Object obj = i < arrayList.size() ? arrayList.get(i) : null;
        CountryListAdapter.CountryViewHolder holder = (CountryListAdapter.CountryViewHolder) viewHolder;
        Country country = (Country) obj;
        if (!(holder == null || country == null)) {
            // The holder keeps the bound Country, then shows its getName and getMcc values.
            holder.country = country;
            java.lang.String name = country.getName();
            holder.nameView.setText(name);
            holder.codeView.setText(country.getMcc());
        }
    }

    @Override
    public final VH onCreateViewHolder(android.view.ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false because RecyclerView attaches item views itself.
        android.view.View inflate = LayoutInflaterProvider.from(this.context).inflate(R.layout.slr, viewGroup, false);
        CountryListAdapter countryListAdapter = (CountryListAdapter) this;
        // CountryViewHolder is an inner class, so it is created through this adapter instance.
        return (VH) countryListAdapter.new CountryViewHolder(inflate);
    }
}
