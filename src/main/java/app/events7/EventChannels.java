/*
 * Exposes two shared static event flows, one carrying string pairs and one carrying any object,
 * each built with argument 0.
 */
package app.events7;

import app.events6.EventFlowImpl;
import kotlin.Pair;

public final class EventChannels {
  public static final EventFlowImpl<Pair<String, String>> pairEvents = new EventFlowImpl<>(0);

  public static final EventFlowImpl<Object> objectEvents = new EventFlowImpl<>(0);
}
