/*
 * Holds the home filter settings that the user is editing, loads and saves them through
 * FilterRepository, and writes values into a SettingsBinding screen. The current filter arrives in
 * homeFilterResult and is drawn with bindFilter. Each update method turns on the title bar's right
 * action and creates homeFilter on first use before recording the choice. Most update methods also
 * copy the choice into the loaded result's data. save() sends homeFilter only once some edit has
 * created it or a caller has set it.
 */
package filter.viewmodel

import android.content.Context
import app.R
import app.route.Navigator
import app.ui.binding.SettingsBinding
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.CityBean
import com.garrovia.chat.common.net.entity.HomeFilterBean
import com.garrovia.chat.common.net.entity.ProvinceBean
import repository.FilterRepository
import unnamed.SingleEventLiveData

class FilterViewModel: BaseViewModel() {

    /**
     * Pending edits. This stays null until the first update call or until a caller assigns it, and
     * save() does nothing while it is null.
     */
    var homeFilter: HomeFilterBean? = null

    /**
     * minAge and maxAge map the seek bar's 0–100 progress to ages. Progress 0 is 18, progress 100
     * is 60, and each point is 0.42 years.
     */
    private val minAge = 18

    private val maxAge = 60

    val unlimitedText = "不限"

    /**
     * An "unlimited" province whose id is 0, holding one "unlimited" city whose id is also 0. This
     * matches the provinceId 0 that the location updates treat as no limit.
     */
    val unlimitedProvince = ProvinceBean(mutableListOf(CityBean(0, "不限")), 0, "不限")

    /**
     * ageStart and ageEnd are the last age pair that was accepted. onAgeRangeChanged compares
     * against them to tell which thumb moved.
     */
    var ageStart = 0

    var ageEnd = 0

    val homeFilterResult = SingleEventLiveData<HomeFilterBean>()

    val saveResult = SingleEventLiveData<Any?>()

    /**
     * The repository is built on first use by loadHomeFilter or save.
     */
    val repository by lazy { FilterRepository() }

    /**
     * Fetches the stored filter in a launched call and posts the resulting bean to
     * homeFilterResult as a single event.
     */
    fun loadHomeFilter() {
        launch({
            repository.fetchHomeFilter()
        }, {
            homeFilterResult.value = it
        })
    }

    /**
     * Sends the pending filter. If homeFilter is null, no call is launched and saveResult is not
     * set.
     */
    fun save() {
        homeFilter?.let {
            launch({
                repository.saveHomeFilter(it)
            }, {
                saveResult.value = it
            })
        }
    }

    fun updateAvatarVerify(binding : SettingsBinding, verify: Boolean) {
        binding.titleBar.setRightMoreEnable(true)
        if (homeFilter == null) {
            homeFilter = HomeFilterBean()
        }
        // Stores 1 for verified and 0 for not.
        homeFilter?.isAvatarVerify = if (verify) { 1 } else { 0 }
    }
    /**
     * If purpose equals unlimitedText, homeFilter gets an empty string but the loaded data keeps
     * unlimitedText. assets and height follow the same split.
     */
    fun updatePurpose(binding : SettingsBinding, purpose: String) {
        binding.titleBar.setRightMoreEnable(true)
        if (homeFilter == null) {
            homeFilter = HomeFilterBean()
        }
        // The loaded result's data, if any, is changed in place, so a later read of
        // homeFilterResult.value shows the new choice.
        val user = homeFilterResult.value?.data
        if (purpose != unlimitedText) {
            binding.itemTarget.setContent(purpose)
            homeFilter?.purpose = purpose
            user?.purpose = purpose
        } else {
            binding.itemTarget.setContent(unlimitedText)
            homeFilter?.purpose = ""
            user?.purpose = unlimitedText
        }
    }

    /**
     * Builds a dialog with an empty title and the cancel and confirm labels from resources.
     */
    fun showEditDialog(context: Context) {
        val dialogContent = context.getString(R.string.filter_edit_content)
        val dialogCancel = context.getString(R.string.filter_edit_cancel)
        val dialogSave = context.getString(R.string.filter_edit_confirm)
        // Confirming takes the user to the profile editor
        BaseDialog.create(context, "", dialogContent, dialogCancel, dialogSave, onConfirm = {
            Navigator.navigateTo("/user/edit")
        })
    }

