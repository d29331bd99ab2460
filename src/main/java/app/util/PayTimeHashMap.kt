/*
 * Tracks which keys are currently marked as paid, with each mark expiring on its own timer.
 * markPaid stores true for the key and launches a main-scope coroutine that calls markUnpaid after
 * the bean's expireTime seconds. markUnpaid cancels that timer and drops the key. Every change
 * posts the same ConcurrentHashMap instance to the "USER_IS_PAY" event channel.
 */
package app.util

import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.net.entity.ReportPayingSocketBean
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PayTimeHashMap {

    private val scope = MainScope()

    // 存储定时任务的 Job
    private val expireJobs = ConcurrentHashMap<String, Job>()

    // 实际数据
    private val payStates = ConcurrentHashMap<String, Boolean>()

    // LiveData
    private val payLiveData = LiveEventBus.get<Map<String, Boolean>>("USER_IS_PAY")

    /**
     * 设置某个 id 为 true，并在 expireTime 秒后自动 false
     * expireTime: 多少秒后自动过期
     */
    fun markPaid(key: String, value: ReportPayingSocketBean) {
        // 如果之前已经有定时任务，先取消
        expireJobs[key]?.cancel()

        // 过期时间，单位秒
        val expireTime = value.expireTime

        // 启动定时任务
        val job = scope.launch {
            // delay takes milliseconds, so expireTime is scaled: 30 becomes 30000 ms. Any earlier
            // timer for this key was cancelled above, so only the newest mark can expire it.
            delay(expireTime * 1000L)
            markUnpaid(key)
        }
        expireJobs[key] = job

        // 更新状态
        setPayState(key, true)
    }

    /**
     * 手动把某 id 设为 false
     */
    fun markUnpaid(key: String) {
        // 取消倒计时任务
        expireJobs[key]?.cancel()

        // 更新状态
        setPayState(key, false)
    }

    /**
     * A false state is stored by removing the key, so the posted map only ever holds true values,
     * and a missing key means unpaid.
     */
    private fun setPayState(key: String, newState: Boolean) {
        if (newState) {
            payStates[key] = newState
        } else {
            payStates.remove(key)
        }
        // 发送到 LiveData
        payLiveData.post(payStates)
    }
}
