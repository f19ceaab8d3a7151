package app.dialog.internal;

import java.util.LinkedList;

/** A FIFO queue that drops its oldest item once it reaches capacity. */
public final class BoundedQueue<T> {
  public final int capacity;
  public final LinkedList<T> items;

  /** The queued items, oldest first (the list the gift players poll from). */
  public final LinkedList<T> getList() {
    return this.items;
  }

  public final boolean isNotEmpty() {
    return !this.items.isEmpty();
  }

  /** isNotEmpty under the name the SVGA gift player asks it by. */
  public final boolean hasItems() {
    return isNotEmpty();
  }

  /** The items under the name the SVGA gift player polls them by. */
  public final LinkedList<T> getQueue() {
    return this.items;
  }

  public final void push(T item) {
    // At capacity the oldest item is dropped first. With capacity 0 or less, every push leaves
    // exactly one item.
    if (this.items.size() >= this.capacity) {
      this.items.poll();
    }
    this.items.offer(item);
  }

  public final void clear() {
    this.items.clear();
  }

  public BoundedQueue(int capacity) {
    this.capacity = capacity;
    this.items = new LinkedList<>();
  }

  /**
   * A capacity of Integer.MAX_VALUE makes the queue effectively unbounded.
   */
  public BoundedQueue() {
    this(Integer.MAX_VALUE);
  }
}
