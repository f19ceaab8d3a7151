/*
 * A marker interface with no members, which SharedPrefsStore implements.
 */
package app.prefs;

public interface ChangeSource
{
}
