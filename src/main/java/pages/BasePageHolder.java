/*
 * Ties a page's view to the owner's lifecycle and derives the hosting Activity by walking the view
 * context's wrapper chain. Subclasses supply binding and the active, inactive and release steps,
 * which the lifecycle callbacks drive.
 */
package pages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Base of a page's view holder: keeps the page's view, its context and activity, binds the view
 * when built (bindNow), and follows the owner's lifecycle: resumed → onActive, paused → onInactive,
 * destroyed → onRelease.
 */
public abstract class BasePageHolder implements DefaultLifecycleObserver {
    public final View itemView;
    public final Context context;
    public final Activity activity;
    public final LifecycleOwner owner;

    public BasePageHolder(View view, LifecycleOwner owner, boolean bindNow) {
        this.itemView = view;
        this.context = view.getContext();
        // Null when no Activity sits anywhere in the context chain, so subclasses must check it
        // before use.
        this.activity = findActivity(this.context);
        this.owner = owner;
        // With a null owner, onActive, onInactive and onRelease are never called.
        if (owner != null) {
            owner.getLifecycle().addObserver(this);
        }
        if (bindNow) {
            // Runs inside this constructor, before any subclass field initializers, so onBindView
            // must not rely on subclass fields.
            onBindView(view);
        }
    }

    public abstract void onBindView(View view);

    public abstract void onRelease();

    public abstract void onActive();

    public abstract void onInactive();

    @Override
    public void onResume(@NonNull LifecycleOwner source) {
        onActive();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner source) {
        onInactive();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner source) {
        // Unregistering first ensures no further callbacks reach this holder after release.
        source.getLifecycle().removeObserver(this);
        onRelease();
    }

    private static Activity findActivity(Context context) {
        // For a view inflated with a theme wrapper around an Activity, one unwrap step reaches and
        // returns that Activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
