package com.garrovia.chat.mine.ui.bind.view

import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.bind.BindAccountViewModel
import app.binding3.ActionCardBinding
import app.ui.binding2.RefreshListBinding3
import app.user.UserInfoViewModel
import app.user.UserManager
import app.viewscope.ViewClickUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.net.entity.BankInfo
import com.garrovia.chat.common.net.entity.ThirdBean
import com.garrovia.chat.common.util.AppToast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseResp
import res.R2

/**
 * 绑定账号: one row for WeChat (type 1), one for Alipay (type 5), then one row per bound bank card.
 * A third-party row binds through the app's auth flow when unbound; a bound Alipay row and every
 * bank card row offer unbinding after a confirm dialog. The list is rebuilt from the user info,
 * which is fetched again after every bind or unbind.
 */
@Route(path = "/mine/bindAccount")
class BindAccountActivity : BaseActivity<RefreshListBinding3>() {

    val viewModel: BindAccountViewModel by ViewModelLazy(
        BindAccountViewModel::class,
        ViewStoreProvider(this),
        DefaultFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )

    val userInfoViewModel: UserInfoViewModel by ViewModelLazy(
        UserInfoViewModel::class,
        ViewStoreProvider2(this),
        DefaultFactoryProvider2(this),
        CreationExtrasProvider2(null, this)
    )

    /** Id of the bank card chosen for unbinding. */
    var bankPosition = 0

    lateinit var adapter: BindingAdapter

    companion object {
        const val TYPE_WECHAT = 1
        const val TYPE_ALIPAY = 5

        fun setBankPosition(activity: BindAccountActivity, id: Int) {
            activity.bankPosition = id
        }

        fun showUnbindBankCardStatic(activity: BindAccountActivity, bankInfo: BankInfo) {
            BaseDialog.create(
                context = activity,
                titleTxt = "解绑银行卡",
                contentTxt = "确定解绑尾号${bankInfo.cardNo.takeLast(4)}的银行卡吗？",
                onConfirm = { activity.viewModel.unbindBank(activity.bankPosition) }
            )
        }

        fun refreshBankCardsStatic(activity: BindAccountActivity) {
            activity.refreshList()
        }
    }

    override fun createBinding(): RefreshListBinding3 = RefreshListBinding3.inflate(layoutInflater)

    override fun initView() {
        binding.titleBar.setTitle("绑定账号")
        binding.recyclerView.disableLoadMore()
        binding.recyclerView.onReload = { userInfoViewModel.refreshUserInfo() }
        adapter = binding.recyclerView.d.recyclerView.linear().setup {
            addType<ThirdBean>(R2.layout.action_card)
            addType<BankInfo>(R2.layout.action_card)
            onBind { bindRow(this) }
        }
        refreshList()
    }

    override fun initData() {
        userInfoViewModel.refreshUserInfo()
    }

    override fun observeViewModel() {
        userInfoViewModel.userBaseInfoData.observeWithListeners(this) {
            setOnSuccess(UserInfoLoadedListener(this@BindAccountActivity))
        }
        viewModel.detail.observeWithListeners(this) {
            setOnSuccess {
                AppToast.show("绑定成功")
                userInfoViewModel.refreshUserInfo()
            }
        }
        viewModel.unbindSuccess.observe(this) { userInfoViewModel.refreshUserInfo() }
        viewModel.unbindBankId.observe(this) { userInfoViewModel.refreshUserInfo() }
        // Alipay web authorization delivers only the code; binding it is the same as the app flow.
        viewModel.authCode.observe(this) { viewModel.bindThird(it, TYPE_ALIPAY) }
        LiveEventBus.get<BaseResp>("EVENT_WX_LOGIN").observe(this) { viewModel.onAuthResponse(it) }
    }

    /** Rebuilds the rows from the cached user info; the account of an unbound row is empty. */
    fun refreshList() {
        val info = UserManager.instance.userInfo
        val thirds = info?.thirdAccount.orEmpty()
        fun third(type: Int, title: String) =
            thirds.firstOrNull { it.type == type } ?: ThirdBean(type, title, "")
        val rows = mutableListOf<Any?>(third(TYPE_WECHAT, "微信"), third(TYPE_ALIPAY, "支付宝"))
        rows.addAll(info?.bankCards.orEmpty())
        adapter.models = rows
        adapter.notifyDataSetChanged()
        binding.recyclerView.finishLoad(null)
    }

    private fun bindRow(holder: BindingAdapter.BindingViewHolder) {
        val row = holder.getBinding<ActionCardBinding>()
        when (val model = holder.getModel<Any>()) {
            is ThirdBean -> {
                val bound = model.account.isNotEmpty()
                row.tvTitle.text = model.title
                row.tvSubtitle.text = if (bound) model.account else "未绑定"
                row.btnAction.text = if (bound) "解绑" else "绑定"
                // WeChat has no unbind call, so a bound WeChat row has no action.
                row.btnAction.visibility =
                    if (bound && model.type == TYPE_WECHAT) View.GONE else View.VISIBLE
                ViewClickUtils.setOnClick(row.btnAction) { onThirdClick(model, bound) }
            }

            is BankInfo -> {
                row.tvTitle.text = model.name ?: "银行卡"
                row.tvSubtitle.text = model.cardNo
                row.btnAction.text = "解绑"
                row.btnAction.visibility = View.VISIBLE
                ViewClickUtils.setOnClick(row.btnAction) {
                    ItemClickListener(this).invoke(holder, holder.modelPosition)
                }
            }
        }
    }

    private fun onThirdClick(bean: ThirdBean, bound: Boolean) {
        when {
            bean.type == TYPE_WECHAT -> viewModel.requestWeChatAuth(this)
            !bound -> viewModel.bindAlipay(this)
            else -> BaseDialog.create(
                context = this,
                titleTxt = "解绑支付宝",
                contentTxt = "确定解绑支付宝账号${bean.account}吗？",
                onConfirm = { viewModel.unbindAlipay() }
            )
        }
    }
}
