/*
 * Merges the keys and permissions of every configuration item whose name is enabled. It keeps
 * sorted, de-duplicated active lists and one aggregate enabled flag. setItems and setKeyEnabled
 * each change their input and then call refresh. refresh rebuilds the lists from items and
 * extraItems; only when the result differs from the stored state does it overwrite that state, log
 * the change and post a ConfigNotifier to the TaskHost with a snapshot of the listeners. The
 * mutating public methods are synchronized on the instance, while refresh takes no lock and is
 * reached here only from those methods.
 */
package app.config2;

import app.device.util.AppUtils;
import app.dispatch.TaskDispatcher;
import app.dispatch.TaskHost;
import app.logging.TrackerLog;
import app.media.units.MediaHelper;

import logging.Logger;
import logging.TaggedLogger;

import StringDecoder.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigManager2 implements ConfigContext {
    public static final TaggedLogger tracker;
    /**
     * Sorted unique keys from enabled items. refresh clears and refills this list in place, so a
     * reference returned by getActiveKeys shows later updates.
     */
    public final ArrayList activeKeys;
    public final ArrayList activePermissions;
    /**
     * True when at least one item with an enabled name reports isEnabled. PrivacySleepJob reads it
     * while holding this instance's monitor.
     */
    public boolean anyEnabled = false;
    /**
     * Names switched on through setKeyEnabled. A name is added only when it is not already
     * enabled, so the list holds no duplicates.
     */
    public final ArrayList enabledKeys;
    /**
     * Second item source, merged by refresh after items; nothing in this class adds to it.
     */
    public final ArrayList extraItems;
    /**
     * Wrapped in a synchronized list because PrivacySleepJob adds and removes entries without
     * holding the manager's lock.
     */
    public final List listeners;
    public final ArrayList items;
    /**
     * Receives notifier tasks; refresh casts it to TaskDispatcher before posting.
     */
    public final TaskHost sink;

    static {
        Logger logger = TrackerLog.getTracker();
        // Builds the class-wide tagged logger, passing the one shared TrackerLog logger in both
        // logger slots.
        tracker = MediaHelper.createPair(logger, logger, StringDecoder.decode("Tracker"), StringDecoder.decode("PrnaeilvaPraifMeycgor"));
    }

    public ConfigManager2(TaskHost sink) {
        List<ConfigListener> synchronizedList = Collections.synchronizedList(new ArrayList());
        this.listeners = synchronizedList;
        this.items = new ArrayList();
        this.extraItems = new ArrayList();
        this.enabledKeys = new ArrayList();
        this.activeKeys = new ArrayList();
        this.activePermissions = new ArrayList();
        this.sink = sink;
    }

    public synchronized void setItems(ArrayList items) {
        // Clearing and then calling addAll keeps the same list object while replacing its
        // contents; refresh then recomputes everything from it.
        this.items.clear();
        this.items.addAll(items);
        refresh();
    }

    public synchronized void setKeyEnabled(String key, boolean state) {
        // Work happens only on a real transition, so a repeated call with the same state skips
        // refresh and posts nothing.
        boolean wasEnabled = isKeyEnabled(key);
        if (state && !wasEnabled) {
            tracker.verbose(StringDecoder.decode("E   prbaeilvapglifnnycior").concat(key));
            this.enabledKeys.add(key);
            refresh();
        } else if (!state && wasEnabled) {
            tracker.verbose(StringDecoder.decode("Dgyen irfirlop ciba alivsp").concat(key));
            this.enabledKeys.remove(key);
            refresh();
        }
    }

    public synchronized ArrayList getActivePermissions() {
        return this.activePermissions;
    }

    public synchronized ArrayList getActiveKeys() {
        return this.activeKeys;
    }

    public boolean isKeyEnabled(String key) {
        // This reserved name always counts as enabled, whatever enabledKeys holds, so
        // setKeyEnabled never adds or removes it.
        if (StringDecoder.decode("_always").equals(key)) {
            return true;
        }
        return this.enabledKeys.contains(key);
    }

    public void refresh() {
        boolean enabledChanged;
        boolean listsChanged;
        ArrayList keys = new ArrayList<>();
        ArrayList permissions = new ArrayList<>();
        boolean anyEnabled = false;
        // Only items whose name passes isKeyEnabled contribute. An item whose isEnabled is false
        // still adds its keys and permissions but leaves anyEnabled unset.
        for (ConfigItem item : (ArrayList<ConfigItem>) this.items) {
            if (isKeyEnabled(item.getName())) {
                addAllUnique(keys, item.getKeys());
                addAllUnique(permissions, item.getPermissions());
                if (item.isEnabled()) {
                    anyEnabled = true;
                }
            }
        }
        for (ConfigItem item2 : (ArrayList<ConfigItem>) this.extraItems) {
            if (isKeyEnabled(item2.getName())) {
                addAllUnique(keys, item2.getKeys());
                addAllUnique(permissions, item2.getPermissions());
                if (item2.isEnabled()) {
                    anyEnabled = true;
                }
            }
        }
        // Sorting makes the later equals check ignore gathering order; for example, keys collected
        // as [b, a] match stored [a, b]. The elements must be mutually comparable, or sort throws.
        Collections.sort(keys);
        Collections.sort(permissions);
        boolean keysChanged = !keys.equals(this.activeKeys);
        boolean permissionsChanged = !permissions.equals(this.activePermissions);
        if (anyEnabled != this.anyEnabled) {
            enabledChanged = true;
        } else {
            enabledChanged = false;
        }
        // Nothing is stored, logged or posted unless at least one of the three values differs, so
        // an unchanged refresh stays silent.
        if (keysChanged || permissionsChanged || enabledChanged) {
            this.activeKeys.clear();
            // The lists are refilled in place rather than replaced, which keeps the final fields
            // and the references already handed out by the getters current.
            addAllUnique(this.activeKeys, keys);
            this.activePermissions.clear();
            addAllUnique(this.activePermissions, permissions);
            this.anyEnabled = anyEnabled;
            TaggedLogger logger = tracker;
            if (permissionsChanged) {
                logger.verbose(StringDecoder.decode("PPpdta ryys ya cri aolnnca adgfsvliiohoetd lh  ee") + this.activePermissions);
            }
            if (keysChanged) {
                logger.verbose(StringDecoder.decode("PPdticty  tniiisgaan reya oavpsre aetddch lfn  oloh") + this.activeKeys);
            }
            if (enabledChanged) {
                logger.verbose(StringDecoder.decode("PPssdalhec c faoihvetl ei oygnrr p ae").concat(StringDecoder.decode(this.anyEnabled ? "Enabled" : "Diaelsdb")));
            }
            if (keysChanged || permissionsChanged) {
                listsChanged = true;
            } else {
                listsChanged = false;
            }
            // Notifying a copy lets listeners be added or removed during delivery. With no
            // listeners, nothing is posted.
            ArrayList snapshot = AppUtils.copyListSynchronized(this.listeners);
            if (!snapshot.isEmpty()) {
                // listsChanged fills the notifier's onEnabled slot and enabledChanged fills its
                // onDisabled slot. For example, a flip of anyEnabled with identical lists reaches
                // listeners only through onDisabled.
                ConfigNotifier notifier = new ConfigNotifier(snapshot, listsChanged, enabledChanged);
                ((TaskDispatcher) this.sink).post(notifier);
            }
        }
    }

    /**
     * Appends each element of other that is absent from target and keeps first-seen order. Each
     * element costs a linear contains scan.
     */
    public static void addAllUnique(ArrayList target, List other) {
        for (Object obj : other) {
            if (!target.contains(obj)) {
                target.add(obj);
            }
        }
    }
}
