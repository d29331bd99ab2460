/*
 * Receives the loaded province list and opens a city selector dialog on it, preselecting the given
 * province and city. The city picked in the dialog is passed to the nested callback, which saves
 * it through the view model's saveNowCity.
 */
package app.ui.editor

import com.garrovia.chat.common.base.CitySelectorDialog
import com.garrovia.chat.common.net.entity.ProvinceBean
import com.garrovia.chat.mine.ui.edit.detail.view.EditorActivity
import mine.R2

class ProvinceSelectCallback(
    private val activity: EditorActivity,
    private val defaultProvinceId: Int,
    private val defaultCityId: Int,
    private val viewModel: EditorViewModel
) : (List<ProvinceBean>) -> Unit {
    override fun invoke(provinceList: List<ProvinceBean>) {
        showCitySelector(provinceList)
    }

    /**
     * Each call builds a fresh CityChoiceCallback bound to the same view model, so the dialog's
     * pick goes straight to it.
     */
    private fun showCitySelector(provinceList: List<ProvinceBean>) {
        // the third and the last parameter keep their default values
        CitySelectorDialog.show(
            activity,
            activity.getString(R2.string.city_selector_title),
            defaultProvinceId = defaultProvinceId,
            defaultCityId = defaultCityId,
            list = provinceList,
            onSelected = CityChoiceCallback(viewModel)
        )
    }

    /**
     * Same shape as AltCityChoiceCallback, but it calls saveNowCity where that class calls
     * saveHomeCity.
     */
    class CityChoiceCallback(
        private val viewModel: EditorViewModel
    ) : (Int, String, Int, String) -> Unit {
        override fun invoke(
            province: Int,
            provinceName: String,
            city: Int,
            cityName: String
        ) {
            onCityChosen(province, provinceName, city, cityName)
        }

        private fun onCityChosen(
            province: Int,
            provinceName: String,
            city: Int,
            cityName: String
        ) {
            viewModel.saveNowCity(province, provinceName, city, cityName)
        }

    }
}
