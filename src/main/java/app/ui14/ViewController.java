/*
 * Base for a controller tied to a view and a lifecycle owner. attach registers it with the event
 * bus, takes the context and activity from a Fragment or FragmentActivity owner, subscribes a
 * lifecycle forwarder, and then calls onViewBound and onAttached. Resume and pause reach onResumed
 * and onPaused. Destroy unregisters it, calls onDetached, clears the main-thread handler and
 * removes the forwarder.
 */
package app.ui14;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.event2.EventBus;
import app.svga.CommonUtils;

/**
 * Base controller for a view that follows the lifecycle of a Fragment or Activity.
 */
public abstract class ViewController implements
        LifecycleHooks {
    public final View view;
    public final LifecycleOwner owner;
    public Context context;
    public FragmentActivity activity;
    /**
     * Set on the first attach and never cleared here, so attach runs its body at most once per
     * instance.
     */
    public boolean attached;
    public final Handler handler;
    /**
    * class that forward owner lifecycle changes to this controller*/
    public LifecycleForwarder forwarder;

    public void onAttached() {
    }

    public abstract void onViewBound(View view);
    public abstract void onDetached();

    public ViewController(View view, LifecycleOwner owner, boolean doAttach) {
        this.view = view;
        this.owner = owner;
        this.handler = new Handler(Looper.getMainLooper());
        // Attaching from the constructor runs onViewBound before subclass field initializers, so
        // overrides see default field values in that case.
        if (doAttach) {
            this.attach();
        }
    }

    public final void attach() {
        if (!this.attached) {
            this.attached = true;
            EventBus.INSTANCE.autoRegister(this);
            LifecycleOwner lifecycleOwner = owner;
            if (lifecycleOwner instanceof Fragment) {
                // requireContext throws if the fragment is not attached to a context; other owner
                // types leave context and activity null.
                context = ((Fragment) lifecycleOwner).requireContext();
                activity = ((Fragment) lifecycleOwner).getActivity();
            }

            if (lifecycleOwner instanceof FragmentActivity) {
                activity = (FragmentActivity) lifecycleOwner;
                context = (Context) lifecycleOwner;
            }

            if (forwarder != null) {
                // detach the previous forwarder from the lifecycle
                Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                lifecycle.removeObserver(forwarder);
            }

            // The returned forwarder is kept so that onDestroy can remove it from the same
            // lifecycle.
            forwarder = CommonUtils.attachObserver(lifecycleOwner.getLifecycle(), this);
            // Runs after context and activity are set, so both hooks can use them.
            this.onViewBound(view);
            this.onAttached();
        }
    }

    public void onResumed() {
    }

    public void onPaused() {
    }

    @Override
    public final void onCreateHook() {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        EventBus.INSTANCE.autoUnregister(this);
        this.onDetached();
        // A null token removes every pending callback and message, so nothing posted to handler
        // runs after destroy.
        this.handler.removeCallbacksAndMessages((Object) null);
        if (forwarder != null) {
            // detach the forwarder from the lifecycle
            this.owner.getLifecycle().removeObserver(forwarder);
        }
    }

    @Override
    public final void onPause() {
        this.onPaused();
    }

    @Override
    public final void onResume() {
        this.onResumed();
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
