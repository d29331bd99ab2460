/*
 * Queues task red packet socket beans for the whole process and shows a TaskRedPacketDialog for
 * the newest one. Callers add or remove beans as events arrive, then call showRedPacket or
 * refreshRedPacket with the current activity. Both methods read only the last bean, keep the
 * opened popup in dialog, and swallow exceptions through runCatching.
 */
package app.user

import android.app.Activity
import com.lxj.xpopup.core.BasePopupView
import com.garrovia.chat.common.net.entity.SocketDataBean
import com.garrovia.chat.common.view.redpacket.TaskRedPacketDialog

class RedPacketTaskManager {
    val socketBeans: MutableList<SocketDataBean> = arrayListOf()
    var dialog: BasePopupView? = null
    var isDialogShown = false

    companion object {
        val instance: RedPacketTaskManager by lazy {
            RedPacketTaskManager()
        }
    }

    /**
     * A homeSite 1 bean shows only on the home activity for level 0 users; any other bean shows
     * nothing here.
     */
    fun showRedPacket(activity: Activity) {
        runCatching {
            if (socketBeans.isNotEmpty()) {
                val taskBean = socketBeans.last()
                if(taskBean.homeSite == 1){
                    if(ActivityStack.getInstance().isHomeActivity() && UserManager.instance.getLevel() == 0){
                        dialog = TaskRedPacketDialog.show5(activity, taskBean)
                    }
                }
            }
        }
    }


    fun refreshRedPacket(activity: Activity) {
        runCatching {
            if(activity.isFinishing || activity.isDestroyed) return@runCatching
            // Opens anew when there is no dialog, B() returns false, or the dialog was made for
            // another activity.
            if (dialog == null || !dialog!!.B() || dialog!!.context != activity) {
                if (socketBeans.isNotEmpty()) {
                    val taskBean = socketBeans.last()
                    if(taskBean.homeSite == 1){
                        if(ActivityStack.getInstance().isHomeActivity() && UserManager.instance.getLevel() == 0){
                            dialog = TaskRedPacketDialog.show5(activity, taskBean)
                        }
                    }else{
                        // Other beans show on any activity, regardless of level.
                        dialog = TaskRedPacketDialog.show5(activity, taskBean)
                    }
                }
            }
        }
    }

    fun addBean(bean: SocketDataBean?) {
        bean?.let {
            socketBeans.add(bean)
        }
    }

    fun clearBeans() {
        socketBeans.clear()
    }

    fun removeBean(bean: SocketDataBean?) {
        bean?.let {
            socketBeans.remove(bean)
        }
    }
}
