package app.controller;

import android.content.Context;

import app.dispatch.UncaughtListener;
import app.manifest.ComponentManifest;
import json.JsonArrayWrapper;
import json.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracker's module registry (Tracker2's constructor): it keeps the component manifests of
 * the tracker's modules, hands the loaded modules the controller and the crash handler, and
 * sums the valid manifests up for the tracker state.
 * The tree names no module class for the aux, data, file and debug slots, so those loaders
 * leave their slot empty (an invalid manifest) and nothing is listed for them.
 */
public final class ServiceRegistry {
    public final Context context;
    /**
     * Set from the tracker config's settings when they are non-null; invalid until then.
     */
    public ComponentManifest primaryLoader = new ComponentManifest();
    /**
     * Assigned by the tracker, under this registry's lock, when its manifest is valid.
     */
    public ComponentManifest fallbackLoader = new ComponentManifest();
    public ComponentManifest auxLoader = new ComponentManifest();
    public ComponentManifest dataLoader = new ComponentManifest();
    public ComponentManifest fileLoader = new ComponentManifest();
    public ComponentManifest debugLoader = new ComponentManifest();
    public Controller controller;
    public UncaughtListener crashHandler;

    public ServiceRegistry(Context context) {
        this.context = context;
    }

    public final synchronized void setPrimaryLoader(ComponentManifest manifest) {
        this.primaryLoader = manifest;
    }

    // No module class for these slots is in the tree: each stays an invalid manifest.
    public final synchronized void loadAuxLoader() {
        this.auxLoader = new ComponentManifest();
    }

    public final synchronized void loadDataLoader() {
        this.dataLoader = new ComponentManifest();
    }

    public final synchronized void loadFileLoader() {
        this.fileLoader = new ComponentManifest();
    }

    public final synchronized void loadDebugLoader() {
        this.debugLoader = new ComponentManifest();
    }

    public final synchronized void attachController(Controller controller) {
        this.controller = controller;
    }

    public final synchronized void attachCrashHandler(UncaughtListener crashHandler) {
        this.crashHandler = crashHandler;
    }

    /**
     * The valid manifests in slot order (primary, fallback, aux, data, file, debug).
     */
    private List<ComponentManifest> validManifests() {
        List<ComponentManifest> list = new ArrayList<>();
        ComponentManifest[] slots = {primaryLoader, fallbackLoader, auxLoader, dataLoader, fileLoader, debugLoader};
        for (ComponentManifest manifest : slots) {
            if (manifest != null && manifest.valid) {
                list.add(manifest);
            }
        }
        return list;
    }

    /**
     * Each valid manifest's bundle under its name.
     */
    public final synchronized JsonObjectWrapper buildSummary() {
        JsonObjectWrapper summary = JsonObjectWrapper.newEmpty();
        for (ComponentManifest manifest : validManifests()) {
            summary.putObject(manifest.toBundle(), manifest.name);
        }
        return summary;
    }

    /**
     * The names of the valid manifests.
     */
    public final synchronized JsonArrayWrapper collectSourceNames() {
        JsonArrayWrapper names = JsonArrayWrapper.newEmpty();
        for (ComponentManifest manifest : validManifests()) {
            names.addString(manifest.name);
        }
        return names;
    }
}
