package app.serialize;

/**
 * 日志的配置
 */
public final class LogConfig {

    /** 打印日志的配置开关 */
    public static boolean enabled;

}
