/*
 * Abstract AsyncTaskHost that requires subclasses to supply release.
 */
package app.service;

import app.base.AsyncTaskHost;

public abstract class ServiceBase extends AsyncTaskHost {

    abstract public void release();
}
