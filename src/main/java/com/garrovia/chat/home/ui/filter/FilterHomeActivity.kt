/*
 * Screen where the user sets the home-list filters: height range, hometown, friendship purpose,
 * assets, an age-range slider and a portrait-verification switch. When a row is tapped, the code
 * first checks that the user's own profile has that field. If it does, options are loaded through
 * CommonConfigManager and a selector dialog opens, and its result goes to a FilterViewModel update
 * method together with the binding; otherwise the view model is asked to show an edit prompt. The
 * filter loads in onStart, and each successful load refills the views. Leaving by the title-bar
 * button or by back saves first when viewModel.homeFilter is set, and a successful save closes the
 * screen and posts true on the HOME_REFRESH_LIST_KEY event.
 */
package com.garrovia.chat.home.ui.filter

import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.base.CitySelectorDialog
import com.garrovia.chat.common.base.FilterDoubleSelectorDialog
import com.garrovia.chat.common.base.SingleSelectorDialog
import app.viewscope.setClickListeners
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.common.view.SeekBarPressure
import app.ui.binding.SettingsBinding
import app.util.DebouncedClickListener
import app.user.CommonConfigManager
import app.user.UserManager
import res.R
import app.route.Navigator
import app.viewscope.DensityUtils
import filter.viewmodel.FilterViewModel

/**
 * Registered with ARouter under /home/filter, so other code opens this screen by that path rather
 * than by class.
 */
@Route(path = "/home/filter")
class FilterHomeActivity : BaseActivity<SettingsBinding>() {

    /**
     * Activity-scoped view model that holds homeFilter, homeFilterResult and saveResult, which the
     * listeners below read and change.
     */
    val viewModel by viewModels<FilterViewModel>()

    override fun initData() {

    }

    override fun createBinding(): SettingsBinding {
        return SettingsBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }

    /**
     * One listener serves all five filter rows and picks the branch by view id; initListener
     * attaches it.
     */
    val clickListener = object : DebouncedClickListener() {
        override fun onViewClicked(view: View?) {
            val activity = this@FilterHomeActivity
            when (view?.id) {
                // 身高
                R.id.item_height -> {
                    // The height filter is offered only when the user's own height is set; the
                    // same gate-or-edit-prompt pattern repeats for every row.
                    if (UserManager.instance.hasHeight()) {
                        CommonConfigManager.loadUserConfig(activity) {
                            // The current heightStart and heightEnd are preselected; both are null
                            // until a filter result has loaded.
                            FilterDoubleSelectorDialog.show(
                                activity,
                                title = activity.getString(R.string.filter_select_title),
                                defaultLeft = viewModel.homeFilterResult.value?.data?.heightStart,
                                defaultRight = viewModel.homeFilterResult.value?.data?.heightEnd,
                                unlimited = viewModel.unlimitedText,
                                list = it.heightOption,
                                onSelected = { start, end ->
                                    viewModel.updateHeightRange(binding, start, end)
                                }
                            )
                        }
                    } else {
                        viewModel.showEditDialog(view.context)
                    }
                }

                // 家乡
                R.id.item_hometown -> {
                    if (UserManager.instance.hasHomeLocation()) {
                        // Province loading is bound to the activity's lifecycleScope.
                        CommonConfigManager.loadProvinceList(activity.lifecycleScope) {
                            CitySelectorDialog.show(
                                activity,
                                title = activity.getString(R.string.filter_hometown_title),
                                defaultProvinceId = viewModel.homeFilterResult.value?.data?.homeProvinceId ?: 0,
                                defaultCityId = viewModel.homeFilterResult.value?.data?.homeCityId ?: 0,
                                list = it.toMutableList().apply {
                                    // The unlimited entry is put in front of the loaded provinces,
                                    // so a list of 30 becomes 31 with unlimited at index 0; the
                                    // default ids fall back to 0 when no filter has loaded.
                                    add(0, viewModel.unlimitedProvince)
                                },
                                onSelected = { provinceId, provinceName, cityId, cityName ->
                                    viewModel.updateHomeLocation(binding, provinceId, provinceName, cityId, cityName)
                                }
                            )
                        }
                    } else {
                        viewModel.showEditDialog(view.context)
                    }
                }

                // 所在地
                R.id.item_address -> {
                    if (UserManager.instance.hasNowLocation()) {
                        // Location is not picked here: with a location set, a tap only shows a
                        // tip.
                        AppToast.show(activity.getString(R.string.filter_location_tip))
                    } else {
                        viewModel.showEditDialog(view.context)
                    }
                }

                // 交友目的
                R.id.item_target -> {
                    if (UserManager.instance.hasPurpose()) {
                        CommonConfigManager.loadUserConfig(activity) {
                            // The preselected value is the text shown on the row, not a view-model
                            // field; for options [a, b] the dialog lists [unlimited, a, b].
                            SingleSelectorDialog.show(
                                activity,
                                title = activity.getString(R.string.filter_select_title),
                                defaultValue = binding.itemTarget.content,
                                list = it.datingPurposeOption.toMutableList().also { list ->
                                    list.add(0, viewModel.unlimitedText)
                                },
                                onSelected = { content ->
                                    viewModel.updatePurpose(binding, content)
                                }
                            )
                        }
                    } else {
                        viewModel.showEditDialog(view.context)
                    }
                }

                // 资产
                R.id.item_assets -> {
                    if (UserManager.instance.hasAssets()) {
                        CommonConfigManager.loadUserConfig(activity) {
                            // Same flow as the purpose row, but the options come from
                            // assetsOptionSelect.
                            SingleSelectorDialog.show(
                                activity,
                                title = activity.getString(R.string.filter_assets_title),
                                defaultValue = binding.itemAssets.content,
                                list = it.assetsOptionSelect.toMutableList().also { list ->
                                    list.add(0, viewModel.unlimitedText)
                                },
                                onSelected = { content ->
                                    viewModel.updateAssets(binding, content)
                                }
                            )
                        }
                    } else {
                        viewModel.showEditDialog(view.context)
                    }
                }
            }
        }
    }

