package app.log

object LogChannel {
    /** 脚本通道 */
    const val scriptChannel = "Script"

    /** 日志上报 oss 通道 */
    const val ossChannel = "OSS"
}
