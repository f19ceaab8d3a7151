/*
 * Publishes dialog events as a SharedFlow and takes back an AfterCallAction result.
 */
package app.dialog.api;

import kotlinx.coroutines.flow.SharedFlow;

public interface DialogEventSource {
  SharedFlow getEvents();

  void submitResult(AfterCallAction result);
}
