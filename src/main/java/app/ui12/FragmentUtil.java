package app.ui12;

import StringDecoder.StringDecoder;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui14.BaseFragment;

/**
 * Fragment transactions that log exceptions and swallow them, so callers never see a failure.
 */
public final class FragmentUtil {

    /**
     * Passes the decoded default as the tag, which addTaggedFragment may replace with the class
     * name.
     */
    public static void addFragment(FragmentManager manager, int containerId, Fragment fragment) {
        addTaggedFragment(manager, containerId, fragment, StringDecoder.decode(""));
    }

    /**
     * A null manager returns at once. A null fragment or null tag throws inside the try, where it
     * is only logged.
     */
    public static void showOrAddFragment(FragmentManager fragmentManager, int container, BaseFragment fragment, String tag) {
        if (fragmentManager == null) {
            return;
        }
        try {
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment current = fragmentManager.findFragmentById(container);
            // A fragment already sitting in the container is handed to Cl before the tagged
            // lookup.
            if (current != null) {
                transaction.hide(current);
            }
            // An empty tag falls back to the fragment's simple class name. Repeated calls for one
            // class therefore look up the same entry.
            if (tag.length() == 0) {
                tag = fragment.getClass().getSimpleName();
            }
            Fragment existing = fragmentManager.findFragmentByTag(tag);
            // When a fragment is already registered under the tag, the new instance is not added.
            if (existing != null) {
                transaction.show(existing);
            } else {
                transaction.add(container, fragment, tag);
            }
            transaction.addToBackStack(tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            Log.e(StringDecoder.decode("FUmrlisgtnate"), StringDecoder.decode("aea dWtrnS ikakFcrctoeBharmgrtd") + e);
        }
    }

    /**
     * Does nothing when the manager or the fragment is null.
     */
    public static void addTaggedFragment(FragmentManager manager, int containerId, Fragment fragment, String tag) {
        if (manager == null || fragment == null) {
            return;
        }
        try {
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            if (tag.length() == 0) {
                tag = fragment.getClass().getSimpleName();
            }
            transaction.add(containerId, fragment, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            Log.e(StringDecoder.decode("FUmrlisgtnate"), StringDecoder.decode("aerm tFr ganrddero") + e);
        }
    }

    public static void removeFragment(FragmentManager manager, Fragment fragment) {
        try {
            if (manager == null || fragment == null) {
                return;
            }
            // A fragment that is not added is skipped, and no transaction is built.
            if (fragment.isAdded()) {
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.remove(fragment);
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            Log.e(StringDecoder.decode("FUmrlisgtnate"), StringDecoder.decode("rarvtmnoer rem rFeoge") + e);
        }
    }
}
