/*
 * Hosts ScreenFragment screens in a single container and marks its window secure. showFragment
 * swaps the fragment into the R.id.omf container and runs the transaction at once, so the new
 * fragment is attached by the time the call returns. Any exception raised during the swap is only
 * logged.
 */
package app.ui4;

import StringDecoder.StringDecoder;

import app.device.Logger;
import app.dispatch2.ActivityHost;

import com.prirerex.lite.vibe.app.R;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class HostActivity extends ActivityHost {

    public static final Logger.LogTag logger = new Logger.LogTag(StringDecoder.decode( "BmvrtFigyAeesattinac"));

    public final void showFragment(final ScreenFragment fragment) {
        try {
            final FragmentManager fm = this.getSupportFragmentManager();

            final FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.omf, fragment, null);

            // Allowing state loss means a swap after the activity saved its state is applied
            // instead of throwing, but it is not kept in the saved state.
            ft.commitAllowingStateLoss();

            this.getSupportFragmentManager().executePendingTransactions();
        } catch (Exception ex) {
            Logger.logError(HostActivity.logger, ex.getMessage());
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
}
