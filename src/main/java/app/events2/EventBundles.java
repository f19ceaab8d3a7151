package app.events2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.events.AppEvent;

import app.filters.EventListFilter;

import app.settings.ErrorHub;

import app.settings.StringSplitter;

import errorguard.ClassErrorRegistry;

import StringDecoder.StringDecoder;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Builds the parameter bundles for event requests.
 */
public final class EventBundles
{
    public static final EventBundles instance = new EventBundles();

    /**
     * Builds a {@link Bundle} representing the provided event parameters.
     *
     * @param type The type of the {@link Bundle}.
     * @param eventName Name of the event.
     * @param extraParams Event params.
     * @return If successful, a {@link Bundle}, else null.
     */
    @Nullable
    public static final Bundle buildBundle(
            @NonNull final AfterCallAction.EventType type,
            @Nullable final String eventName,
            @Nullable final List<AppEvent> extraParams)
    {
        // Once this class is in the failed set, no bundle is built.
        if (ClassErrorRegistry.failedObjects.contains(EventBundles.class))
            return null;

        try {
            final Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode("enetv"), type.toString());
            // A null eventName is stored as is.
            bundle.putString(StringDecoder.decode("apipd_"), eventName);

            // Add in the CustomAppEvents parameters for desired types.
            if (AfterCallAction.EventType.CUSTOM_APP_EVENTS == type) {
                final JSONArray array = instance.buildEventArray(eventName, extraParams);

                // An empty array means every parameter was filtered or skipped, and then no bundle
                // is returned at all rather than one without the custom parameter.
                if (array == null || array.length() == 0)
                    return null;

                bundle.putString(StringDecoder.decode("cvoutnste_sem"), array.toString());
            }

            return bundle;
        } catch (final Throwable e) {
            ClassErrorRegistry.report(EventBundles.class, e);
        }

        return null;
    }

    // Builds the JSONArray of extra parameters that is required for an event request.
    @Nullable
    public final JSONArray buildEventArray(@Nullable final String eventName, @Nullable final List<AppEvent> extraParams)
    {
        if (ClassErrorRegistry.failedObjects.contains(this))
            return null;

        try {
            final JSONArray array = new JSONArray();

            // The filter runs on a copy, so nothing it does to the list touches extraParams.
            final ArrayList<AppEvent> eventParams =
                    extraParams != null ? new ArrayList<>(extraParams) : new ArrayList<AppEvent>();
            EventListFilter.filter(eventParams);

            // Whether the settings for this event allow conditional events.
            boolean isStandard = false;

            // The lookup reports failures under this same object, so the check is repeated here. A
            // failed lookup leaves isStandard false, which drops only conditional parameters.
            if (! ClassErrorRegistry.failedObjects.contains(this))
                try {
                    final StringSplitter standardEvents = ErrorHub.query(eventName, false);
                    if (standardEvents != null)
                        isStandard = standardEvents.enabled;
                } catch (Throwable e) {
                    ClassErrorRegistry.report(this, e);
                }

            // Output order follows the filtered list.
            for (AppEvent eventParam : eventParams) {
                if (eventParam.isConditional()) {

                    // Skip unless the settings allow it.
                    if (! isStandard)
                        continue;
                }

                // Each parameter appears once per list entry, so duplicates in the input stay
                // duplicated.
                array.put(eventParam.toJson());
            }

            return array;
        } catch (final Throwable e) {
            ClassErrorRegistry.report(this, e);
        }

        return null;
    }
}
