/*
 * Holds one shared audio-call state object and ties it to the proximity sensor, a screen-off wake
 * lock and a main-thread timeout. In earpiece mode, a near reading acquires the wake lock and a
 * far reading releases it. For call type 1, a 60-second timer is armed when the call connects and
 * cancelled when the remote stream arrives. initSensors must run before registerSensor, because
 * the sensor and wake-lock fields stay null until then. release() clears the call fields only
 * while not connected.
 */
package app.vga

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.PowerManager
import android.util.Log
import app.config.UserStore
import app.user.AppNavigator
import app.user.CommonConfigManager
import app.user.UserManager
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.util.AppToast
import app.media.AudioPlayer

/**
 * Reports itself as the non-calling side, because isCaller always returns false.
 */
class AudioCallState: BaseVgaManager(), SensorEventListener {
    companion object{
        /**
         * The single object that the timeout handler calls back into, and the object that callers
         * share.
         */
        val instance = AudioCallState()
        /** The name the call screen (AudioChatActivity) reaches the call state by. */
        val manager: AudioCallState get() = instance
        var sensorManager: SensorManager? = null
        var proximitySensor: Sensor? = null
        var powerManager: PowerManager? = null
        var wakeLock: PowerManager.WakeLock? = null
        /**
         * 0 means no reading yet or just reset, 1 means near and 2 means far. Only a change
         * between these values touches the wake lock.
         */
        var proximityState: Int = 0


        @SuppressLint("InvalidWakeLockTag")
        fun initSensors() {
            val context = BaseApplication.instance
            sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
            proximitySensor = sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)

            powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
            wakeLock = powerManager?.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "powerManager")
        }

        var callActive = false
        var ringing = false
        var dialing = false
        var normalMode = true
        var streamId2: String? = ""

        val timeoutWhat = 1
        /**
         * Runs on the main looper. A timeout message only ends the call while roomResponse is set,
         * so a message that arrives after release does nothing.
         */
        class ProximityHandler : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what == timeoutWhat) {
                    if (instance.roomResponse != null) {
                        instance.callTimeOut()
                    }
                }
            }
        }
        private val handler = ProximityHandler()
    }

    /**
     * Does nothing while connected is true. Otherwise it stops playback, drops the wake lock,
     * sensor listener and pending timeout, and destroys the engine before clearing the call
     * fields.
     */
    fun release() {
        if (!connected) {
            AudioPlayer.instance.stop()
            wakeLock?.let {
                if (it.isHeld) it.release()
            }
            sensorManager?.unregisterListener(this)
            // Passing null removes every pending message and callback, including the 60-second
            // timeout.
            handler.removeCallbacksAndMessages(null)
            zegoManager?.destroy()

            callActive = false
            callBean = null
            roomResponse = null
            streamId = null
            streamPublished = false
            streamStartTime = 0L
            dialing = false
            normalMode = true
            proximityState = 0
            timedOut = false
            UserManager.instance.setPayingKeyB(null)
            UserManager.instance.setChatEnabled(false)
        }
    }


    // The call screen's and the floating window's view of the call (AudioChatActivity,
    // FloatingAudioWindowService): toggles, the "few minutes left" notice, background state.
    var chatReady = false
    var inBackground = false
    @set:JvmName("setRemoteMutedState")
    var remoteMuted = false
    @set:JvmName("setCameraEnabledState")
    var cameraEnabled = false
    var serviceRunning = false
    private var warned = false
    private var notice: String? = null

    /** A room was created and not yet released: the screen comes back to a live call. */
    fun isCalling(): Boolean = roomResponse != null

    fun isRemoteAudioEnabled(): Boolean = !remoteMuted

    fun isCameraEnabled(): Boolean = cameraEnabled

    fun toggleRemoteAudio(enabled: Boolean) = setAudioMuted(enabled)

    fun toggleCamera(enabled: Boolean) = zegoManager?.enableCamera(enabled)

    fun setHasWarned(hasWarned: Boolean) {
        warned = hasWarned
    }

    /** Keeps the "few minutes left" notice that arrived while the floating window was shown. */
    fun setLastRoomId(text: String?) {
        notice = text
    }

    /**
     * Both conditions are needed. For example, warned set with a notice of "" still gives false.
     */
    fun needsChargeNotice(): Boolean = warned && !notice.isNullOrEmpty()

    fun getChargeNotice(): String? = notice

    fun setChargeNotice(text: String?) {
        notice = text
    }

    fun pauseMedia() {
        inBackground = true
    }

    /** Back in front: the speaker route as the toggle shows it. */
    fun refreshMedia() {
        // Only applies the route while a room exists. This avoids touching the engine after
        // release has cleared roomResponse.
        if (isCalling()) setAudioMuted(!remoteMuted)
    }

    fun releaseRoom() = release()

    fun resetAudioState() = release()

    override fun isCaller(): Boolean {
        return false
    }

    @SuppressLint("WakelockTimeout")
    override fun onSensorChanged(event: SensorEvent?) {
            if (event == null) return
            if (!isSensorEnabled()) return
            val distance = event.values
            if (distance != null && event.sensor.type == Sensor.TYPE_PROXIMITY) {
                val near = distance[0] == 0f
                if (near) {
                    Log.e("SensorEvent", "贴近手机")
                    if (proximityState != 1){
                        proximityState = 1
                        wakeLock?.let {
                            if (!it.isHeld) it.acquire()
                        }
                    }
                } else {
                    Log.e("SensorEvent", "远离手机")
                    if (proximityState != 2){
                        proximityState = 2
                        wakeLock?.let {
                            if (it.isHeld) it.release()
                        }
                    }
                }
            }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onStreamAdded(streamID: String) {
        super.onStreamAdded(streamID)
        // The remote stream arrived, so the pending 60-second timeout no longer applies.
        handler.removeMessages(timeoutWhat)
        playStream(streamId)
        zegoManager?.setPlayVolume(streamId, 100)
        setCameraEnabled(false)
    }


    /**
     * The camera is turned off even when no room exists. Types 1 and 3 both log into the room, but
     * only type 1 arms the timeout. Any other type does neither.
     */
    override fun onCallConnected() {
        zegoManager?.enableCamera(false)
        if (roomResponse == null) return
        if (callBean?.type == 1 || callBean?.type == 3) {
            if (callBean?.type == 1) {
                // 60 秒内未收到对方推流则超时
                handler.sendEmptyMessageDelayed(timeoutWhat, 1000L * 60)
            }

            loginZegoRoom()
        }
    }

    /**
     * Proximity readings only act in normal (earpiece) mode; with the speaker on the phone is not
     * held to the ear, so the screen must stay on.
     */
    fun isSensorEnabled(): Boolean = normalMode

    fun unregisterSensor(){

        sensorManager?.unregisterListener(this)

    }



    fun registerSensor(){
        // Does nothing until initSensors has set sensorManager.
        sensorManager?.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    fun showRechargeDialog(){
        // A nativePay of 1 opens the in-app diamond dialog. Any other value shows a toast and
        // opens the recharge web page instead.
        CommonConfigManager.fetchRechargeType {
            if(it.nativePay==1){
                BuyDiamondListDialog.show( 2,BuyDiamondDialogFrontPage.AUDIO_CHAR_GO.frontPage,BuyDiamondDialogType.AUDIO.type)

            }else{
                AppToast.show("钻石不足，请充值")
                AppNavigator.openWebPage(UserStore.getRechargeUrl())

            }
        }
    }

}