    /**
     * Draws the given bean and resets the accepted age pair from it. A missing age becomes 0 in
     * the fields.
     */
    fun bindFilter(binding : SettingsBinding, filterBean: HomeFilterBean) {
        ageStart = filterBean.ageStart ?: 0
        ageEnd = filterBean.ageEnd ?: 0
        binding.tvAge.text = "${filterBean.ageStart}-${filterBean.ageEnd}"
        with(binding.seekBar) {
            // For example, ageStart 30 gives (30 − 18) / 42 × 100 ≈ 28.57.
            progressLow = (((filterBean.ageStart ?: 0) - minAge).toDouble() / (maxAge - minAge) * 100)
            progressHigh = (((filterBean.ageEnd ?: 0) - minAge).toDouble() / (maxAge - minAge) * 100)
        }
        binding.switchAvatarVerify.isChecked = filterBean.isVerified()
        bindRows(binding, filterBean)
    }

    /** Shows the height, hometown, address, purpose and assets rows that [filterBean] holds. */
    private fun bindRows(binding : SettingsBinding, filterBean: HomeFilterBean) {
        if (filterBean.isHeight()) {
            binding.itemHeight.setContent("${filterBean.heightStart}-${filterBean.heightEnd}")
        }
        if (filterBean.isHometown()) {
            binding.itemHometown.setContent("${filterBean.homeProvince}${filterBean.homeCity}")
        }
        if (filterBean.isAddress()) {
            binding.itemAddress.setContent("${filterBean.nowProvince}${filterBean.nowCity}")
        }
        if (filterBean.isTarget()) {
            binding.itemTarget.setContent(filterBean.purpose)
        }
        if (filterBean.isAssets()) {
            binding.itemAssets.setContent(filterBean.assets)
        }
    }

    /**
     * low and high are seek bar progress values from 0 to 100.
     */
    fun onAgeRangeChanged(binding : SettingsBinding, low: Double, high: Double) {
        binding.titleBar.setRightMoreEnable(true)
        if (homeFilter == null) {
            homeFilter = HomeFilterBean()
        }
        // The value is truncated toward zero. For example, low 50 gives 18 + 0.5 × 42 = 39.
        val lowInt = (minAge + (low / 100) * (maxAge - minAge)).toInt()
        val highInt = (minAge + (high / 100) * (maxAge - minAge)).toInt()
        // The range must span at least 5 years; otherwise the moved thumb is pushed back
        if (highInt >= lowInt + 5) {
            binding.tvAge.text = "$lowInt-$highInt"
            homeFilter?.ageStart = lowInt
            homeFilter?.ageEnd = highInt
            ageEnd = highInt
            ageStart = lowInt
        } else {
            // If the low age changed, the low thumb is set to five years under high. For example,
            // with 30–40 accepted and low dragged to 37, progressLow becomes (40 − 5 − 18) / 42 ×
            // 100 ≈ 40.48, which is age 35. Otherwise the high thumb is moved to five years over
            // low. If neither changed, nothing moves.
            if (lowInt != ageStart) {
                binding.seekBar.progressLow = ((highInt - 5 - minAge).toDouble() / (maxAge - minAge) * 100)
            } else if (highInt != ageEnd) {
                binding.seekBar.progressHigh = ((lowInt + 5 - minAge).toDouble() / (maxAge - minAge) * 100)
            }
        }
    }

    /**
     * provinceId 0 means no limit. That case clears the ids and names, and the row shows
     * unlimitedText.
     */
    fun updateNowLocation(binding : SettingsBinding, provinceId: Int, province: String, cityId: Int, city: String) {
        binding.titleBar.setRightMoreEnable(true)
        if (homeFilter == null) {
            homeFilter = HomeFilterBean()
        }
        val user = homeFilterResult.value?.data
        if (provinceId != 0) {
            binding.itemAddress.setContent("${province}${city}")
            homeFilter?.nowProvinceId = provinceId
            homeFilter?.nowCityId = cityId
            homeFilter?.nowProvince = province
            homeFilter?.nowCity = city
            // Only the ids are copied into the loaded data, not the names.
            user?.nowProvinceId = provinceId
            user?.nowCityId = cityId
        } else {
            binding.itemAddress.setContent(unlimitedText)
            homeFilter?.nowProvinceId = 0
            homeFilter?.nowCityId = 0
            homeFilter?.nowProvince = ""
            homeFilter?.nowCity = ""
            user?.nowProvinceId = 0
            user?.nowCityId = 0
        }
    }

