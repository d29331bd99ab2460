package mine.feedback

import app.binding3.EditTitleRecyclerBinding
import app.user.OssUploader
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.mine.ui.feedback.FeedbackActivity
import mine.R2

class FeedbackPresenter : BaseViewModel() {

    val repo by lazy {
        FeedbackRepo()
    }

    val imageUrls: MutableList<String> by lazy {
        ArrayList<String>()
    }

    fun updateSubmitState(activity: FeedbackActivity,binding: EditTitleRecyclerBinding) {
        // The button is enabled only with non-blank text and an adapter count above 1, so a count
        // of exactly 1 keeps it disabled even when text is entered.
        val enabled = !binding.etSearch.text?.toString().isNullOrBlank() && activity.adapter.itemCount > 1
        binding.vEditTitlebar.setRightMoreEnable(enabled)
    }

    fun uploadImages(activity: FeedbackActivity, content: String, imgs: List<String>) {
        // Clearing first keeps URLs from an earlier call from counting toward this call's
        // imgs.size.
        imageUrls.clear()
        // With an empty list nothing is uploaded and no feedback is submitted.
        if (imgs.isNotEmpty()) {
            OssUploader.uploadFiles(activity,"feedback",imgs, onUploadListener = {
                if (it.isNotEmpty()){
                    // An empty result is not added, so the count then never reaches imgs.size and
                    // no submission happens for this call.
                    imageUrls.add(it)
                    // Submit once every image has been uploaded
                    if (imageUrls.size == imgs.size){
                        launchWithCallback({
                           // The shared list is passed as is.
                           repo.feedback(content,imageUrls)
                        }, {
                            // The toast and finish run only for a successful response; a failed
                            // one has shown its error and the page stays.
                            if (it.isSuccess) {
                                AppToast.show(activity.getString(R2.string.feedback_success))
                                activity.finish()
                            }
                        })
                    }
                }
            })
        }
    }
}