    override fun initListener() {
        val filterViews =
            arrayOf<View>(binding.itemHeight, binding.itemHometown, binding.itemAddress, binding.itemTarget, binding.itemAssets)
        // The array is spread so that each row gets the shared listener.
        setClickListeners(clickListener, *filterViews)
        binding.titleBar.setRightMoreEnable(true)
        // With a loaded filter this button saves, and the saveResult observer then closes the
        // screen; without one it closes at once, and super.finish() bypasses the overridden finish
        // and its save prompt.
        binding.titleBar.setRightMoreClick {
            if (viewModel.homeFilter != null) {
                viewModel.save()
            } else {
                super.finish()
                LiveEventBus.get<Boolean>("HOME_REFRESH_LIST_KEY").post(true)
            }
        }
        binding.seekBar.setOnSeekBarChangeListener(seekBarListener)

        // On each successful load the views are refilled first, and the switch listener is set
        // after that.
        viewModel.homeFilterResult.observeWithListeners(this) {
            setOnSuccess {
                viewModel.refreshFilter(binding, this)
                binding.switchAvatarVerify.setOnCheckedChangeListener(checkedListener)
            }
        }
        // Only a successful save closes the screen and posts the refresh event; this path serves
        // both the title-bar button and the quit dialog.
        viewModel.saveResult.observeWithListeners(this) {
            setOnSuccess {
                super.finish()
                LiveEventBus.get<Boolean>("HOME_REFRESH_LIST_KEY").post(true)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from another screen, such as the verification route
        // opened below, reloads the filter.
        viewModel.loadHomeFilter()
    }

    override fun finish() {
        // When a filter is loaded, leaving asks whether to save: cancel exits without saving, and
        // confirm saves and leaves closing to the saveResult observer.
        if (viewModel.homeFilter != null) {
            BaseDialog.create(
                this, contentTxt = getString(R.string.filter_quit_content),
                confirmTxt = DensityUtils.getStringRes(this, R.string.filter_save), onCancel = {
                    super.finish()
                }, onConfirm = {
                    viewModel.save()
                })
        } else super.finish()
    }

    val checkedListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        if (UserManager.instance.isRealPortraitVerified()) {
            viewModel.updateAvatarVerify(binding, isChecked)
        } else {
            // The switch is turned back off before the verification route is offered.
            buttonView.isChecked = false
            BaseDialog.create(
                buttonView.context, contentTxt = getString(R.string.filter_edit_verify_content),
                cancelTxt = getString(R.string.filter_edit_cancel),
                confirmTxt = getString(R.string.go_verify),
                onConfirm = {
                    Navigator.navigate("/user/realHeader")
                }
            )
        }
    }

    /**
     * Only progress changes are handled; touch start and stop do nothing.
     */
    val seekBarListener = object : SeekBarPressure.OnSeekBarChangeListener {
        override fun onStartTrackingTouch() {

        }

        override fun onProgressChanged(SeekBarPressure: SeekBarPressure?, min: Double, max: Double) {
            // The slider's min and max are passed as doubles, together with the binding, so the
            // view model can update the age range.
            viewModel.onAgeRangeChanged(binding, min, max)
        }

        override fun onStopTrackingTouch() {

        }

    }
}
