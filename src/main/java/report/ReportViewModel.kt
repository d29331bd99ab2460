/*
 * Submits a user report by first fetching the chat message list from ReportIMManager and uploading
 * it to get a chat log, then uploading any attached images through OssUploader, and finally
 * sending everything with ReportApi.report. Image uploads report back through callbacks, and the
 * report is sent once the number of returned URLs equals the number of images. A successful result
 * posts true on "REPORT_SUCCESS", shows a toast and finishes the activity.
 */
package report

import androidx.lifecycle.viewModelScope
import app.user.OssUploader
import app.user.ReportIMManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.activity.report.ReportActivity
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.util.AppToast
import common.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReportViewModel : BaseViewModel() {
    /**
     * Holds the remote URLs returned by the image upload callbacks, in the order the uploads
     * complete rather than the order of imgs.
     */
    private val imgPaths by lazy { mutableListOf<String>() }
    val api by lazy { ReportApi() }

    fun doUploadImg(
        activity: ReportActivity,
        targetUid: String,
        originId: String?,
        reportType: Int,
        reason: String,
        content: String,
        imgs: MutableList<String>
    ) {
        viewModelScope.launch {
            val msgList = withContext(Dispatchers.IO){ ReportIMManager.instance.getMsgList() }
            // The message list from the previous step is passed in here, and the resulting chatLog
            // goes with the report.
            val chatLog = withContext(Dispatchers.IO){ ReportIMManager.instance.uploadHistory(activity,msgList) }
            // Cleared on each call so that URLs from an earlier call do not count toward this
            // call's total.
            imgPaths.clear()
            if(imgs.isNotEmpty()){
                imgs.map { filePath ->
                    OssUploader.uploadFileAsync(activity,"report",filePath) { remoteUrl ->
                        imgPaths.add(remoteUrl)
                        // With three images, only the callback that brings the count to 3 submits
                        // the report, and earlier callbacks do nothing.
                        if (imgPaths.size == imgs.size) {
                            //上传成功，开始提交数据
                            launchWithLoading(
                                requestBlock = {
                                    api.report(
                                        targetUid, reportType, originId, reason, content, imgPaths,chatLog
                                    )
                                },
                                resultCallback = {
                                    if (it.isSuccess) {
                                        LiveEventBus.get<Any>("REPORT_SUCCESS").post(true)
                                        AppToast.show(R.string.ek)
                                        activity.finish()
                                    }
                                }
                            )
                        }
                    }
                }
            }else{
                // With no images, the report is submitted at once with an empty imgPaths.
                launchWithLoading(
                    requestBlock = {
                        api.report(
                            targetUid, reportType, originId, reason, content, imgPaths,chatLog
                        )
                    },
                    resultCallback = {
                        if (it.isSuccess) {
                            LiveEventBus.get<Any>("REPORT_SUCCESS").post(true)
                            AppToast.show(R.string.ek)
                            activity.finish()
                        }
                    }
                )
            }
        }


    }
}
