/*
 * Creates threads in the group given at construction, naming each with a fixed decoded prefix plus
 * a number from a shared counter, so factories that share one counter hand out distinct suffixes.
 */
package app.concurrent2;

import StringDecoder.StringDecoder;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A factory class for building custom named threads
 */
public final class NamedThreadFactory implements ThreadFactory {

  public final ThreadGroup group;
  public final AtomicInteger threadCount;

  public NamedThreadFactory(
    final ThreadGroup group,
    final AtomicInteger threadCount
  ) {
    this.group = group;
    this.threadCount = threadCount;
  }

  @Override
  public final Thread newThread(final Runnable r) {
    String threadName = StringDecoder.decode("tfodflrnrot hi-oekclpae-a-");
    // getAndIncrement returns the current count and then advances it, so a counter starting at 1
    // gives the suffixes 1, 2, 3 and so on; a stack size of 0 leaves the size to the VM.
    return new Thread(group, r, threadName + threadCount.getAndIncrement(), 0L);
  }
}
