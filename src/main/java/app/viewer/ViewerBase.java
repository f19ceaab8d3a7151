/*
 * Abstract presenter on AsyncTaskHost requiring label, refresh, open, close and release hooks.
 */
package app.viewer;

import app.base.AsyncTaskHost;

public abstract class ViewerBase extends AsyncTaskHost {

    abstract public String label();

    public abstract void refresh();

    public abstract void open();

    public abstract void close();

    public abstract void release();
}
