/*
 * Lets call starters report whether a call attempt went ahead.
 */
package app.call4;

/**
 * 通话结果回调接口
 */
public interface CallResultCallback {

    void onResult(boolean bStart);

}
