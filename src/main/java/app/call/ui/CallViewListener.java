/*
 * Callbacks a call view reports: name changes, layout size, readiness and teardown.
 */
package app.call.ui;

public interface CallViewListener {
    
    public void onNameChanged(java.lang.String name);
    
    public void onLayoutChanged(int width, int height);
    
    public void onReady();
    
    public void onDestroy();
}
