/*
 * Backs a profile-editing screen: it fetches the user's detail, binds it into a
 * ProfileViewBinding, and sends single-field edits back through EditUserRepository. Each save
 * method builds a 23-argument positional EditRequest with one field, or one pair, filled and every
 * other argument null, then hands it to doSave, whose response replaces the value of
 * myDetailLiveData. Several savers first write the new value into the bean held by that live data,
 * so code that reads it later, such as the city pickers, sees the edit. Photo picks travel from
 * the adapter's dialog result through OssUploader into appendLivePhotos and then saveLivePhotos.
 * photoAdapter stays null, and no pick observer exists, until bindDetail has run.
 */
package app.ui.editor

import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import chat.photo.PhotoGridAdapter as PhotoAdapter
import app.binding3.ProfileViewBinding
import model.EditUserRepository
import app.resources.R
import app.user.CommonConfigManager
import app.user.OssUploader
import app.user.PickPhotoBean
import app.viewscope.DensityUtils
import app.util.JsonParser
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.base.CitySelectorDialog
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.extension.setRoundedCorners
import com.garrovia.chat.common.extension.setTextOrGone
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.EditRequest
import com.garrovia.chat.common.net.entity.LivePhotoBean
import com.garrovia.chat.common.net.entity.MyDetailBean
import com.garrovia.chat.common.net.entity.ProvinceBean
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.mine.ui.edit.detail.view.EditorActivity
import unnamed.SingleEventLiveData

class EditorViewModel : BaseViewModel() {
    val repository by lazy { EditUserRepository() }
    /**
     * Created and attached to binding.list by bindDetail; appendLivePhotos and launchMediaPicker
     * read it and do nothing with it while it is null.
     */
    var photoAdapter: PhotoAdapter? = null
    /**
     * Copied from the bean on each bindDetail; bindDetail uses these lists only to decide whether
     * to fill their rows, and they stay public for use outside that method.
     */
    var satisfiedBodyParts: List<String>? = null
    var expectedBodyParts: List<String>? = null
    /**
     * Holds at most one running timer, because startCountDown cancels the old one before it
     * assigns a new one.
     */
    var countDownTimer: CountDownTimer? = null
    val myDetailLiveData = SingleEventLiveData<MyDetailBean>()
    val tagListLiveData = SingleEventLiveData<List<String>>()

    // Uploads the picked files; action 1 saves them as live photos once every upload is done,
    // action 2 hands each uploaded path to the adapter.
    private fun launchMediaPicker(activity: EditorActivity, pickResult: PickPhotoBean) {
        // Each picked item contributes its compressPath, so the upload sends the compressed files
        // and not the originals.
        val mediaList = pickResult.list
        val paths = ArrayList<String>()
        mediaList.forEach { media ->
            paths.add(media.compressPath)
        }
        // Filled in callback order, so the saved order follows the order in which uploads report
        // back rather than the order of the pick.
        val selected = ArrayList<String>()
        OssUploader.uploadFiles(activity, "live", paths, true) { path ->
            when (pickResult.action) {
                1 -> {
                    selected.add(path)
                    // With 3 items picked, the save runs once, on the third callback, with all
                    // three paths; it does not run before then.
                    if (selected.size == paths.size) {
                        appendLivePhotos(selected)
                    }
                }

                2 -> {
                    photoAdapter?.replacePhoto(path)
                }
            }
        }
    }

    fun appendLivePhotos(data: List<String>) {
        // Existing photos come first and new ones are appended. For example, 4 shown and 2
        // uploaded send 6 entries. With no adapter the list starts empty, so only the new photos
        // are sent.
        val list = photoAdapter?.photos?.toMutableList() ?: ArrayList()
        list.addAll(data.map { LivePhotoBean(photo = it) })
        saveLivePhotos(list)
    }

    fun savePurpose(data: String) {
        // The current bean is updated before the request goes out, so readers of myDetailLiveData
        // see the new purpose even before the response replaces it.
        myDetailLiveData.value?.data?.purpose = data
        // The purpose is the 10th positional argument.
        val req = EditRequest(
            null, null, null, null, null,
            null, null, null, null, data, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
        )
        doSave(req)
    }

