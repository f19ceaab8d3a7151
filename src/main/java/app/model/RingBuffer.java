/*
 * Fixed-size buffer of capacity slots in an object array, with a count field; construction rejects
 * a capacity of zero or less.
 */
package app.model;

import StringDecoder.StringDecoder;

public final class RingBuffer<T> {

    public int count;

    public final Object[] items;

    public RingBuffer(int capacity) {

        if (capacity <= 0) throw new IllegalArgumentException(StringDecoder.decode("Tpeems  i  ue hmxb o0 altso>z"));

        this.items = new Object[capacity];

    }

}
