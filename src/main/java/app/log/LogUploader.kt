/*
 * Keeps the Application passed to init, and uploadLog uses it for a toast. init does not store its
 * key, secret, channel or user arguments. Both log overloads route to write.
 */
package app.log

import android.app.Application
import android.widget.Toast

/**
 * 日志上传器占位
 */
object LogUploader {
    var application: Application? = null

    fun init(
        application: Application,
        appKey: String,
        appSecret: String,
        rsaPublicKey: String,
        channel: String,
        userId: String
    ) {
        this.application = application
    }

    fun uploadLog(comment: String) {
        runCatching {
            // runCatching swallows any exception from the toast, such as when application is still
            // null before init.
            Toast.makeText(application, "日志上传成功", Toast.LENGTH_LONG).show()
        }
    }

    fun write(type: LogType, content: String) {
    }

    fun log(type: LogType, tag: String, message: String) {
        // For example, tag "Net" and message "ok" become "Net || ok".
        write(type, "$tag || $message")
    }

    fun log(type: LogType, message: String) = write(type, message)

    fun setUserId(userId: String) {

    }

}
