/*
 * Adds or re-shows a single tagged MatchCallFragment inside a parent fragment's child fragment
 * manager. Each call passes the caller's origin string and scene to it in a fresh arguments
 * bundle. The tag constant is the only key used both to find an existing child and to register a
 * new one, so each parent holds at most one such child.
 */
package app.util7;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.prirerex.lite.vibe.app.R;

import java.io.Serializable;

import app.valdazo.MatchCallFragment;
import app.core4.Logger;
import app.util.layout.LayoutMeasureHelper;

public final class ChildFragmentLoader {
    public static final String FRAGMENT_TAG = StringDecoder.StringDecoder.decode("MghanetcartmF");

    public static boolean isLoaded;

    /** Whether the home page shows the match overlay (photowall HomeFragment sets it); nothing in the tree reads it. */
    public static boolean overlayShown;

    /**
     * 在指定Fragment中显示子Fragment（MatchCallFragment），已存在时更新参数并显示
     *
     * @param fragment 需要添加子Fragment的父Fragment
     */
    public static void showChildFragment(Fragment fragment, String from, Serializable scene) {

        FragmentManager manager = fragment.getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();

        // The lookup by the shared tag decides whether the existing child is updated or a new one
        // is created.
        Fragment existingFragment = manager.findFragmentByTag(FRAGMENT_TAG);

        Bundle args = new Bundle();
        args.putString(StringDecoder.StringDecoder.decode("agnhTrcao"), from);
        args.putSerializable(StringDecoder.StringDecoder.decode("paSneyec"), scene);

        LayoutMeasureHelper.putPrefixedValue("cctrk e:cr  e gutdenah", from, Logger.ErrorLogger, FRAGMENT_TAG);

        // An existing child is not recreated: its arguments are replaced with the new bundle and
        // it is shown again.
        if (existingFragment != null) {
            existingFragment.setArguments(args);
            transaction.show(existingFragment);
        } else {
            // Creating the child through the manager's FragmentFactory lets any custom factory
            // installed there supply the instance. The child is then added into the R.id.dsk
            // container under the shared tag.
            Fragment newFragment = manager.getFragmentFactory().instantiate(MatchCallFragment.class.getClassLoader(), MatchCallFragment.class.getName());
            newFragment.setArguments(args);
            transaction.add(R.id.dsk,
                    newFragment,
                    FRAGMENT_TAG);
        }
        // commitAllowingStateLoss lets the call go through even after the parent's state has been
        // saved, but the change may then be lost when that state is restored.
        transaction.commitAllowingStateLoss();
    }
}
