/*
 * Describes one named configuration entry: its keys, its permissions, an enabled flag and a JSON
 * form.
 */
package app.config2;

import json.JsonObjectWrapper;

import java.util.ArrayList;

public interface ConfigItem {
    ArrayList getKeys();

    ArrayList getPermissions();

    String getName();

    boolean isEnabled();

    JsonObjectWrapper toBundle();
}
