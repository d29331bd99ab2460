// Stand-in for the Shumei (数美) device-fingerprint SDK behind the app's device.ShumeiDeviceProvider
// (native and server-backed; not served by any registry): no fingerprint is collected here, so there
// is no device id (DeviceRequest then sends its shumeiDevice blank).
package device

class ShumeiDeviceProvider private constructor() {
    fun deviceId(): String? = null

    companion object {
        val instance: ShumeiDeviceProvider by lazy { ShumeiDeviceProvider() }
    }
}
