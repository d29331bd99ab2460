package viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.RandomNickname
import com.garrovia.chat.common.net.entity.UserBaseInfoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import login.registerinfo.RegisterInfoRepository
import qj.NetworkClient
import okhttp3.Request
import okio.sink
import app.log.ErrorReporter
import unnamed.SingleEventLiveData
import app.util.FileUtil
import java.io.File
import java.io.IOException

class RegisterInfoViewModel : BaseViewModel() {

    /**
     * 个人信息修改提交防重
     */
    var submitting = false

    val userInfoLiveData = SingleEventLiveData<UserBaseInfoResponse>()

    val nickname = MutableLiveData<String>()
    val inviteCode = MutableLiveData<String>()
    val randomNicknameLiveData = SingleEventLiveData<RandomNickname>()

    val avatarPath = MutableLiveData<String>()

    /**
     * Posted when a remote avatar is being fetched for upload, so the page drops the avatar URL it
     * holds until the new one arrives.
     */
    val uploadingAvatar = MutableLiveData<Boolean>()

    /**
     * The avatar object key the profile is submitted with; an empty value means the upload failed.
     */
    val avatarUrlResult = MutableLiveData<String>()

    val repository by lazy {
        RegisterInfoRepository()
    }

    fun editForNewUser(nickname: String, avatar: String, sex: String, birthday: String, inviteCode: String = "") {
        // Guard against double submission; it is cleared only in the result callback.
        if (submitting) return
        submitting = true
        launchWithLoading({
            repository.editForNewUser(
                nickname,
                avatar,
                sex,
                birthday,
                inviteCode = inviteCode
            )
        }, { apiResponse ->
            submitting = false
            userInfoLiveData.value = apiResponse
            if (!apiResponse.isSuccess) {
                // Failed submissions are reported with their response code; the user still
                // receives the response through userInfoLiveData.
                ErrorReporter.report(27, apiResponse.code.toString())
            }
        })
    }

    /**
     * A remote avatar (the one a third-party login brings) is downloaded first; its local copy
     * comes back through avatarPath for the page to upload, and the uploaded key returns here.
     * Anything else is an uploaded key and becomes the avatar the profile is submitted with.
     */
    fun checkAvatar(activity: Activity, url: String) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            uploadingAvatar.value = true
            downloadThirdLoginAvatar(activity, url)
        } else {
            avatarUrlResult.value = url
        }
    }

    fun downloadThirdLoginAvatar(activity: Activity, url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            var filePath: String? = null
            try {
                // externalCacheDir can be null, in which case toString() makes the directory name
                // start with "null".
                val photoPath: File? = activity.externalCacheDir
                val photoDir = photoPath.toString() + File.separator + "thirdLoadImg"
                val destDir = File(File(photoDir).absolutePath)
                if (!destDir.exists()) {
                    FileUtil.createDirectory(destDir.absolutePath)
                }
                // A millisecond timestamp names each download, so repeated downloads create new
                // files instead of overwriting.
                val destFileName =
                    destDir.absolutePath + File.separator + System.currentTimeMillis() + ".jpg"
                val destFile = File(destFileName)
                filePath = destFileName
                val okHttpClient = NetworkClient.getInstance().okHttpClient
                val request = Request.Builder().url(url).build()
                val response = okHttpClient.newCall(request).execute()
                if (!response.isSuccessful) {
                    response.close()
                    throw IOException("HTTP " + response.code)
                }
                // use closes the body after copying, releasing the connection even if the copy
                // throws.
                response.body?.use { body ->
                    destFile.sink().use { fileSink ->
                        body.source().readAll(fileSink)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                filePath = null
                avatarUrlResult.postValue("")
            } finally {
                // The path is posted only when the download completed; a failure reports an
                // empty avatar result instead.
                filePath?.let {
                    avatarPath.postValue(it)
                }
            }
        }
    }

    fun fetchRandomNickname() {
        launchWithLoading({
            repository.getRandomNickname()
        }, {
            // Delivered as a single event, so a configuration change does not replay an old
            // nickname.
            randomNicknameLiveData.value = it
        })
    }
}
