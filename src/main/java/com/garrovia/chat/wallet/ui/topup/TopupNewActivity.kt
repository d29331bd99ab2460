/*
 * Runs the diamond top-up screen. initData asks the view model for the goods list, and a
 * successful result fills the balance text, the goods list and the payment platform list, restores
 * the stored pay channel and binds the selected goods. A failure or error hides the scroll content
 * and shows a retry layout that reloads the list. Tapping the pay view requests payment info for
 * the selected goods and reports and logs the purchase. onResume re-checks payment state after
 * external payment flows, and paying status is reported as 1 in initData and 0 in onDestroy.
 */
package com.garrovia.chat.wallet.ui.topup

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.net.entity.BuyDiamondViewFrontPage
import com.garrovia.chat.common.net.entity.GoodsResponse
import com.garrovia.chat.common.net.entity.Platform
import app.binding3.ScrollRecyclerTitleBinding
import app.chat.ui.PlatformListAdapter
import app.config.UserStore
import app.log.ErrorReporter
import app.log.LogType
import app.log.LogUploader
import app.ui.adapter.GoodsAdapter
import app.user.AppNavigator
import app.user.UserManager
import app.util.MmkvUtil
import app.util.ScreenUtil
import app.viewscope.setOnSingleClick
import res.R2
import span.LinkClickSpan
import wallet.topup.TopupViewModel

@Route(path = "/wallet/topup")
class TopupNewActivity : BaseActivity<ScrollRecyclerTitleBinding>() {

    val viewModel by viewModels<TopupViewModel>()
    /**
     * Stays null until the first successful load, so onResume skips the Alipay check before any
     * goods have arrived.
     */
    private var goodsResponse: GoodsResponse? = null
    /**
     * Assigned in setupGoodsList from initView, and the success callback reads it, so it must be
     * set before any goods result is delivered.
     */
    private lateinit var goodsAdapter: GoodsAdapter

    @SuppressLint("NotifyDataSetChanged")
    override fun initListener() {
        setOnSingleClick(binding.titleCount, action = ::onPayClick)
        binding.titleBar.setIvBackClick {
            finish()
        }
        binding.titleBar.setRightMoreClick {
            AppNavigator.openWebPage(UserStore.getHelpCenterUrl())
        }
        viewModel.goodsResult.observeState(this) {
            onSuccess { result ->
                updateNetworkState(false)
                goodsResponse = result
                binding.thirdText.text = result.diamond
                //获取缓存的支付方式 `result.defaultPay`
                viewModel.updatePayChannel(MmkvUtil.getShardedString("PAY_MODE_KEY", result.defaultPay))
                //数据更新
                 goodsAdapter.updateGoods(result.products)
                //Platform
                PlatformListAdapter.setup(
                    binding.paymentRecyclerView,
                    result.platforms,
                    result.defaultPay
                ) {
                    // Choosing a platform in the list updates the same channel field that onResume
                    // and trackPayment read.
                    viewModel.updatePayChannel(it)
                }
                val size = result.products.size
                val selectedPosition = goodsAdapter.selectedPosition
                // Guards the index against the new list, so with 3 products a selectedPosition of
                // 3 or -1 binds nothing and selectedGoods keeps its previous value.
                if (selectedPosition in 0 until size) {
                    val productList = result.products
                    val goodsBean = productList[goodsAdapter.selectedPosition]
                    viewModel.bindGoodsItem(binding, goodsBean)
                    //当前的商品；
                    viewModel.selectedGoods=goodsBean
                }

            }
            onFailed { _, _ ->
                updateNetworkState(true)
            }
            onError { _, _ ->
                updateNetworkState(true)
            }
        }
    }

    // 充值
    fun onPayClick(view: View) {
        // Does nothing when no goods item has been selected yet.
        viewModel.selectedGoods?.let {
            val productId = it.id
            viewModel.getPayInfo(this, productId)
            trackPayment(it.price)
            LogUploader.log(
                LogType.recharge,
                "Recharge Topup-->payBtn>Goods:" + it.num + "钻石+送" + it.awardDiamond + "钻石"
            )
        }
    }

