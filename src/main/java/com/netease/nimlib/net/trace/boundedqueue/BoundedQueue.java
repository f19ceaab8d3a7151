/*
 * Keeps at most capacity elements in an ArrayDeque. Whenever add finds the queue full, it evicts
 * the oldest element from the head first. With a capacity of zero, add accepts every element and
 * stores none of them.
 */
package com.netease.nimlib.net.trace.boundedqueue;

import StringDecoder.StringDecoder;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Queue;

/**
 * 固定大小队列
 */
public final class BoundedQueue<E> implements Serializable {
    private static final long serialVersionUID = 0L;

    private final ArrayDeque<E> queue;

    final int capacity;

    private BoundedQueue(int capacity) {
        // A negative capacity fails here with an IllegalArgumentException whose message comes from
        // Preconditions.format; zero is accepted.
        Preconditions.checkArgument(capacity >= 0, StringDecoder.decode("m(tS 0s )xs i=>aeumz %"), capacity);
        queue = new ArrayDeque<>(capacity);
        this.capacity = capacity;
    }

    public static <E> BoundedQueue<E> create(int capacity) {
        return new BoundedQueue<>(capacity);
    }

    public Queue<E> getQueue() {
        return queue;
    }

    public int size() {
        return getQueue().size();
    }

    public E peek() {
        return getQueue().peek();
    }

    public Iterator<E> iterator() {
        return getQueue().iterator();
    }

    public int remainingCapacity() {
        return capacity - size();
    }

    public boolean remove(Object o) {
        return getQueue().remove(Preconditions.checkNotNull(o));
    }

    public boolean add(E e) {
        Preconditions.checkNotNull(e);
        // With zero capacity nothing is stored, yet the call still reports success.
        if (capacity == 0) {
            return true;
        }

        // When the queue is full the head is evicted first, so with capacity 3 holding a, b, c,
        // adding d leaves b, c, d.
        if (size() == capacity) {
            queue.remove();
        }

        return getQueue().add(e);
    }
}
