package com.netease.nimlib.util;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the most recent items up to a bound: adding past it drops the oldest one.
 */
public class BoundedQueue<T> {
    private final int bound;

    private final LinkedList<T> queue = new LinkedList<>();

    public BoundedQueue(int bound) {
        this.bound = bound;
    }

    public void add(T item) {
        synchronized (queue) {
            queue.addLast(item);
            while (queue.size() > bound) {
                queue.removeFirst();
            }
        }
    }

    /** A snapshot of the held items, oldest first. */
    public List<T> items() {
        synchronized (queue) {
            return new ArrayList<>(queue);
        }
    }
}
