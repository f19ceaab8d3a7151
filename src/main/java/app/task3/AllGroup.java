/*
 * Task group whose result is true only when every child reports a true result.
 */
package app.task3;

import app.device.util.AppUtils;
import StringDecoder.StringDecoder;

public class AllGroup extends TaskGroup {
    public AllGroup(String name) {
        super(name);
    }

    public final Boolean execute() {
        // Each child's result is cast and unboxed, so every child must yield a non-null Boolean;
        // the first false one is logged with its class name and ends the check.
        for (int i = 0; i < children.size(); i++) {
            if (!(Boolean) children.get(i).getResult()) {
                AppUtils.logError(name, StringDecoder.decode("sc  itslcaueniftta ebssiuRo lt s=a t=s") + children.get(i).getClass().getName());
                return false;
            }
        }
        AppUtils.logInfo(name, StringDecoder.decode("sc aeri ttRttssisleuut="));
        return true;
    }
}
