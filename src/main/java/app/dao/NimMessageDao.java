package app.dao;

import app.chat.filter.QueueDrainContinuation;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method takes a continuation last and returns Object.
 */
public interface NimMessageDao {
   Object findMessageIds(String key, JNK.jf_2<? super List<String>> continuation);

   Object insertMessages(ArrayList messages, QueueDrainContinuation continuation);
}
