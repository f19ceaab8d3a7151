/*
 * An empty type. ScheduledTask receives one and casts it to TaskDispatcher.
 */
package app.task;

public interface TaskRunner2
{
}
