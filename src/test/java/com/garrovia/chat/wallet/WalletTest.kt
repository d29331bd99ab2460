package com.garrovia.chat.wallet

import android.app.Activity
import app.user.Router
import com.common.AppDriver
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import com.alipay.sdk.app.PayTask
import com.garrovia.chat.wallet.ui.teller.ExchangeActivity
import com.garrovia.chat.wallet.ui.topup.TopupNewActivity
import com.garrovia.chat.wallet.ui.wallet.WalletActivity
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import standin.Account
import standin.WalletEndpoints

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    private lateinit var me: Account
    private lateinit var front: ActivityController<out Activity>

    @Before
    fun loggedInStart() {
        LocalImServer.reset()
        val uid = AppDriver.loginAs("13900000061")
        me = AppDriver.server.state.accountsByUid[uid]!!
        front = AppDriver.launch()
        AppDriver.waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == uid }
    }

    /** Opens a wallet route the way a deep link or H5 card does, and returns the screen it shows. */
    private fun open(route: String): Activity {
        Router.dispatch(route)
        return AppDriver.follow(front).get()
    }

    /** W1: the wallet shows the server's diamond and gold balance. */
    @Test
    fun w1WalletShowsTheServersBalance() {
        me.diamonds = 321
        me.gold = 654
        val wallet = open("/wallet/index") as WalletActivity
        AppDriver.waitUntil("the balance") { wallet.binding.firstText.text == "321" && wallet.binding.secondText.text == "654" }
    }

    /** W8: a tier costing more gold than held is refused with "金币不足"; one within it moves gold to diamonds. */
    @Test
    fun w8ExchangeGoldForDiamonds() {
        me.gold = 150
        me.diamonds = 0
        val exchange = open("/wallet/exchange") as ExchangeActivity
        val list = exchange.binding.recyclerView
        AppDriver.waitUntil("the tiers") { list.layoutManager?.findViewByPosition(1) != null }
        AppDriver.tap(list.layoutManager!!.findViewByPosition(1)!!)
        AppDriver.tap(exchange.binding.subtitleText)
        assertEquals("金币不足", AppDriver.toast())
        assertEquals(150, me.gold)
        AppDriver.tap(list.layoutManager!!.findViewByPosition(0)!!)
        AppDriver.tap(exchange.binding.subtitleText)
        AppDriver.waitUntil("the new balance") { exchange.binding.balanceTv.text == "50" }
        assertEquals(10, me.diamonds)
    }

    /**
     * W2: the wallet's top-up opens the top-up page; paying a product with Alipay creates an order
     * that stays unpaid (no success, balance unchanged) even when the Alipay app reports paid, until
     * the server hears from the payment provider; the next order query then shows success and the diamonds.
     */
    @Test
    fun w2TopupIsCreditedOnlyOnceTheServerHasThePayment() {
        val app = RuntimeEnvironment.getApplication()
        // the Alipay app is installed (it answers alipays: links)
        val alipay = ComponentName("com.eg.android.AlipayGphone", "com.alipay.AlipayActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(alipay)
        shadowOf(app.packageManager).addIntentFilterForActivity(alipay,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("alipays") })
        me.diamonds = 0
        val orders = AppDriver.server.state.rechargeOrders
        val before = orders.size
        val wallet = open("/wallet/index") as WalletActivity
        AppDriver.tap(wallet.binding.titleText)
        val topup = AppDriver.follow(front).get() as TopupNewActivity
        val channels = topup.binding.paymentRecyclerView
        AppDriver.waitUntil("the products and channels") { channels.layoutManager?.findViewByPosition(1) != null }
        AppDriver.tap(channels.layoutManager!!.findViewByPosition(1)!!)
        PayTask.setNextResultStatusForTest("9000")
        AppDriver.tap(topup.binding.titleCount)
        AppDriver.waitUntil("the order") { orders.size > before }
        val end = System.currentTimeMillis() + 1500
        AppDriver.waitUntil("a while") { System.currentTimeMillis() > end }
        assertNotEquals("充值成功", AppDriver.toast())
        assertEquals(0, me.diamonds)
        assertEquals("0", topup.binding.thirdText.text)
        WalletEndpoints.payNotify(AppDriver.server.state, orders.keys.last())
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS)
        AppDriver.waitUntil("the success") { AppDriver.toast() == "充值成功" && topup.binding.thirdText.text == "60" }
        assertEquals(60, me.diamonds)
    }
}
