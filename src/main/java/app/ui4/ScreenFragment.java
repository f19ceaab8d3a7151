/*
 * Base fragment for screens shown through HostActivity.showFragment; onDestroy only defers to
 * Fragment.
 */
package app.ui4;

import androidx.fragment.app.Fragment;

public class ScreenFragment extends Fragment {
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
