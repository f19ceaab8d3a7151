package app.bridge

/**
 * Bridge 命令接口
 */
interface BridgeCommand {
    /**
     * 执行命令（协程方式）
     * @param params 命令参数
     * @return 命令执行结果
     */
    suspend fun execute(params: Map<*, *>?): Map<*, *>?

    fun name(): String
}
