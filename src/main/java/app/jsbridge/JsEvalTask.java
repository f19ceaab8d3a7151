/*
 * Evaluates one script through the Cocos2d-x JavaScript bridge. Without a callback the script runs
 * for its effect only; with one, the string result is passed to the callback, and a null result
 * skips the callback.
 */
package app.jsbridge;

import kotlin.jvm.functions.Function1;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public final class JsEvalTask implements Runnable {
    public final Function1 callback;
    public final String script;

    public JsEvalTask(Function1 callback, JsEvaluator evaluator, String script) {
        this.callback = callback;
        this.script = script;
    }

    @Override
    public final void run() {
        Function1 cb = this.callback;
        String scriptStr = this.script;
        if (cb == null) {
            Cocos2dxJavascriptJavaBridge.evalString(scriptStr);
        } else {
            String resultString = Cocos2dxJavascriptJavaBridge.evalStringWithResult(scriptStr);
            if (resultString != null) {
                cb.invoke(resultString);
            }
        }
    }
}
