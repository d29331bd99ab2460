package com.garrovia.chat.wallet

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.route.Navigator
import app.user.Router
import com.jeremyliao.liveeventbus.LiveEventBus
import com.common.AppDriver
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import com.alipay.sdk.app.PayTask
import com.garrovia.chat.mine.ui.seeme.view.MineTiaActivity
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.net.entity.CouponBean
import com.garrovia.chat.wallet.ui.coupon.CouponActivity
import com.garrovia.chat.wallet.ui.teller.ExchangeActivity
import com.garrovia.chat.wallet.ui.teller.TellerActivity
import com.garrovia.chat.wallet.ui.teller.TellerBindThirdTipActivity
import com.garrovia.chat.wallet.ui.teller.fragment.TellerBindBankFragment
import com.garrovia.chat.login.ui.code.PhoneCodeActivity
import com.garrovia.chat.wallet.ui.topup.TopupNewActivity
import com.garrovia.chat.wallet.ui.wallet.WalletActivity
import com.garrovia.chat.wallet.ui.wallet.WalletRecordActivity
import com.tencent.imsdk.v2.LocalImServer
import com.tencent.imsdk.v2.V2TIMManager
import com.yunzhimemg.xyca.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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
import standin.WalletMoreEndpoints

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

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

    /** The Alipay app is installed (it answers alipays: links). */
    private fun installAlipay() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val alipay = ComponentName("com.eg.android.AlipayGphone", "com.alipay.AlipayActivity")
        pm.addActivityIfNotPresent(alipay)
        pm.addIntentFilterForActivity(alipay,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("alipays") })
    }


    /**
     * Opens the buy-VIP dialog where the code does, as a man without VIP: my page's visitors, then the buy-VIP banner of
     * who saw me (its button touched); returns its view.
     */
    private fun openBuyVip(): View {
        me.sex = 1
        me.vip = false
        val mine = AppDriver.mineTab(front.get() as com.garrovia.chat.home.ui.home.view.HomeActivity)
        AppDriver.waitUntil("my page as a man's") { app.user.UserManager.instance.isMale() }
        AppDriver.touch(AppDriver.reveal(mine.binding.twoLineFour))
        val see = AppDriver.follow(front).get() as MineTiaActivity
        AppDriver.waitUntil("the buy-VIP banner") { AppDriver.onScreen(see.binding.emptyText) }
        AppDriver.touch(see.binding.emptyText)
        AppDriver.waitUntil("the plans") { AppDriver.dialog()?.let { AppDriver.findText(it.window!!.decorView, "380钻石支付") } != null }
        return AppDriver.dialog()!!.window!!.decorView
    }

    /** W1: the wallet shows the server's diamond and gold balance, under its title bar (我的钱包, 明细 at the end). */
    @Test
    fun w1WalletShowsTheServersBalance() {
        me.diamonds = 321
        me.gold = 654
        val wallet = open("/wallet/index") as WalletActivity
        AppDriver.waitUntil("the balance") { wallet.binding.firstText.text == "321" && wallet.binding.secondText.text == "654" }
        AppDriver.assertTitleInMiddle(wallet.binding.titleBar, "我的钱包", wallet.binding.titleBar.findViewById(R.id.tv_right_text))
    }

    /** W8: a tier costing more gold than held is refused with "金币不足"; one within it moves gold to diamonds. */
    @Test
    fun w8ExchangeGoldForDiamonds() {
        me.gold = 150
        me.diamonds = 0
        val exchange = open("/wallet/exchange") as ExchangeActivity
        val list = exchange.binding.recyclerView
        AppDriver.waitUntil("the tiers") { list.layoutManager?.findViewByPosition(1) != null }
        // the title bar on top, above the tiers
        assertTrue(AppDriver.above(exchange.binding.titleBar, list))
        AppDriver.touch(list.layoutManager!!.findViewByPosition(1)!!)
        AppDriver.touch(exchange.binding.subtitleText)
        assertEquals("金币不足", AppDriver.toast())
        assertEquals(150, me.gold)
        AppDriver.touch(list.layoutManager!!.findViewByPosition(0)!!)
        AppDriver.touch(exchange.binding.subtitleText)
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
        installAlipay()
        me.diamonds = 0
        val orders = AppDriver.server.state.rechargeOrders
        val before = orders.size
        val wallet = open("/wallet/index") as WalletActivity
        AppDriver.touch(wallet.binding.titleText)
        val topup = AppDriver.follow(front).get() as TopupNewActivity
        val channels = topup.binding.paymentRecyclerView
        AppDriver.waitUntil("the products and channels") { channels.layoutManager?.findViewByPosition(1) != null }
        val alipay = channels.layoutManager!!.findViewByPosition(1)!!
        // the channel's name lies beside its icon
        assertTrue(AppDriver.beside(alipay.findViewById(R.id.iconImage), alipay.findViewById(R.id.nameText)))
        // each channel shows its word, the 60-diamond card its price
        assertEquals("支付宝", alipay.findViewById<android.widget.TextView>(R.id.nameText).text.toString())
        val card = topup.binding.secondListView.layoutManager!!.findViewByPosition(0)!!
        assertEquals("6", card.findViewById<android.widget.TextView>(R.id.third_card_text).text.toString())
        AppDriver.touch(AppDriver.reveal(alipay))
        PayTask.setNextResultStatusForTest("9000")
        AppDriver.touch(topup.binding.titleCount)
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

    /** W5: the wallet's records list the server's asset log, newest first. */
    @Test
    fun w5RecordsListTheAssetLog() {
        me.gold = 100
        AppDriver.post("/money/exchangeV2", """{"productId":11}""", me.token)
        val wallet = open("/wallet/index") as WalletActivity
        AppDriver.touch(wallet.binding.titleBar.findViewById(R.id.tv_right_text))
        val records = AppDriver.follow(front).get() as WalletRecordActivity
        assertNotNull(AppDriver.findText(records.binding.root, "返回"))
        val list = records.binding.recyclerView.d.recyclerView
        AppDriver.waitUntil("the two records") { list.layoutManager?.findViewByPosition(1) != null }
        val first = list.layoutManager!!.findViewByPosition(0)!!
        assertNotNull(AppDriver.findText(first, "+10钻石"))
        // the amount lies at the end of the record, right of its title
        assertTrue(first.findViewById<View>(R.id.itemtext3).left >= first.findViewById<View>(R.id.itemtext).right)
        assertNotNull(AppDriver.findText(list.layoutManager!!.findViewByPosition(1)!!, "-100金币"))
    }

    /** W4: the plans show their discount; a plan paid with diamonds is taken from the server's balance and makes the user VIP. */
    @Test
    fun w4BuyVipWithDiamonds() {
        me.diamonds = 400
        val vip = openBuyVip()
        assertNotNull(AppDriver.findText(vip, "限时5折"))
        val diamondWay = AppDriver.row(AppDriver.findText(vip, "380钻石支付")!!)
        // the pay way's word lies beside its icon, not on it
        assertTrue(diamondWay.findViewById<View>(R.id.label_text).left >= diamondWay.findViewById<View>(R.id.item_image).right)
        AppDriver.touch(diamondWay)
        val buy = vip.findViewById<android.widget.TextView>(R.id.bannerFooter)
        assertTrue(buy.text.isNotEmpty())
        AppDriver.touch(buy)
        AppDriver.waitUntil("the purchase") { AppDriver.toast() == "购买成功" }
        assertTrue(me.vip)
        assertEquals(20, me.diamonds)
    }

    /**
     * W4 refused, then W3: with too few diamonds the server refuses the plan (1998), which opens the
     * quick-buy sheet; an Alipay order made there stays unpaid, even when the Alipay app reports paid.
     */
    @Test
    fun w3TooFewDiamondsOpenTheQuickBuySheetWhoseOrderStaysUnpaid() {
        installAlipay()
        me.diamonds = 100
        me.vip = false
        // the sheet shows one at a time: forget one an earlier test left open
        BuyDiamondListDialog.instance = null
        val vip = openBuyVip()
        AppDriver.touch(AppDriver.row(AppDriver.findText(vip, "380钻石支付")!!))
        AppDriver.touch(vip.findViewById(R.id.bannerFooter))
        AppDriver.waitUntil("the quick-buy sheet") { AppDriver.dialog()?.window?.decorView?.findViewById<View>(R.id.detailLabel) != null }
        assertFalse(me.vip)
        val sheet = AppDriver.dialog()!!.window!!.decorView
        val channels = sheet.findViewById<RecyclerView>(R.id.recyclerView)
        AppDriver.waitUntil("the channels") { channels.layoutManager?.findViewByPosition(1) != null }
        // the goods card's number stands in the middle of its card
        val card = sheet.findViewById<RecyclerView>(R.id.detailList).layoutManager!!.findViewByPosition(0)!!
        val number = card.findViewById<View>(R.id.first_card_text)
        assertEquals(card.width / 2f, number.left + number.width / 2f, 2f)
        AppDriver.touch(channels.layoutManager!!.findViewByPosition(1)!!)
        PayTask.setNextResultStatusForTest("9000")
        AppDriver.touch(sheet.findViewById(R.id.detailLabel))
        val orders = AppDriver.server.state.rechargeOrders
        AppDriver.waitUntil("the order") { orders.isNotEmpty() }
        val end = System.currentTimeMillis() + 1500
        AppDriver.waitUntil("a while") { System.currentTimeMillis() > end }
        assertEquals(0, orders.values.last()["payState"])
        assertNotEquals(RuntimeEnvironment.getApplication().getString(R.string.common_pay_success), AppDriver.toast())
        assertEquals(100, me.diamonds)
    }

    /**
     * W6: the wallet's withdraw opens the withdraw page; without a verified ID the real-name dialog
     * comes instead of an application; once verified, a product goes to the bound Alipay account:
     * the gold is taken and the application awaits review.
     */
    @Test
    fun w6WithdrawNeedsAVerifiedIdAndTakesTheGold() {
        me.gold = 1500
        me.realName = ""
        me.withdrawAccounts["alipay"] = "138****0000"
        val wallet = open("/wallet/index") as WalletActivity
        AppDriver.touch(wallet.binding.actionText)
        val page = AppDriver.follow(front)
        val teller = page.get() as TellerActivity
        val list = teller.binding.recyclerView
        AppDriver.waitUntil("the products") { list.layoutManager?.findViewByPosition(0) != null && teller.binding.rgTeller.childCount == 3 }
        // the title bar on top, above the tiers
        assertTrue(AppDriver.above(teller.binding.titleBar, list))
        AppDriver.touch(list.layoutManager!!.findViewByPosition(0)!!)
        AppDriver.touch(AppDriver.reveal(teller.binding.rgTeller.findViewById(R.id.alipay)))
        AppDriver.touch(teller.binding.actionButton)
        val app = RuntimeEnvironment.getApplication()
        assertNotNull(AppDriver.findText(AppDriver.dialog()!!.window!!.decorView, app.getString(R.string.teller_real_name_tip)))
        assertEquals(1500, me.gold)
        AppDriver.dialog()!!.dismiss()
        // back from the real-name check, which passed: the page reloads
        me.realName = "张三"
        page.pause().resume()
        AppDriver.waitUntil("the page again") { teller.binding.rgTeller.checkedRadioButtonId == R.id.wxPay }
        AppDriver.touch(AppDriver.reveal(teller.binding.rgTeller.findViewById(R.id.alipay)))
        AppDriver.touch(teller.binding.actionButton)
        AppDriver.waitUntil("the application") { AppDriver.toast() == app.getString(R.string.withdraw_apply_success) }
        assertEquals(500, me.gold)
        assertEquals(0, AppDriver.server.state.assetLogs.last()["withdrawStatus"])
    }

    /**
     * W7: withdrawing to a bank card not yet bound opens the card binding; Submit waits for every
     * field; a card of the verified name is checked and the code sent to its phone binds it.
     */
    @Test
    fun w7BindABankCardForWithdrawal() {
        me.gold = 1500
        me.realName = "张三"
        me.idNumber = "110101199003070011"
        val wallet = open("/wallet/index") as WalletActivity
        AppDriver.touch(wallet.binding.actionText)
        val teller = AppDriver.follow(front).get() as TellerActivity
        val list = teller.binding.recyclerView
        AppDriver.waitUntil("the products") { list.layoutManager?.findViewByPosition(0) != null && teller.binding.rgTeller.childCount == 3 }
        AppDriver.touch(list.layoutManager!!.findViewByPosition(0)!!)
        AppDriver.touch(AppDriver.reveal(teller.binding.rgTeller.getChildAt(2)))
        AppDriver.touch(teller.binding.actionButton)
        val bind = AppDriver.follow(front).get() as TellerBindThirdTipActivity
        val form = bind.supportFragmentManager.fragments.filterIsInstance<TellerBindBankFragment>().single().binding
        form.etBankCardNumber.setText("6222020200112345679")
        form.etPhoneNumber.setText("13900000061")
        assertFalse(form.submitButton.isEnabled)
        form.etName.setText("张三")
        assertTrue(form.submitButton.isEnabled)
        // the agreement and 绑定 lie under the inputs
        fun y(v: View) = IntArray(2).also(v::getLocationOnScreen)[1]
        assertTrue(y(form.agreeCheck) > y(form.etPhoneNumber) && y(form.submitButton) > y(form.agreeCheck))
        AppDriver.touch(form.agreeCheck)
        AppDriver.touch(form.submitButton)
        AppDriver.waitUntil("the SMS code") { me.pendingBankCard != null }
        val code = AppDriver.follow(front).get() as PhoneCodeActivity
        val sms = AppDriver.server.state.smsCodes["13900000061"]!!
        val boxes = listOf(R.id.codeView1, R.id.codeView2, R.id.codeView3, R.id.codeView4, R.id.codeView5, R.id.codeView6)
        boxes.forEachIndexed { i, id -> code.findViewById<EditText>(id).setText(sms.substring(i, i + 1)) }
        AppDriver.waitUntil("the card bound") { me.withdrawAccounts["bankpay"] == "尾号5679" }
    }

    /** W7: a card number that fails the check-digit test: the server's message shows under the card number. */
    @Test
    fun w7WrongCardNumberTip() {
        me.realName = "张三"
        me.idNumber = "110101199003070011"
        Navigator.navigate("/wallet/teller/bind")
        val bind = AppDriver.follow(front).get() as TellerBindThirdTipActivity
        val form = bind.supportFragmentManager.fragments.filterIsInstance<TellerBindBankFragment>().single().binding
        form.etBankCardNumber.setText("6222020200112345678")
        form.etPhoneNumber.setText("13900000061")
        form.etName.setText("张三")
        AppDriver.touch(form.agreeCheck)
        AppDriver.touch(form.submitButton)
        AppDriver.waitUntil("the tip") { form.tvBankTip.isShown }
        assertEquals("银行卡号不正确", form.tvBankTip.text.toString())
    }

    /** W9 (routed only: nothing in the app opens it): my coupons are listed; the picked one, still valid at the server, is handed back. */
    @Test
    fun w9PickACoupon() {
        me.coupons.clear()
        WalletMoreEndpoints.grantCoupon(AppDriver.server.state, me, "充值券", "多送10钻石", "任意金额可用", System.currentTimeMillis() + 3_600_000)
        var picked: CouponBean? = null
        LiveEventBus.get<CouponBean>("PICK_COUPON_KEY").observeForever { picked = it }
        Navigator.navigate("/wallet/coupon")
        val page = AppDriver.follow(front).get() as CouponActivity
        val list = page.binding.tataList.d.recyclerView
        AppDriver.waitUntil("the coupon") { list.layoutManager?.findViewByPosition(0) != null }
        val coupon = list.layoutManager!!.findViewByPosition(0) as android.widget.TextView
        val unpicked = coupon.currentTextColor
        AppDriver.touch(coupon)
        // the picked coupon is marked
        assertNotEquals(unpicked, (list.layoutManager!!.findViewByPosition(0) as android.widget.TextView).currentTextColor)
        AppDriver.touch(page.binding.emptyText)
        AppDriver.waitUntil("the pick") { picked?.title == "充值券" && page.isFinishing }
    }
}
