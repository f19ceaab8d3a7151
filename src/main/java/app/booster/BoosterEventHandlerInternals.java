package app.booster;

import app.chat.ChatViewModel;
import app.flow.AfterCallAction;
import app.flow.CacheIndex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Three members of {@link BoosterEventHandler} moved unchanged here:
 * nothing in the tree calls them. The abstract accepts/convert take {@code app.flow.AfterCallAction} /
 * {@code app.flow.CacheIndex}, and trimStackTrace reads {@code app.chat.ChatViewModel}: all three declared
 * nowhere (other packages hold unrelated classes of those names), and no subclass implements the two.
 * This file stays out of the build.
 */
abstract class BoosterEventHandlerInternals {

    /**
     * Removes every frame whose class is ChatViewModel. The stack trace is replaced only if at
     * least one frame was removed.
     */
    public static void trimStackTrace(Throwable th) {
        String name = ChatViewModel.class.getName();
        StackTraceElement[] old = th.getStackTrace();
        ArrayList arrayList = new ArrayList(Arrays.asList(old));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            if (name.equals(((StackTraceElement) it.next()).getClassName())) {
                it.remove();
            }
        }
        if (old.length != arrayList.size()) {
            th.setStackTrace((StackTraceElement[]) arrayList.toArray(new StackTraceElement[0]));
        }
    }

    public abstract boolean accepts(AfterCallAction action);

    public abstract Object convert(CacheIndex index);
}