    fun saveWeight(data: String) {
        myDetailLiveData.value?.data?.weight = data
        // Weight is the 8th positional argument.
        val req = EditRequest(
            null, null, null, null, null,
            null, null, data, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
        )
        doSave(req)
    }

    fun bindDetail(activity: EditorActivity, binding: ProfileViewBinding, bean: MyDetailBean) {
        bindTaskTips(activity, binding, bean)
        // For example, a userInfoPercent of 80 gives "(完成度80%)".
        binding.textView7.text = "(完成度${bean.userInfoPercent}%)"
        binding.portraitView.setPortrait(bean.avatar)
        // Only the label text, its color and imageView1's visibility change between the two
        // branches.
        if (bean.isRealPortrait()) {
            binding.textView8.text = "已认证"
            binding.textView8.setTextColor(activity.getColor(R.color.verified))
            binding.imageView1.visibility = View.GONE
        } else {
            binding.textView8.text = "去认证"
            binding.textView8.setTextColor(activity.getColor(R.color.unverified))
            binding.imageView1.visibility = View.VISIBLE
        }

        // The adapter and its pick-result observer are created only on the first bind for each list.
        // Later binds only swap the data, so one pick never triggers more than one upload.
        if (photoAdapter == null || binding.list.adapter !== photoAdapter) {
            photoAdapter = PhotoAdapter(activity, this).apply {
                this.photos = bean.userPhotos
            }
            binding.list.adapter = photoAdapter
            val pickResultLiveData = photoAdapter?.dialog?.resultLiveData
            pickResultLiveData?.observe(activity) { pickResult: PickPhotoBean ->
                launchMediaPicker(activity, pickResult)
            }
        } else {
            // A repeat bind reuses the attached adapter, replaces its photos with the bean's and
            // redraws the whole list.
            photoAdapter?.photos = bean.userPhotos
            photoAdapter?.notifyDataSetChanged()
        }

        binding.messageBtn.text = "${bean.audioLength}s"
        // A blank cover leaves whatever image and scale type the icon already had, but it still
        // gets rounded corners on the next line.
        if (bean.bgVideoImage.isNullOrBlank().not()) {
            binding.icon.loadImage(bean.bgVideoImage)
            binding.icon.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        binding.icon.setRoundedCorners(DensityUtils.dp(4))
        binding.footerIcon.visibility = if (bean.bgVideo.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.itemView8.setContent(bean.nickname)
        binding.itemView11.setContent(bean.sexInfo())
        binding.itemView2.setContent(bean.birthday)
        binding.itemView3.setContent(bean.star)
        // Rows are only ever filled here and never cleared, so a blank value keeps the row's
        // earlier content from a previous bind.
        if (bean.height.isNullOrBlank().not()) {
            binding.itemView5.setContent(bean.height)
        }
        if (bean.weight.isNullOrBlank().not()) {
            binding.itemView13.setContent(bean.weight)
        }
        if (bean.career.isNullOrBlank().not()) {
            binding.itemView9.setContent(bean.career)
        }
        if (bean.annualIncome.isNullOrBlank().not()) {
            binding.itemView7.setContent(bean.annualIncome)
        }

        // Either the province or the city alone is enough to show the row. A missing part is
        // left out.
        if (bean.homeProvince.isNullOrBlank().not() || bean.homeCity.isNullOrBlank().not()) {
            // The two parts are joined with no separator. A province "X" and a city "Y" show as
            // "XY".
            binding.itemView6.setContent(bean.homeProvince.orEmpty() + bean.homeCity.orEmpty())
        }
        if (bean.nowProvince.isNullOrBlank().not() || bean.nowCity.isNullOrBlank().not()) {
            binding.itemView1.setContent(bean.nowProvince.orEmpty() + bean.nowCity.orEmpty())
        }
        if (bean.purpose.isNullOrBlank().not()) {
            binding.itemView12.setContent(bean.purpose)
        }
        satisfiedBodyParts = bean.bodyPartSatisfied?.toList()
        if (satisfiedBodyParts.isNullOrEmpty().not()) {
            // A non-empty list sets the row to a single space, not the tag names, so only the fact
            // that tags exist is shown.
            binding.itemView10.setContent(" ")
        }
        expectedBodyParts = bean.bodyPartExpected?.toList()
        if (expectedBodyParts.isNullOrEmpty().not()) {
            binding.itemView4.setContent(" ")
        }
        binding.textView13.setTextOrGone(bean.sign)
    }

    fun bindTaskTips(activity: EditorActivity, binding: ProfileViewBinding, bean: MyDetailBean) {
        // Each flag is set on every call, so a warning or a checking label that no longer applies
        // is hidden again.
        binding.iconRight.visibility = if (bean.isWarningPortrait()) View.VISIBLE else View.GONE
        binding.iconLeft.visibility = if (bean.isWarningAudioSign()) View.VISIBLE else View.GONE
        binding.iconTop.visibility = if (bean.isWarningVideoCover()) View.VISIBLE else View.GONE
        binding.iconBottom.visibility = if (bean.isWarningWish()) View.VISIBLE else View.GONE
        binding.textView1.visibility = if (bean.isAudioChecking()) View.VISIBLE else View.GONE
        binding.textView3.visibility = if (bean.isWishChecking()) View.VISIBLE else View.GONE
        binding.textView2.visibility = if (bean.isVedioCoverChecking()) View.VISIBLE else View.GONE

        binding.textView4.setTextOrGone(bean.avatarTaskTip)
        binding.nickName.setTextOrGone(bean.userPhotosTaskTip)
        binding.title.setTextOrGone(bean.audioTaskTip)
        binding.textView11.setTextOrGone(bean.videoTaskTip)
        binding.footerText.setTextOrGone(bean.basicInfoTaskTip)
        binding.textView12.setTextOrGone(bean.signTaskTip)
    }

    fun startCountDown(binding: ProfileViewBinding, ms: Int) {
        // The parameter is treated as seconds. An input of 30 becomes 30000 ms, and the interval
        // below becomes 300 ms.
        val ms: Long = ms * 1000L
        // ticks once per hundredth of the total duration
        val interval: Long = ms / 100
        // Any earlier timer held in countDownTimer is cancelled before it is replaced.
        countDownTimer?.cancel()
        countDownTimer = ProgressCountDownTimer(ms, binding, this, interval)
        countDownTimer?.start()
    }

    fun getMyDetail(binding: ProfileViewBinding) {
        // This method never hides the animation again.
        binding.lottieView.visibility = View.VISIBLE
        launch(
            { repository.getUserInfo() },
            { response -> myDetailLiveData.value = response })
    }

    fun saveNowCity(provinceId: Int, provinceName: String, cityId: Int, cityName: String) {
        // Only the ids are stored locally; the names passed in are not used, and pickNowCity reads
        // these ids to preselect the dialog.
        myDetailLiveData.value?.data?.nowProvinceId = provinceId
        myDetailLiveData.value?.data?.nowCityId = cityId
        // Province id and city id are the 14th and 15th positional arguments.
        val req = EditRequest(
            null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, provinceId, cityId, null, null,
            null, null, null, null, null, null,
        )
        doSave(req)
    }

    fun saveBirthday(data: String) {
        myDetailLiveData.value?.data?.birthday = data
        // Birthday is the 19th positional argument.
        val req = EditRequest(
            null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            null, data, null, null, null, null,
        )
        doSave(req)
    }

    fun saveHeight(data: String) {
        myDetailLiveData.value?.data?.height = data
        // Height is the 7th positional argument.
        val req = EditRequest(
            null, null, null, null, null,
            null, data, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
        )
        doSave(req)
    }

    fun saveHomeCity(provinceId: Int, provinceName: String, cityId: Int, cityName: String) {
        myDetailLiveData.value?.data?.homeProvinceId = provinceId
        myDetailLiveData.value?.data?.homeCityId = cityId
        // Home province id and city id are the 12th and 13th positional arguments.
        val req = EditRequest(
            null, null, null, null, null,
            null, null, null, null, null, null,
            provinceId, cityId, null, null, null, null,
            null, null, null, null, null, null,
        )
        doSave(req)
    }

    fun saveLivePhotos(data: List<LivePhotoBean>) {
        // The photo list is sent as one JSON string, built with JsonParser's Gson, in the 17th
        // positional argument.
        val req = EditRequest(
            null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, JsonParser.gson.toJson(data),
            null, null, null, null, null, null,
        )
        doSave(req)
    }

    fun saveAudioSign(data: String) {
        // The audio sign is the 4th positional argument, and unlike the savers above, the local
        // bean is not updated first.
        val req = EditRequest(
            null, null, null, data, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
        )
        doSave(req)
    }

    fun saveEducation(data: String) {
        // Education is the 16th positional argument.
        val req = EditRequest(
            null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, data, null,
            null, null, null, null, null, null,
        )
        doSave(req)
    }

    fun saveSign(data: String) {
        // The sign is the 18th positional argument.
        val req = EditRequest(
            null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            data, null, null, null, null, null,
        )
        doSave(req)
    }

    fun saveNickname(data: String) {
        // The nickname is the 1st positional argument.
        val req = EditRequest(
            data, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
        )
        doSave(req)
    }

    /** Loads the body-part tags; displayType 1 lists the satisfied parts, 2 the expected ones. */
    fun loadTags(displayType: Int) {
        // This uses the launch overload that takes the live data as its target instead of a result
        // lambda.
        launch({ repository.getListBodyPart(displayType) }, tagListLiveData)
    }

    fun pickNowCity(activity: EditorActivity, binding: ProfileViewBinding) {
        // The user config is loaded before the province list here, while pickHomeCity loads only
        // the province list.
        CommonConfigManager.loadUserConfig(activity) {
            // If no detail has been loaded yet, both ids default to 0.
            val provinceId: Int = myDetailLiveData.value?.data?.nowProvinceId ?: 0
            val cityId: Int = myDetailLiveData.value?.data?.nowCityId ?: 0
            CommonConfigManager.loadProvinceList(
                activity.lifecycleScope,
                ProvinceSelectCallback(activity, provinceId, cityId, this)
            )
        }
    }

    fun pickHomeCity(activity: EditorActivity, binding: ProfileViewBinding) {
        // The dialog opens only after the province list has been delivered to this callback, and
        // it receives that list together with the stored home ids.
        CommonConfigManager.loadProvinceList(activity.lifecycleScope) { provinceList: List<ProvinceBean> ->
            val provinceId: Int = myDetailLiveData.value?.data?.homeProvinceId ?: 0
            val cityId: Int = myDetailLiveData.value?.data?.homeCityId ?: 0
            CitySelectorDialog.show(
                activity,
                activity.getString(R.string.select_city),
                null,
                provinceId,
                cityId,
                provinceList,
                AltCityChoiceCallback(this)
            )
        }
    }

    fun doSave(req: EditRequest) {
        launch(
            { repository.saveMyDetail(req) },
            { response ->
                myDetailLiveData.value = response
                if (response.isSuccess) {
                    // On success both tips are shown one after the other, and each may be empty.
                    response.data?.apply {
                        AppToast.show(careerTips)
                        AppToast.show(userInfoRewardTips)
                    }
                }
            }
        )
    }

    fun saveVideoCover(data: String, duration: Int) {
        // The cover and its duration are the 20th and 21st positional arguments.
        val req = EditRequest(
            null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, data, duration, null, null,
        )
        doSave(req)
    }

    fun saveAge(age: Int) {
        // The age is the 11th positional argument and is the only Int field set alone.
        val req = EditRequest(
            null, null, null, null, null,
            null, null, null, null, null, age,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
        )
        doSave(req)
    }

    fun saveCareer(data: List<String>) {
        // The career list is the 22nd positional argument, passed as a list and not as a string.
        val req = EditRequest(
            null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, data, null,
        )
        doSave(req)
    }

    fun saveAnnualIncome(data: List<String>) {
        // The annual income list is the 23rd and last positional argument.
        val req = EditRequest(
            null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, data,
        )
        doSave(req)
    }

    fun saveNicknameTag(data: String) {
        // The nickname tag is the 2nd positional argument.
        val req = EditRequest(
            null, data, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
        )
        doSave(req)
    }
}
