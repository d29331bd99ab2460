/*
 * Lets a screen file a report, holding a lazily built ReportRepo and exposing the launch outcome
 * through a SingleEventLiveData.
 */
package app.user

import com.garrovia.chat.common.base.BaseViewModel
import unnamed.SingleEventLiveData

class ReportViewModel : BaseViewModel() {
    /**
     * The JvmName gives the property's JVM getter a name other than getRepo, which the explicit
     * method uses.
     */
    @get:JvmName("repoLazy")
    private val repo by lazy { ReportRepo() }
    private val result = SingleEventLiveData<Any>()

    fun getResult() = result

    fun getRepo(): ReportRepo {
        return repo
    }

    fun report(targetId: String, type: Int){
        launch(
            {
                getRepo().report(targetId, type)
            },
            {
                // The second lambda stores its argument in result, where observers of getResult()
                // receive it.
                getResult().value = it
            }
        )
    }
}
