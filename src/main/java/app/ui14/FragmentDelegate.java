/*
 * Base for a delegate tied to a host fragment. attachTo stores the context and fragment,
 * createView inflates one fixed layout with that context and no parent, and clearReferences drops
 * the view and context and empties the view model map. Every lifecycle callback is final and does
 * nothing.
 */
package app.ui14;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lite.vibe.app.R;

import java.util.HashMap;

import app.calendar.LiveHeaderFragment;
import app.delegates.AfterCallActionData;

/**
 * Provides a class with context corresponding to the parent fragment
 * <p>
 */
public abstract class FragmentDelegate
        implements AfterCallActionData {
    /**
     * May be null; clearReferences checks for null before clearing.
     */
    public HashMap<String, ViewModel> viewModelMap;
    @Override
    public final void onStart() {
    }
    @Override
    public final void onPause() {
    }
    @Override
    public final void onCreateHook() {
    }
    @Override
    public final void onResume() {
    }
    @Override
    public final void onStop() {
    }
    @Override
    public final void onDestroy() {
    }
    @Override
    public final void onDestroyView() {
    }
    public View rootView;
    public Context context;
    public Fragment fragment;
    @Override
    public final View createView() {
        // Requires attachTo first, because the inflater is taken from context.
        View view = LayoutInflaterProvider.from(context).inflate(R.layout.s34, null);
        rootView = view;
        return rootView;
    }

    @Override
    public final void attachTo(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Casts this to LiveHeaderFragment, so any other subclass throws ClassCastException here.
     */
    @Override
    public final void onReady() {
        ((LiveHeaderFragment) this).bindViewModel();
    }

    @Override
    public final void clearReferences() {
        // The fragment reference is left set, and the map is emptied rather than replaced.
        rootView = null;
        context = null;
        if (viewModelMap != null) viewModelMap.clear();
    }
}
