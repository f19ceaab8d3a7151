/*
 * PrefsChangeTask calls this callback once for each relayed preference change.
 */
package app.prefs;

public interface ChangeCallback
{
    void notifyChanged();
}