    // 重新加载
    fun onRetryClick(view: View) {
        viewModel.loadGoodsList()
    }

    // 网络
    private fun updateNetworkState(isError: Boolean) {
        binding.nsv.visibility = if (isError) View.GONE else View.VISIBLE
        binding.noNetworkLayout.root.visibility = if (isError) View.VISIBLE else View.GONE
        // Rebinds the retry click on every state change, so the button is wired whenever the error
        // layout becomes visible.
        setOnSingleClick(
            binding.noNetworkLayout.actionButton,
            action = ::onRetryClick
        )
    }

    override fun initView() {
        // Top padding equals the status bar height, so the title bar sits below the immersive
        // status bar set in initStatusBar.
        binding.titleBar.setPadding(0, ScreenUtil.getStatusBarHeight(this), 0, 0)
        setupServiceLink()
        setupGoodsList()
    }

    /**
     * 配置客服
     */
    fun setupServiceLink() {
        val content = "如充值未到账，请联系在线客服"
        val spannableString = SpannableStringBuilder(content)
        // The span runs from this index to the end of content, and because the phrase ends the
        // string it covers exactly that phrase.
        val index = content.indexOf("在线客服")
        spannableString.setSpan(
            LinkClickSpan("chatapp://kefu", R2.color.service_link), index, content.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView does not pass taps to the LinkClickSpan.
        binding.firstText.setMovementMethod(
            LinkMovementMethod.getInstance()
        )
        binding.firstText.text = spannableString
    }

    /**
     * 配置商品列表
     */
    fun setupGoodsList() {
        // A zero change duration makes rows redraw at once, with no crossfade, when the selection
        // changes.
        binding.secondListView.itemAnimator?.changeDuration = 0
        binding.paymentRecyclerView.itemAnimator?.changeDuration = 0
        goodsAdapter = GoodsAdapter(
            this,
            arrayListOf()
        ) {
            // Tapping a row follows the same steps as the success path: it stores the item and
            // binds it to the view.
            viewModel.selectedGoods = it
            viewModel.bindGoodsItem(binding, it)
        }
        binding.secondListView.setLayoutManager(LinearLayoutManager(this))
        binding.secondListView.setAdapter(goodsAdapter)
    }

    override fun initData() {
        trackPageEnter()
        viewModel.loadGoodsList()
        // Paired with reportPaying(0) in onDestroy, so paying status 1 covers the activity's
        // lifetime.
        UserManager.instance.reportPaying(1)
    }

    override fun onDestroy() {
        super.onDestroy()
        UserManager.instance.reportPaying(0)
    }

    override fun onResume() {
        super.onResume()
        // 从外部支付返回后查询支付状态
        if ((goodsResponse != null && viewModel.payChannel == Platform.ALI_PAY && viewModel.useLlp) || viewModel.useWebPay) {
            viewModel.checkPayState()
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.0f).init()
    }

    override fun createBinding(): ScrollRecyclerTitleBinding {
        return ScrollRecyclerTitleBinding.inflate(layoutInflater)
    }

    // 埋点
    fun trackPageEnter() {
        val source =
            intent.getStringExtra("INFO_KEY")?.takeIf { it.isNotEmpty() } ?: BuyDiamondViewFrontPage.UNKNOWN_GO.frontPage
        ErrorReporter.report(56, source)
    }

    // 埋点
    fun trackPayment(price: String) {
        // Alipay maps to "1" and WeChat Pay to "2", and any other channel is reported with an
        // empty string.
        val payType = when (viewModel.payChannel) {
            Platform.ALI_PAY -> "1"
            Platform.WECHAT_PAY -> "2"
            else -> ""
        }
        ErrorReporter.report(57, payType, price)
    }
}
