/*
 * Abstract presenter on AsyncTaskHost requiring label, refresh, open, close and release hooks.
 */
package app.screen;

import app.base.AsyncTaskHost;

public abstract class ScreenBase extends AsyncTaskHost {

    abstract public String label();

    abstract public void refresh();

    abstract public void open();

    abstract public void close();

    abstract public void release();
}
