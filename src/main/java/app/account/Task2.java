/*
 * Contract for a suspending configuration fetch driven by a DialogContinuation.
 */
package app.account;

import com.prirerex.lite.vibe.app.internal.dialog.DialogContinuation;

public interface Task2 {
    Object fetchConfig(DialogContinuation continuation);
}
