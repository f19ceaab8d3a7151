/*
 * Exposes a list through ItemSource. getItem returns the element for positions 0 through size
 * minus 1 and a fixed string for any other position.
 */
package ui.adapter;

import StringDecoder.StringDecoder;

import java.util.List;

public final class ListAdapter<T> implements ItemSource {
   public List<T> items;

   @Override
   public final Object getItem(int position) {
      return position >= 0 && position < this.items.size() ? this.items.get(position) : StringDecoder.decode("");
   }

   @Override
   public final int getCount() {
      return this.items.size();
   }
}
