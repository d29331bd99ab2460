/*
 * Fetches version info through UpdateRepo and decides whether to show an update dialog, a toast,
 * or just continue. fetchVersion posts its result to versionState, while the other methods take a
 * VersionBean, branch on its force and update flags, and skip dialog logic when its version string
 * is null or blank.
 */
package app.chat.ui

import androidx.activity.ComponentActivity
import app.util.SpUtil
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.dialog.UpdateDialog
import com.garrovia.chat.common.net.entity.VersionBean
import com.garrovia.chat.common.util.AppToast
import unnamed.SingleEventLiveData

class UpdateViewModel : BaseViewModel() {
  val repo: UpdateRepo by lazy { UpdateRepo() }

  val versionState = SingleEventLiveData<VersionBean>()

  fun fetchVersion(){
    launch(
      requestBlock = {
        repo.getVersion()
      },
      resultCallback = {
        versionState.value = it
      }
    )
  }

  fun handleVersionResult(
    activity: ComponentActivity,
    bean: VersionBean,
    animator: Boolean,
    updateAction: (VersionBean) -> Unit,
    nextAction: () -> Unit
  ) {
    val versionVal = bean.version
    if (!versionVal.isNullOrBlank()) {
      // A true animator overrides the stored flag keyed by this version; e.g. animator false, flag
      // false and a non-forced update give no dialog, only nextAction.
      val isOpenNoTips = animator || SpUtil.getBoolean(versionVal, true)
      if (bean.isForce() || (isOpenNoTips && bean.isUpdate())) {
        // nextAction goes to the dialog instead of being called here.
        UpdateDialog.showVersionDialog(activity, bean, nextAction)
      } else if (animator && !bean.isUpdate()) {
        AppToast.show("当前已是最新版本")
        nextAction()
      } else {
        nextAction()
      }
      // Runs after every branch above, so updateAction fires for any update, even when the dialog
      // was shown.
      if (bean.isUpdate()) {
        updateAction(bean)
      }
    } else {
      // With no version string, nextAction always runs, and animator only adds the up-to-date
      // toast.
      if (animator) {
        nextAction()
        AppToast.show("当前已是最新版本")
      } else {
        nextAction()
      }
    }
  }

  fun checkUpdate(
    activity: ComponentActivity,
    bean: VersionBean,
    action: (VersionBean) -> Unit
  ) {
    val versionVal = bean.version
    if (!versionVal.isNullOrBlank()) {
      val isOpenNoTips = SpUtil.getBoolean(versionVal, true)
      if (bean.isUpdate()) {
        action(bean)
      }
    }
  }

  fun showUpdateDialogIfNeeded(activity: ComponentActivity, bean: VersionBean) {
    val versionVal = bean.version
    if (!versionVal.isNullOrBlank()) {
      val isOpenNoTips = SpUtil.getBoolean(versionVal, true)
      // Unlike handleVersionResult, there is no animator override and no follow-up action.
      if (bean.isForce() || (isOpenNoTips && bean.isUpdate())) {
        UpdateDialog.showVersionDialog(activity, bean)
      }
    }
  }
}
