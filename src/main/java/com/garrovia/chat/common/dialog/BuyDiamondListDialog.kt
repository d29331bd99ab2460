/*
 * Shows a bottom popup that lists diamond goods and payment platforms, then requests payment info
 * for the chosen item. The companion show() builds a new popup only while no earlier one is still
 * referenced, and o() clears that reference. D() binds the layout, registers the goods-list
 * observer, builds the goods adapter and the footer link, then asks the view model to load goods
 * for the site. The loaded response fills the adapter and platform grid and presets the goods and
 * pay type. Taps on a goods row or on the pay button then update the view model and send tracking
 * reports.
 */
package com.garrovia.chat.common.dialog

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.GoodsResponse
import com.garrovia.chat.common.net.entity.Platform
import app.ui.adapter.GoodsAdapter
import androidx.core.content.ContextCompat
import app.bind.TopupDialogViewModel
import app.ui.binding2.DetailPageBinding
import app.config.AppResources
import com.lxj.xpopup.XPopup
import app.log.ErrorReporter
import app.log.LogType
import app.log.LogUploader
import span.CenterImageSpan
import app.chat.ui2.UrlClickableSpan
import app.chat.ui.PlatformListAdapter
import app.user.ActivityStack
import app.user.UserManager
import app.util.MmkvUtil
import app.viewscope.setDebouncedClick
import java.lang.ref.WeakReference

