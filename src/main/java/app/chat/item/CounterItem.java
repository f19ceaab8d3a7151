package app.chat.item;

import KoV.aoG;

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

    /**
     * Prints the count, a constant true, then the label, in that order.
     */
    @Override
    public final String toString() {
        return aoG.WF("CGesuoaslmn(tmeRissguaeeAateMrhGs=mo") + this.count + aoG.WF(",=y'ilP as") + true + aoG.WF("',u=d 'i") + this.label + "')";
    }
}
