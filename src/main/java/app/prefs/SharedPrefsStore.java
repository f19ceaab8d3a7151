/*
 * Wraps a SharedPreferences in methods that are all synchronized on the store, so calls from
 * different threads run one at a time. The typed getters read the raw value from getAll(), convert
 * it through AppUtils and fall back to a caller default. The setters write through an editor with
 * apply(). When the store is registered as a preference listener, each change posts a
 * PrefsChangeTask to the dispatcher.
 */
package app.prefs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.util.AppUtils;

import app.dispatch.TaskDispatcher;

import app.dispatch.TaskHost;

import json.JsonArrayView;

import json.JsonObjectView;

import json.JsonObjectWrapper;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Synchronized access to a {@link SharedPreferences} instance.
 */
public final class SharedPrefsStore implements ChangeSource, SharedPreferences.OnSharedPreferenceChangeListener
{
    @NonNull public final SharedPreferences prefs;
    @NonNull public final TaskHost dispatcher;
    /**
     * A synchronized list, so callbacks can be added or removed without holding the store lock.
     * onSharedPreferenceChanged copies the list before dispatch.
     */
    @NonNull public final List<ChangeCallback> listeners = Collections.synchronizedList(new ArrayList<ChangeCallback>());

    public SharedPrefsStore(@NonNull final SharedPreferences prefs, @NonNull final TaskHost dispatcher)
    {
        this.prefs = prefs;
        this.dispatcher = dispatcher;
    }

    public final synchronized boolean contains(@NonNull final String key)
    {
        return prefs.contains(key);
    }

    @Nullable
    public final synchronized Boolean getBoolean(@NonNull final String key, @Nullable final Boolean def)
    {
        // Reading through getAll() gives the raw stored Object, so a value of an unexpected type
        // reaches AppUtils for conversion instead of making a typed getter throw
        // ClassCastException.
        final Object obj = prefs.getAll().get(key);
        return AppUtils.toBooleanOrDefault(obj, def);
    }

    @Nullable
    public final synchronized Integer getInteger(@NonNull final String key, @Nullable final Integer def)
    {
        // Whenever toIntOrNull yields null, def is returned instead, and def may itself be null.
        Integer value = AppUtils.toIntOrNull(prefs.getAll().get(key));
        if (value == null)
            value = def;

        return value;
    }

    @Nullable
    public final synchronized Long getLong(@NonNull final String key, @Nullable final Long def)
    {
        final Object obj = prefs.getAll().get(key);
        return AppUtils.toLongOrDefault(obj, def);
    }

    @Nullable
    public final synchronized JsonObjectView getState(@NonNull final String key, final boolean allowEmptyObject)
    {
        final String obj = AppUtils.toJsonString(prefs.getAll().get(key));
        final JsonObjectView state = AppUtils.toJsonObject(obj);

        // A null parse result becomes a new empty object only when allowEmptyObject is set;
        // otherwise the caller gets null.
        if (state == null && allowEmptyObject)
            return JsonObjectWrapper.newEmpty();

        return state;
    }

    @Nullable
    public final synchronized JsonArrayView getConfig(@NonNull final String key)
    {
        final String str = AppUtils.toJsonString(prefs.getAll().get(key));
        final JsonArrayView arrayView = AppUtils.toJsonArrayOrEmpty(str, true);

        return arrayView;
    }

    @Nullable
    public final synchronized String getStringOrDefault(@NonNull final String key, @Nullable final String def)
    {
        final String obj = AppUtils.toJsonString(prefs.getAll().get(key));
        if (obj == null)
            return def;

        return obj;
    }

    public final synchronized void remove(@NonNull final String key)
    {
        // apply() updates the in-memory values at once and writes to disk in the background, so no
        // result or write error reaches the caller.
        prefs.edit().remove(key).apply();
    }

    public final synchronized void setBoolean(@NonNull final String key, final boolean value)
    {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * The argument order here is value first, then key, unlike in setBoolean and setString.
     */
    public final synchronized void setInt(final int value, @NonNull final String key)
    {
        prefs.edit().putInt(key, value).apply();
    }

    public final synchronized void setLong(final long value, @NonNull final String key)
    {
        prefs.edit().putLong(key, value).apply();
    }

    public final synchronized void setState(@NonNull final JsonObjectView value, @NonNull final String key)
    {
        final String object = value.toString();
        prefs.edit().putString(key, object).apply();
    }

    public final synchronized void setString(@NonNull final String key, @Nullable final String value)
    {
        prefs.edit().putString(key, value).apply();
    }

    @Override
    public final synchronized void onSharedPreferenceChanged(final SharedPreferences prefs, final String key)
    {
        // The task gets a snapshot, so it iterates a stable list while listeners change. With no
        // listeners nothing is posted. The callbacks run on the dispatcher's thread, outside this
        // lock, and a dispatcher that is not a TaskDispatcher fails the cast.
        final ArrayList copy = AppUtils.copyListSynchronized(listeners);
        if (copy.isEmpty()) {
            return;
        }

        ((TaskDispatcher) dispatcher).post(new PrefsChangeTask(this, copy, key));
    }
}
