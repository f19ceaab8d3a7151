/*
 * Packs one of several deferred actions into a Runnable: the opcode fixed at construction picks
 * the branch, and run() casts the two captured values to the types that branch needs. Opcode 4
 * builds a script around a gem value, loads it in a bridge's WebView and logs it. Opcode 6 runs a
 * wrapped task and hands any throwable to its dispatcher, and 7 passes a response to a packet
 * dispatcher. Any other opcode does nothing.
 */
package app.dispatch4;


import com.netease.nimlib.biz.dispatch.PacketDispatcher;
import com.netease.nimlib.biz.response.BaseResponse;
import StringDecoder.StringDecoder;
import app.dispatch.TaskDispatcher;
import app.core4.Logger;
import app.game.ShareBridge;
import app.game.GemType;


// Runs one of several deferred actions; the opcode picks the action, target and argument are its captured values.
// The unposted opcode 3 (the game room panel's theme) is in EventDispatchRunnableInternals.
public final class EventDispatchRunnable implements Runnable {
    public final int opcode;
    public final Object target;
    public final Object argument;

    public EventDispatchRunnable(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 4: {
                ShareBridge host = (ShareBridge) target;
                GemType content = (GemType) argument;
                // The script is a decoded prefix, then the gem's value, then a decoded suffix, and
                // it is run through loadUrl on the bridge's WebView.
                String script = StringDecoder.decode("jpnga:GyrgTie:Cmoeneecv{(psahamt") + content.value() + StringDecoder.decode("})");
                host.webView.loadUrl(script);
                Logger logger = Logger.INSTANCE;
                String message = StringDecoder.decode("smtpsGheyiwTce");
                // The log entry is tagged with the bridge's own name, so entries from different
                // bridges stay apart.
                logger.d(host.bridgeName, message);
                return;
            }
            case 6: {
                TaskDispatcher taskDispatcher = (TaskDispatcher) target;
                Runnable runnable = (Runnable) argument;

                // Catching Throwable, not just Exception, keeps errors inside the task from
                // escaping run(). The failure goes to the dispatcher together with the current
                // thread, much as an uncaught-exception handler would receive it.
                try {
                    runnable.run();
                    return;
                } catch (Throwable error) {
                    Thread thread = Thread.currentThread();
                    taskDispatcher.dispatchUncaught(thread, error);
                    return;
                }
            }
            case 7:
                PacketDispatcher.dispatchTo((PacketDispatcher) target, (BaseResponse) argument);
                return;
        }
    }
}
