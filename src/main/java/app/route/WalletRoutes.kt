/*
 * Route path strings for the wallet screens, with the bind path nested under the teller path.
 */
package app.route

object WalletRoutes {
    const val indexPath = "/wallet/index"
    const val topupPath = "/wallet/topup"
    const val couponPath = "/wallet/coupon"
    const val tellerPath = "/wallet/teller"
    const val tellerBindPath = "/wallet/teller/bind"
    const val recordPath = "/wallet/record"
    const val exchangePath = "/wallet/exchange"
}
