package app.download2;

/**
 * 任务key生成器
 */
public interface KeyGenerator {

    /**
     * 根据下载任务生成任务key
     *
     * @param task 下载相关配置
     * @return String 该任务的key
     */
    String generateKey(DownloadPayload task);
}
