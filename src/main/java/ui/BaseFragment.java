/*
 * Fragment base whose onDestroy only calls the superclass implementation.
 */
package ui;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

}
