/*
 * Empty interface that TaskDispatcher implements; its users cast it back to TaskDispatcher.
 */
package app.dispatch;

public
interface TaskHost { }
