/*
 * Downloads an APK update through the system DownloadManager, reports its progress and opens the
 * package installer when the download finishes. downloadApk removes the previous task, whose id is
 * kept in MmkvUtil, and any old file for the same version. After a one-second delay, startDownload
 * enqueues the request, stores the new id, starts a 500 ms progress poll and registers a
 * completion receiver for that id. The timer, task and receiver are held in the companion object,
 * so every UpdateManager instance shares them. The receiver queries the finished download and, on
 * success, passes its local path to installApk.
 */
package com.garrovia.chat.common.util

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.FileProvider
import app.util.MmkvUtil
import java.io.File
import java.util.Timer
import java.util.TimerTask

class UpdateManager(val activity: Activity) {

  /**
   * The id returned by enqueue is saved so the next downloadApk call can remove this task. The
   * same id goes to both the progress poll and the receiver, so they track only this download.
   * Exceptions are swallowed, so a failure here produces no callback.
   */
  private fun startDownload(url: String, updateManager: UpdateManager, version: String, downloadManager: DownloadManager, progressListener: (Float) -> Unit) {
    try {
      val request = DownloadManager.Request(Uri.parse(url))
      //安装app存放路径
      request.setDestinationInExternalFilesDir(updateManager.activity, Environment.DIRECTORY_DOWNLOADS, "app_$version.apk")
      request.setMimeType("application/vnd.android.package-archive")
      request.setAllowedOverRoaming(true) //设置为允许在漫游状态下下载
      request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE) //设置下载时是否出现通知内容
      //将下载任务加入下载队列，否则不会进行下载
      (downloadManager.enqueue(request)).also {
        MmkvUtil.putLong(DOWNLOAD_ID_KEY, it)
        updateManager.startProgressTimer(downloadManager, it, progressListener) //下载进度监听
        updateManager.registerReceiver(it) //注册监听
      }
    } catch (e: Exception) {
    }
  }

  /**
   * versionName must match the name startDownload uses, so the stale-file check targets the same
   * file. progressCallback receives percentages from 0 to 100 on the Timer's background thread,
   * not the main thread.
   */
  fun downloadApk(versionName: String, url: String, progressCallback: (Float) -> Unit) {
    try {
      val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
      // 清理上次的任务
      MmkvUtil.getLong(DOWNLOAD_ID_KEY, -1L).also {
        if (it != -1L) {
          downloadManager.remove(it)
        }
      }
      // 清理下载目录下多余的文件
      val file = File("${activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath}/app_$versionName.apk")
      if (file.exists()) {
        file.delete()
      }
      // Runs startDownload one second later on the main looper. It passes this instance, so its
      // activity supplies the destination directory and registers the receiver.
      Handler(Looper.getMainLooper()).postDelayed({ startDownload(url, this, versionName, downloadManager, progressCallback) }, 1 * 1000)
    } catch (e: Exception) {
    }
  }

  /**
   * Polls the row for one download and reports bytes divided by total times 100, so 2,500,000 of
   * 10,000,000 bytes gives 25.0. When the status reaches successful or failed, it cancels the
   * shared companion timer, which stops the polling.
   */
  private class DownloadProgressTask(private val manager: DownloadManager, private val query: DownloadManager.Query, private val downloadId: Long, private val progressListener: (Float) -> Unit) : TimerTask() {
    override fun run() {
      try {
        manager.query(query.setFilterById(downloadId))?.use { cursor ->
          if (cursor.moveToFirst()) {
            val bytesSoFar = cursor.getInt((cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)))
            val totalSize = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
            progressListener.invoke(bytesSoFar / totalSize.toFloat() * 100)
            val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
              timer?.cancel()
            }
          }
        }
      } catch (e: Exception) {
      }
    }
  }

  /**
   * Cancels any earlier timer and task first, so only one poll runs at a time. It then runs the
   * new task at once and every 500 ms after that. Each run reuses the same Query object and sets
   * its id filter again.
   */
  private fun startProgressTimer(manager: DownloadManager,id: Long,progressListener: (Float) -> Unit) {
    val query = DownloadManager.Query()
    try {
      // 清除任务
      timer?.cancel()
      timerTask?.cancel()
      // 监听进度
      timer = Timer()
      val task = DownloadProgressTask(manager,query,id,progressListener)
      timerTask = task
      // 时间间隔 500ms
      timer?.schedule(task, 0, 500)
    } catch (e: Exception) {
    }
  }

  /**
   * The receiver is stored in the companion and registered on the activity for every
   * download-complete broadcast. Matching by id happens in onReceive.
   */
  private fun registerReceiver(id: Long) {
    updateReceiver = UpdateBroadcastReceiver(id)
    activity.registerReceiver(updateReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
  }

  companion object {
    private const val DOWNLOAD_ID_KEY = "LAST_DOWNLOAD_ID"
    var isDownloading = false
    var timer: Timer? = null
    var timerTask: TimerTask? = null
    var updateReceiver: UpdateBroadcastReceiver? = null

    /**
     * On Android N and later, the file is exposed through a FileProvider with authority
     * packageName + ".fileprovider", and read permission is granted to the installer. Earlier
     * versions use a plain file URI. NEW_TASK lets this start from a non-activity context, such as
     * the receiver.
     */
    fun installApk(context: Context, filePath: String) {
      val intent = Intent(Intent.ACTION_VIEW)
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val apkUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(filePath))
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      } else {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.setDataAndType(Uri.fromFile(File(filePath)), "application/vnd.android.package-archive")
      }
      context.startActivity(intent)
    }
  }

  class UpdateBroadcastReceiver(private val downloadId: Long) : BroadcastReceiver() {

    private fun handleDownloadComplete(context: Context, aDownloadId: Long) {
      try {
        val query = DownloadManager.Query()
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        query.setFilterById(aDownloadId)
        (manager.query(query))?.also {
          try {
            if (it.moveToFirst()) {
              val fileUrl: String = it.getString(it.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
              // COLUMN_LOCAL_URI holds a file URI, and its path part is the absolute path that
              // installApk expects.
              val path = Uri.parse(fileUrl).path!!
              val downloadSuccess = it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL
              if (downloadSuccess) installApk(context, path)
            }
          } catch (e: Exception) {
            Log.i("test","e:${e.message}")
          } finally {
            // Closing in finally releases the cursor even when reading a column throws.
            it.close()
          }
        }
      } catch (e: Exception) {
      }
    }

    override fun onReceive(context: Context, intent: Intent) {
      // The receiver unregisters itself on the first completion broadcast it gets, before the id
      // comparison below.
      context.unregisterReceiver(this)
      val completeIntent = Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
      // 与本次下载任务的 ID 不同则不处理
      if (downloadId != this.downloadId) return
      handleDownloadComplete(context,downloadId)
    }
  }
}
