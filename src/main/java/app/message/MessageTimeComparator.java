/*
 * Orders IM messages by ascending getTime(), returning only -1, 0 or 1.
 */
package app.message;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Comparator;

/**
 * 时间排序，升序
 */
public final class MessageTimeComparator implements Comparator<IMMessage> {
    @Override
    public int compare(IMMessage first, IMMessage second) {
        long t1 = first.getTime();
        long t2 = second.getTime();
        long diff = t1 - t2;

        // For times 100 and 250 the difference is -150, giving -1.
        return diff == 0 ? 0 : (diff < 0 ? -1 : 1);
    }
}
