/*
 * Acts as the callback for a province-and-city pick, passing the chosen IDs and names unchanged to
 * the editor view model's saveHomeCity.
 */
package app.ui.editor

class AltCityChoiceCallback(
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
        viewModel.saveHomeCity(province, provinceName, city, cityName)
    }

}
