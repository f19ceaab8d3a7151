/*
 * Declares coroutine-style access to stored message records: look up id strings for a key, and
 * insert a batch of messages.
 */
package app.dao;

import app.chat.filter.QueueDrainContinuation;

import java.util.ArrayList;
import java.util.List;

public interface NimMessageDao {
   Object findMessageIds(String key, kotlin.coroutines.Continuation<? super List<String>> continuation);

   Object insertMessages(ArrayList messages, QueueDrainContinuation continuation);
}
