/*
 * Chat entry of type 36 holding a count and a label.
 */
package app.chat.item;

import StringDecoder.StringDecoder;

import adapter.ChatMessage;

public final class CounterItem implements ChatMessage {
    public final int count;
    public final String label;

    public CounterItem(int i, String str) {
        this.count = i;
        this.label = str;
    }

    @Override
    public final int getItemType() {
        return 36;
    }

    @Override
    public final String toString() {
        // Joins decoded text fragments with count, a fixed true and label, ending in "')"; for
        // example, count 3 places 3 right after the first fragment.
        return StringDecoder.decode("CGesuoaslmn(tmeRissguaeeAateMrhGs=mo") + this.count + StringDecoder.decode(",=y'ilP as") + true + StringDecoder.decode("',u=d 'i") + this.label + "')";
    }
}
