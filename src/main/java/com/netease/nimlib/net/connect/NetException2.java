package com.netease.nimlib.net.connect;

import StringDecoder.StringDecoder;

/**
 * @description 长连接相关异常
 */
public class NetException2 extends RuntimeException {
    /**
     * 空构造函数
     */
    public NetException2() {
    }

    /**
     * 构造函数
     *
     * @param message 异常信息
     * @param cause   异常原因
     */
    public NetException2(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * 构造函数
     *
     * @param message 异常信息
     */
    public NetException2(String message) {
        super(message);
    }

    /**
     * 返回内容
     */
    @Override
    public String toString() {
        // With a cause, the format pattern joins this exception's own text with the cause's text.
        // Without a cause, only the plain text is returned.
        return getCause() != null ? String.format(StringDecoder.decode("%r%esc eann s,sui:"), super.toString(), getCause().toString()) : super.toString();
    }
}
