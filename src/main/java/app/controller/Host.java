package app.controller;

import android.content.Context;

/**
 * The tracker's host role (Tracker2): hands out the application context.
 */
public interface Host {
    Context getContext();
}
