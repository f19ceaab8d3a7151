/*
 * Follows fragment lifecycles to drive image recycling and view cleanup. Pausing a fragment hands
 * its root ViewGroup to ImageRecycler, and resuming takes it back out. When a fragment's view is
 * destroyed, settings.mediumPoolSize picks the cleanup: 1 cleans the view at once, 2 parks it in
 * destroyedViews and cleans it when the fragment itself is destroyed, and any other value or null
 * settings does neither. Each callback catches and logs its own exceptions, so fragment dispatch
 * keeps going.
 */
package app.memory;

import StringDecoder.StringDecoder;

import app.image.config.ImageConfig;
import app.image.recycle.ImageRecycler;
import app.image.recycle.ViewCleaner;

import java.util.Map;
import java.util.WeakHashMap;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentWatcher extends FragmentManager.FragmentLifecycleCallbacks {
    /**
     * Holds views parked in mode 2 between view destruction and fragment destruction. Keys are
     * weak, so an entry goes away once its fragment is collected, but until then the entry holds
     * the view strongly.
     */
    private final Map<Fragment, View> destroyedViews = new WeakHashMap<>();

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public final void onFragmentCreated(FragmentManager fragmentManager, Fragment fragment, Bundle bundle) {
        MemoryCallbacks memoryCallbacks = MemoryCallbacks.instance;
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public final void onFragmentDestroyed(FragmentManager fragmentManager, Fragment fragment) {
        MemoryCallbacks memoryCallbacks = MemoryCallbacks.instance;
        try {
            if (MemoryCallbacks.isDebugEnabled()) {
                Log.d(StringDecoder.decode("PaeereedHlesngaaRl"), StringDecoder.decode("detyos:r") + fragment + StringDecoder.decode(", ") + fragment.getView());
            }
            ImageConfig settings = MemoryCallbacks.settings;
            if (settings != null && settings.mediumPoolSize == 2) {
                // Removing the entry stops the map from holding the view. If nothing was parked
                // for this fragment, remove returns null and that null is what gets passed to
                // cleanView.
                View view = destroyedViews.remove(fragment);
                if (MemoryCallbacks.isDebugEnabled()) {
                    Log.i(StringDecoder.decode("PaeereedHlesngaaRl"), StringDecoder.decode("detyos:r") + fragment + StringDecoder.decode("viwe"));
                }
                ViewCleaner.cleanView(StringDecoder.decode("Frgneatm"), view);
            }
        } catch (Exception e) {
            // Failures in logging or cleanup are logged with the fragment and not rethrown.
            Log.e(StringDecoder.decode("PaeereedHlesngaaRl"), StringDecoder.decode("oyo:Dtsnre") + fragment + StringDecoder.decode("\uff0c:e") + e.getMessage(), e);
        }
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public final void onFragmentPaused(FragmentManager fragmentManager, Fragment fragment) {
        MemoryCallbacks memoryCallbacks = MemoryCallbacks.instance;
        try {
            if (MemoryCallbacks.isDebugEnabled()) {
                Log.d(StringDecoder.decode("PaeereedHlesngaaRl"), StringDecoder.decode("puea:s") + fragment);
            }
            // instanceof is false for a null view, so a fragment without a view is skipped.
            if (fragment.getView() instanceof ViewGroup) {
                ImageRecycler.addGroup((ViewGroup) fragment.getView());
            }
        } catch (Exception e) {
            Log.e(StringDecoder.decode("PaeereedHlesngaaRl"), StringDecoder.decode("onaesP:u") + fragment + StringDecoder.decode("\uff0c:e") + e.getMessage(), e);
        }
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public final void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
        MemoryCallbacks memoryCallbacks = MemoryCallbacks.instance;
        try {
            if (MemoryCallbacks.isDebugEnabled()) {
                Log.d(StringDecoder.decode("PaeereedHlesngaaRl"), StringDecoder.decode("resume:") + fragment);
            }
            if (fragment.getView() instanceof ViewGroup) {
                // Reverses the addGroup made in onFragmentPaused for the same fragment's root
                // view.
                ImageRecycler.removeGroup((ViewGroup) fragment.getView());
            }
        } catch (Exception e) {
            Log.e(StringDecoder.decode("PaeereedHlesngaaRl"), StringDecoder.decode("o:nemuRes") + fragment + StringDecoder.decode("\uff0c:e") + e.getMessage(), e);
        }
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public final void onFragmentViewDestroyed(FragmentManager fragmentManager, Fragment fragment) {
        MemoryCallbacks memoryCallbacks = MemoryCallbacks.instance;
        try {
            if (MemoryCallbacks.isDebugEnabled()) {
                Log.d(StringDecoder.decode("PaeereedHlesngaaRl"), StringDecoder.decode("DiotsrV:wyee") + fragment + StringDecoder.decode(", ") + fragment.getView());
            }
            ImageConfig settings = MemoryCallbacks.settings;
            // Mode 1 cleans the view right away. Mode 2 stores it under its fragment for
            // onFragmentDestroyed, which AndroidX calls after this callback.
            if (settings != null && settings.mediumPoolSize == 1) {
                View view = fragment.getView();
                if (MemoryCallbacks.isDebugEnabled()) {
                    Log.i(StringDecoder.decode("PaeereedHlesngaaRl"), StringDecoder.decode("DiotsrV:wyee") + fragment + StringDecoder.decode(", ") + view);
                }
                ViewCleaner.cleanView(StringDecoder.decode("Frgneatm"), view);
            } else if (settings != null && settings.mediumPoolSize == 2) {
                // A null view is still stored under the fragment, and a second put for the same
                // fragment replaces the earlier view.
                destroyedViews.put(fragment, fragment.getView());
            }
        } catch (Exception e) {
            Log.e(StringDecoder.decode("PaeereedHlesngaaRl"), StringDecoder.decode("oyewVrtoeDnis:") + fragment + StringDecoder.decode("\uff0c:e") + e.getMessage(), e);
        }
    }
}