class BuyDiamondListDialog(
    val activity: FragmentActivity,
    val site: Int,
    var page: String = BuyDiamondDialogFrontPage.UNKNOWN_GO.frontPage,
    var type: String = BuyDiamondDialogType.UNKNOWN.type
) : BottomPopupView(activity) {

    companion object {
        /**
         * Held weakly so the companion does not keep the popup view alive; show() checks it so
         * that a second popup is not stacked on the first.
         */
        var instance: WeakReference<BuyDiamondListDialog>? = null

        fun show(
            site: Int = 0,
            page: String = BuyDiamondDialogFrontPage.UNKNOWN_GO.frontPage,
            type: String = BuyDiamondDialogType.UNKNOWN.type,
        ) {
            // Returns while an earlier popup is still referenced, until o() clears instance.
            if (instance?.get() != null) return
            // Without an explicit site, derive it from the activity currently on top
            val from = when {
                site != 0 -> site
                // The checks run top to bottom, so a non-zero argument wins. A P2P message screen
                // gives 1, audio or video chat gives 2, and anything else gives 0. For example,
                // show() called from a video chat screen yields site 2.
                ActivityStack.getInstance().isP2PMessageActivity() -> 1
                ActivityStack.getInstance().isAudioChatActivity() -> 2
                ActivityStack.getInstance().isVideoChatActivity() -> 2
                else -> 0
            }
            // With no current activity nothing is shown, and instance stays unchanged.
            val currentActivity = ActivityStack.getInstance().currentActivity ?: return
            val popup = BuyDiamondListDialog(currentActivity, from, page, type)
            XPopup.Builder(currentActivity)
                .N(false)
                .r(popup)
                .J()
            // Set after the builder call, so later show() calls see this popup.
            instance = WeakReference(popup)
        }
    }

    private val viewModel: TopupDialogViewModel = TopupDialogViewModel()
    private lateinit var binding: DetailPageBinding
    private var response: GoodsResponse? = null
    private var adapter: GoodsAdapter? = null
    /**
     * Set true as soon as a goods row is tapped; E() reads it to decide whether to report 0.
     */
    private var purchased: Boolean = false

    override fun D() {
        super.D()
        // Copies site into the view model before any loading starts.
        viewModel.goodsType = site
        val root = getPopupImplView()
        // The binding must exist before the setup calls, because each of them reads its views.
        binding = DetailPageBinding.bind(root)
        setupObservers()
        setupRecycler()
        setupServiceLink()
        viewModel.loadGoodsList(site)
        // Reports 1 here; E() reports 0 unless a goods row was tapped.
        UserManager.instance.reportPaying(1)
        trackPageView()
    }

    override fun E() {
        super.E()
        if (!purchased) {
            UserManager.instance.reportPaying(0)
        }
    }

    private fun setupServiceLink() {
        val rawStr = "充值遇见问题？点击联系在线客服"
        val spannable = SpannableStringBuilder(rawStr)
        // The span runs from the start of the service phrase to the end of the string.
        val startIndex = rawStr.indexOf("在线客服")
        val endIndex = rawStr.length
        this.let {
            val span = UrlClickableSpan("tata://kefu")
            spannable.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // LinkMovementMethod is needed for the clickable span to receive taps.
        binding.footer.movementMethod = LinkMovementMethod.getInstance()
        binding.footer.text = spannable
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupObservers() {
        viewModel.goodsList.observeWithListeners(this) {
            onSuccess = { data ->
                response = data
                viewModel.payType = (
                    MmkvUtil.getShardedString(
                        "PAY_MODE_KEY",
                        data.defaultPay
                    )
                )
                data.products?.let {
                    adapter?.updateGoods(it)
                }
                PlatformListAdapter.setup(
                    binding.gridList,
                    data.platforms,
                    data.defaultPay
                ) {
                    // Tapping a platform overwrites the pay type used by the next payment request.
                    viewModel.payType = it
                }
                val indexRange = data.products.indices
                if (adapter?.selectedPosition in indexRange) {
                    val goods = data.products[adapter?.selectedPosition ?: 0]
                    // For num 100 and award 20 the label reads "立即支付 得100+20". When the award is 0
                    // or less it reads "立即支付 得100".
                    setTextWithIcon(
                        binding.label,
                        "立即支付 得${goods.num}${goods.awardDiamond.takeIf { it > 0 }
                            ?.let { "+$it" } ?: ""}"
                    )
                    // Presets the goods so the pay button works without a row tap.
                    viewModel.goods = goods
                }
            }
        }

        binding.label.setDebouncedClick {
            // Without selected goods the click does nothing.
            val goods = viewModel.goods ?: return@setDebouncedClick
            val orderNo = goods.id
            // The goods id is passed as the type argument.
            viewModel.requestPayInfo(activity = activity, type = orderNo)
            trackPayment(goods.price)
            LogUploader.log(
                LogType.recharge,
                "Recharge Topup-->payBtn>Goods:${goods.num}钻石+送${goods.awardDiamond}钻石"
            )
        }
    }

    private fun setupRecycler() {
        binding.list.itemAnimator?.changeDuration = 0L
        binding.gridList.itemAnimator?.changeDuration = 0L
        // Row taps record the goods as the current choice and refresh the pay label in the same
        // way the observer does.
        adapter = GoodsAdapter(activity, ArrayList(), { goods ->
            purchased = true
            viewModel.goods = goods
            setTextWithIcon(binding.label, "立即支付 得${goods.num}${goods.awardDiamond.takeIf { it > 0 }
                ?.let { "+$it" } ?: ""}")
        })
        binding.list.layoutManager = LinearLayoutManager(binding.list.context)
        binding.list.adapter = adapter
    }

    /**
     * Sets the text and appends the icon after it.
     */
    fun setTextWithIcon(textView: TextView, helpText: String) {
        // Of the two trailing spaces, the last is covered by the icon and the other leaves a gap.
        // For helpText of length 8 the text has length 10, and the span covers index 9 to 10.
        val text = "$helpText  "
        val ssb = SpannableString(text)
        val tvTextLen = text.length
        val drawable = ContextCompat.getDrawable(
            textView.context,
            AppResources.DrawableRes.payButtonIcon
        )
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // When the drawable can't be loaded, the text view keeps its old text.
        if (drawable != null) {
            val imageSpan = CenterImageSpan(drawable, 2)
            ssb.setSpan(
                imageSpan,
                tvTextLen - 1,
                tvTextLen,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = ssb
        }
    }

    private fun trackPayment(amount: String) {
        // Only Alipay and WeChat Pay get codes 1 and 2; any other platform reports an empty code.
        val payType = when (viewModel.payType) {
            Platform.ALI_PAY -> "1"
            Platform.WECHAT_PAY -> "2"
            else -> ""
        }
        ErrorReporter.report(
            55,
            payType,
            amount
        )
    }

    override fun o() {
        super.o()
        // Clears the guard so that show() can build a new popup.
        instance = null
    }

    private fun trackPageView() {
        // Reports under 54 with the page and type given to show() or to the constructor.
        ErrorReporter.report(
            54,
            page,
            type
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    override fun getImplLayoutId(): Int {
        return AppResources.LayoutRes.dialogBuyDiamondList
    }

}
