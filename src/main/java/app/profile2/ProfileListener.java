package app.profile2;

/**
 * Listener for the profile load process.
 */
public interface ProfileListener
{
}
