/*
 * Base activity that sets FLAG_SECURE on its window in onCreate, which blocks screenshots, and
 * swaps fragments into one container view.
 */
package ui;

import StringDecoder.StringDecoder;

import app.core.Logger;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

public class BaseActivity extends app.dispatch2.ActivityHost {

	public static final Logger.LogTag TAG = new Logger.LogTag(StringDecoder.decode("BmvrtFigyAeesattinac"));

    /**
     * Replaces the container's fragment and commits allowing state loss. Pending transactions then
     * run at once, so the fragment is attached when this returns. Any exception is only logged.
     */
    public final void showFragment(BaseFragment fragment) {

        try {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            supportFragmentManager.getClass();

            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            beginTransaction.replace(com.prirerex.lite.vibe.app.R.id.ok8, fragment, null);
            beginTransaction.commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
        } catch (Exception e) {
            Logger.logError(TAG, e.getMessage());

        }


    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added after super.onCreate, so every subclass window gets the secure flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

    }
}
