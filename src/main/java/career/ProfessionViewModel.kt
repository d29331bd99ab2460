package career

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.SearchRequest
import unnamed.SingleEventLiveData

/**
 * Backs the profession screen: searches careers by keyword and remembers the hot-career tag the
 * user picked, so the search triggered by filling that text keeps the suggestions hidden.
 */
class ProfessionViewModel : BaseViewModel() {

    private val repository = BaseRepository()

    val professionsState = SingleEventLiveData<List<String>>()

    var selectedProfession: String = ""
        private set

    fun searchProfession(keyword: String) {
        launch({
            repository.executeHttp { ServiceLocator.getGiftRepository().searchCareer(SearchRequest(keyword)) }
        }, professionsState)
    }

    fun selectProfession(profession: String) {
        selectedProfession = profession
    }
}
