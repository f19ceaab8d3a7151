/*
 * Holds two untyped values and serves two unrelated callback roles, and each instance works only
 * in the role that matches what it was built with. As a ListenerSet event it forwards an event
 * time and a command set to an analytics listener. As a tab strategy it inflates a custom tab view
 * whose label is the name of the tag at that position in a tabs adapter.
 */
package app.im.tabs;

import collectionutils.ListUtils;

import kotlin.reflect.KProperty;

import StringDecoder.StringDecoder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.ImContactsTag;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabTitleConfigurer implements TabLayoutMediator.TabConfigurationStrategy, ListenerSet.Event {

    /**
     * An ImTabsFragment for tab configuration or an AnalyticsListener.EventTime for the event
     * role; the wrong type fails its cast with ClassCastException.
     */
    public final Object fragment;
    /**
     * A TabsAdapter or a Player.Commands, matching the role of fragment.
     */
    public final Object tabState;

    public TabTitleConfigurer(Object fragment, Object tabState) {
        this.fragment = fragment;
        this.tabState = tabState;
    }

    @Override public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onAvailableCommandsChanged((AnalyticsListener.EventTime) fragment,
                (Player.Commands) tabState);
    }

    @Override public final void onConfigureTab(TabLayout.Tab tab, int position) {
        ImTabsFragment fragment = (ImTabsFragment) this.fragment;
        ImTabsFragment.TabsAdapter tabState = (ImTabsFragment.TabsAdapter) this.tabState;
        KProperty<Object>[] delegatedProperties = ImTabsFragment.properties;
        View inflate = fragment.getLayoutInflater().inflate(R.layout.s65, (ViewGroup) null);
        TextView textView = (TextView) inflate.findViewById(R.id.hrq);
        // Tags are read when the tab is configured. A null tag and a tag with a null name both
        // lead to the decoded fallback below instead of a null label.
        ImContactsTag imContactsTag = (ImContactsTag) ListUtils.getOrNull(position, tabState.tags);
        String name = imContactsTag != null ? imContactsTag.getName() : null;
        if (name == null) {
            name = StringDecoder.decode("");
        }
        textView.setText(name);
        // Styling goes through the fragment's own styleTab before the view is attached to the tab.
        fragment.styleTab(textView);
        tab.setCustomView(inflate);
    }
}
