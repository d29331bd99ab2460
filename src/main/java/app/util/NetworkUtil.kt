package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

/**
 * Network state from ConnectivityManager; needs ACCESS_NETWORK_STATE.
 */
object NetworkUtil {

    /** No active network. */
    const val NETWORK_NONE = 0

    const val NETWORK_WIFI = 1

    /** Any mobile data generation; telling 4G from 5G would need READ_PHONE_STATE. */
    const val NETWORK_MOBILE = 2

    const val NETWORK_ETHERNET = 3

    /** Connected through something else, such as a VPN alone or Bluetooth tethering. */
    const val NETWORK_OTHER = 4

    /**
     * True when there is an active network that reports internet capability. It does not prove
     * the server is reachable.
     */
    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean {
        val manager = connectivityManager(context) ?: return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = isNetworkConnected(context)

    /**
     * The transport of the active network as one of the NETWORK_ constants above, for logs.
     */
    @JvmStatic
    fun getNetworkType(context: Context?): Int {
        val manager = connectivityManager(context) ?: return NETWORK_NONE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return NETWORK_NONE
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NETWORK_WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NETWORK_MOBILE
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NETWORK_ETHERNET
                else -> NETWORK_OTHER
            }
        }
        @Suppress("DEPRECATION")
        val info = manager.activeNetworkInfo
        @Suppress("DEPRECATION")
        return when {
            info == null || !info.isConnected -> NETWORK_NONE
            info.type == ConnectivityManager.TYPE_WIFI -> NETWORK_WIFI
            info.type == ConnectivityManager.TYPE_MOBILE -> NETWORK_MOBILE
            info.type == ConnectivityManager.TYPE_ETHERNET -> NETWORK_ETHERNET
            else -> NETWORK_OTHER
        }
    }

    private fun connectivityManager(context: Context?): ConnectivityManager? =
        (context?.applicationContext ?: context)
            ?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
}
