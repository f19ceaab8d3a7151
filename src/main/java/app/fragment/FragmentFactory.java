/*
 * Contract pairing a numeric item id with a way to create a Fragment on demand.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public interface FragmentFactory {
  long getItemId();
  Fragment invoke();
}
