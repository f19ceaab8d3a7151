/*
 * Read access to a counted sequence of items by position.
 */
package ui.adapter;

public interface ItemSource<T> {
   int getCount();

   T getItem(int i);
}