    fun updateAssets(binding : SettingsBinding, assets: String) {
        binding.titleBar.setRightMoreEnable(true)
        if (homeFilter == null) {
            homeFilter = HomeFilterBean()
        }
        val user = homeFilterResult.value?.data
        // Any value other than unlimitedText is stored as it is.
        if (assets != unlimitedText) {
            binding.itemAssets.setContent(assets)
            homeFilter?.assets = assets
            user?.assets = assets
        } else {
            binding.itemAssets.setContent(unlimitedText)
            homeFilter?.assets = ""
            user?.assets = unlimitedText
        }
    }

    /**
     * Draws the server bean first, then lays the pending edits over it so that unsaved changes
     * stay on screen.
     */
    fun refreshFilter(binding : SettingsBinding, filterBean: HomeFilterBean) {
        bindFilter(binding, filterBean)
        homeFilter?.let { pending ->
            val start = pending.ageStart
            val end = pending.ageEnd
            // The age display is replaced only when both pending ages are set.
            if (start != null && end != null) {
                ageStart = start
                ageEnd = end
                binding.tvAge.text = "$start-$end"
                binding.seekBar.progressLow = ((start - minAge).toDouble() / (maxAge - minAge) * 100)
                binding.seekBar.progressHigh = ((end - minAge).toDouble() / (maxAge - minAge) * 100)
            }
            // The switch changes only if the pending filter has a verify value. 1 means checked.
            pending.isAvatarVerify?.let { binding.switchAvatarVerify.isChecked = it == 1 }
            bindRows(binding, pending)
        }
    }
    /**
     * Heights are kept as strings.
     */
    fun updateHeightRange(binding : SettingsBinding, heightStart: String, heightEnd: String) {
        binding.titleBar.setRightMoreEnable(true, )
        if (homeFilter == null) {
            homeFilter = HomeFilterBean()
        }
        val user = homeFilterResult.value?.data
        // If either end is unlimitedText, both ends are cleared, and the row shows a single
        // unlimitedText.
        if (heightStart != unlimitedText && heightEnd != unlimitedText) {
            binding.itemHeight.setContent("$heightStart-$heightEnd")
            homeFilter?.heightStart = heightStart
            homeFilter?.heightEnd = heightEnd
            user?.heightStart = heightStart
            user?.heightEnd = heightEnd
        } else {
            binding.itemHeight.setContent(unlimitedText)
            homeFilter?.heightStart = ""
            homeFilter?.heightEnd = ""
            user?.heightStart = unlimitedText
            user?.heightEnd = unlimitedText
        }
    }

    /**
     * Works like updateNowLocation but on the hometown fields, with provinceId 0 again meaning no
     * limit.
     */
    fun updateHomeLocation(binding : SettingsBinding, provinceId: Int, province: String, cityId: Int, city: String) {
        binding.titleBar.setRightMoreEnable(true)
        if (homeFilter == null) {
            homeFilter = HomeFilterBean()
        }
        val user = homeFilterResult.value?.data
        if (provinceId != 0) {
            binding.itemHometown.setContent("${province}${city}")
            homeFilter?.homeProvinceId = provinceId
            homeFilter?.homeCityId = cityId
            homeFilter?.homeProvince = province
            homeFilter?.homeCity = city
            user?.homeProvinceId = provinceId
            user?.homeCityId = cityId
        } else {
            binding.itemHometown.setContent(unlimitedText)
            homeFilter?.homeProvinceId = 0
            homeFilter?.homeCityId = 0
            homeFilter?.homeProvince = ""
            homeFilter?.homeCity = ""
            user?.homeProvinceId = 0
            user?.homeCityId = 0
        }
    }
}
