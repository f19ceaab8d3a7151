/*
 * Holds the state of one request: a process-unique id, the reflected method with its key and
 * arguments, a result code and value, a priority, a report flag and an optional captured Looper.
 * Setters return this, so callers chain the configuration and finish with post(), which hands the
 * object to InvocationManager.submit. The result is written through setSuccess, setFailure or the
 * separate code and value setters, and it is read back by the dispatcher and the futures. depth is
 * a counter that takeDepth reads and then decrements.
 */
package com.netease.nimlib.invoke;

import StringDecoder.StringDecoder;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 发起的方法调用封装对象，由InvocationManager管理
 */
public class Invocation {
    /**
     * Ids come from an AtomicInteger, so concurrent constructors never get the same id. The first
     * id is 1, and after 2147483647 ids the counter wraps to negative values.
     */
    public static final class IdGenerator {
        private static AtomicInteger counter = new AtomicInteger(0);

        public static int nextId() {
            return counter.incrementAndGet();
        }
    }

    /**
     * key is filled by setMethod from the declaring class's simple name and the method name, and
     * setMethodKey can replace it.
     */
    public static final class MethodInfo {
        Method method;
        String key;
        Object[] args;

        @Override
        public String toString() {
            return StringDecoder.decode("  mtdoe:h") + key;
        }
    }

    public static final class Result2 {
        int code;
        Object value;

        @Override
        public String toString() {
            // Code 0 is the int default before any result is set, and for it a different text is
            // returned without the code.
            return code == 0 ? StringDecoder.decode("") : StringDecoder.decode(",:t rus le") + code;
        }
    }

    private int priority; // 优先级
    private int id;
    private boolean reportEnabled;
    private boolean captureLooper;
    /**
     * These transient fields are skipped by Java serialization, so only priority, id and the two
     * flags survive it.
     */
    private transient MethodInfo methodInfo;
    private transient Result2 result;

    private transient int depth;
    private transient Looper looper;

    public Invocation() {
        depth = 0;
        id = IdGenerator.nextId();
        methodInfo = new MethodInfo();
        result = new Result2();
    }

    /**
     * 取id
     */
    public int getId() {
        return id;
    }

    /**
     * 取类名
     */
    public String getClassName() {
        // methodInfo.method is null until setMethod runs, so this and the other method getters
        // need setMethod first.
        return methodInfo.method.getDeclaringClass().getSimpleName();
    }

    /**
     * 取函数名
     */
    public String getMethodName() {
        return methodInfo.method.getName();
    }

    /**
     * 取Method
     */
    public Method getMethod() {
        return methodInfo.method;
    }

    public String getMethodKey() {
        return methodInfo.key;
    }

    /**
     * 取参数列表
     */
    public Object[] getArgs() {
        return methodInfo.args;
    }

    /**
     * 取结果码
     */
    public int getResultCode() {
        return result.code;
    }

    /**
     * 取结果
     */
    public Object getResultValue() {
        return result.value;
    }

    /**
     * 是否禁止捕获调用线程Looper
     */
    public boolean isCaptureLooper() {
        // attachLooper captures the Looper only when this flag is false.
        return captureLooper;
    }

    /**
     * 是否启用数据统计
     */
    public boolean isReportEnabled() {
        return reportEnabled;
    }

    /**
     * 设置是否启用数据统计
     */
    public Invocation setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
        return this;
    }

    /**
     * 获取优先级
     */
    public int getPriority() {
        return priority;
    }

    /**
     * 设置优先级
     */
    public Invocation setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * 设置深度
     */
    public Invocation setDepth(int depth) {
        this.depth = depth;
        return this;
    }

    /**
     * 取深度
     */
    private int getDepth() {
        return depth;
    }

    /**
     * 深度自减
     */
    private void decrementDepth() {
        depth--;
    }

    /**
     * 设置是否禁止捕获调用线程的Looper
     */
    public Invocation setCaptureLooper(boolean captureLooper) {
        this.captureLooper = captureLooper;
        return this;
    }

    /**
     * 取捕获的Looper对应的Handler，线程已结束时返回null，取后清空Looper
     */
    public Handler takeHandler() {
        // Works once: it returns a Handler only if a Looper was captured and its thread is still
        // alive. It clears the Looper in both cases, so a second call returns null.
        Handler handler = null;
        if (looper != null) {
            if (looper.getThread().isAlive()) {
                handler = new Handler(looper);
            }
            looper = null;
        }
        return handler;
    }

    /**
     * 取当前深度并自减
     */
    public int takeDepth() {
        // Returns the value from before the decrement, so a depth of 2 returns 2 and leaves 1.
        int apply = getDepth();
        decrementDepth();
        return apply;
    }

    /**
     * 设置方法
     *
     * @param method 方法对象
     */
    public Invocation setMethod(Method method) {
        methodInfo.method = method;
        // This overwrites any earlier key, so a custom key from setMethodKey only lasts if it is
        // set after setMethod.
        methodInfo.key = getClassName() + StringDecoder.decode("/") + getMethodName();
        return this;
    }

    /**
     * 设置方法键
     */
    public Invocation setMethodKey(String methodKey) {
        methodInfo.key = methodKey;
        return this;
    }

    /**
     * 设置方法参数
     *
     * @param args 方法参数列表
     */
    public Invocation setArgs(Object[] args) {
        methodInfo.args = args;
        return this;
    }

    /**
     * 设置结果成员
     *
     * @param code 结果码
     */
    public Invocation setResultCode(int code) {
        result.code = code;
        return this;
    }

    /**
     * 设置结果成员
     *
     * @param value 结果值
     */
    public Invocation setResultValue(Object value) {
        result.value = value;
        return this;
    }

    /**
     * 设置成功结果
     *
     * @param value 结果值
     */
    public Invocation setSuccess(Object value) {
        result.code = 200;
        result.value = value;
        return this;
    }

    /**
     * 设置失败结果
     *
     * @param failure 异常
     */
    public Invocation setFailure(Throwable failure) {
        // Code 1000 paired with a Throwable value is what CallbackFuture routes to onException.
        result.code = 1000;
        result.value = failure;
        return this;
    }

    /**
     * 捕获当前线程Looper，如果未禁止的话
     */
    public Invocation attachLooper() {
        if (!captureLooper) {
            // Looper.myLooper returns null on a thread without a Looper, and takeHandler then
            // yields no Handler.
            looper = Looper.myLooper();
        }
        return this;
    }

    /**
     * 发送请求
     */
    public void post() {
        InvocationManager.submit(this);
    }

    @Override
    public String toString() {
        // The arguments are id, the capture flag, priority, then the MethodInfo and Result2 texts.
        return String.format(StringDecoder.decode("Ti:np:saiyr%]n,, r cr%osisds :%  os a:ni[,t s stcy%%"),
                id, captureLooper, priority, methodInfo, result);
    }
}
