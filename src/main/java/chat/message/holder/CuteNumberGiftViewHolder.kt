package chat.message.holder

import android.annotation.SuppressLint
import android.view.View
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.extension.setNicknameStyle
import com.garrovia.chat.common.net.entity.ImMessageInfo
import km.AppResources
import ui.binding.CuteNumberCardBinding

/**
 * Gift card variant where a pretty number or a colour nickname can replace the gift icon on either
 * side.
 */
class CuteNumberGiftViewHolder(view: View) :
    MessageBaseHolder(view) {

    lateinit var binding: CuteNumberCardBinding

    override fun getLayoutId(): Int {
        return AppResources.LayoutIds.message_gift
    }

    override fun findViews() {
        binding = CuteNumberCardBinding.bind(viewImpl)
    }

    /**
     * Zero means no bubble background; the card draws its own.
     */
    override fun getBubbleBackgroundRes(isSelfMessage: Boolean): Int {
        return 0
    }

    @SuppressLint("SetTextI18n")
    override fun bindContent(msg: ImMessageInfo?, position: Int) {
        msg?.let {
            if (it.isSelf) {
                binding.groupRight.visibility = View.VISIBLE
                binding.groupLeft.visibility = View.GONE
                binding.tvContentRight.text = it.customBean?.content
                binding.tvCountRight.text = "${it.customBean?.count}×"
                binding.tvTitleRight.text = "送ta[${it.customBean?.title}]"
                //可爱数字背景 单独处理
                it.customBean?.let { bean ->
                    if (bean.prettyNumber.isNullOrEmpty() == false && bean.image.isNotEmpty()) {
                        // Each branch sets all three of cuteNumber, gift icon and colour name, so
                        // a recycled holder never shows two at once.
                        binding.cuteNumberRight.visibility = View.VISIBLE
                        binding.ivGiftIconRight.visibility = View.GONE
                        binding.tvColorNameRight.visibility = View.GONE
                        // The !! is covered by the isNullOrEmpty check above.
                        binding.cuteNumberRight.setNumber(
                            bean.image,
                            bean.prettyNumber!!
                        )
                    } else if (bean.colorNickname.isNullOrEmpty() == false) {
                        binding.cuteNumberRight.visibility = View.GONE
                        binding.ivGiftIconRight.visibility = View.GONE
                        binding.tvColorNameRight.visibility = View.VISIBLE
                        binding.tvColorNameRight.setNicknameStyle(
                            "彩色昵称",
                            bean.colorNickname
                        )
                    } else {
                        binding.cuteNumberRight.visibility = View.GONE
                        binding.ivGiftIconRight.visibility = View.VISIBLE
                        binding.tvColorNameRight.visibility = View.GONE
                        // Fallback path also covers a pretty number whose image is empty.
                        binding.ivGiftIconRight.loadImage(it.customBean?.image)
                    }
                }
            } else {
                // Receiver side mirrors the sender side with left views and "×count" order.
                binding.groupRight.visibility = View.GONE
                binding.groupLeft.visibility = View.VISIBLE
                binding.tvContentLeft.text = it.customBean?.content
                binding.tvCountLeft.text = "×${it.customBean?.count}"
                binding.tvTitleLeft.text = "送你[${it.customBean?.title}]"
                //可爱数字背景 单独处理
                it.customBean?.let { bean ->
                    if (bean.prettyNumber.isNullOrEmpty() == false && bean.image.isNotEmpty()) {
                        binding.cuteNumberLeft.visibility = View.VISIBLE
                        binding.ivGiftIconLeft.visibility = View.GONE
                        binding.tvColorNameLeft.visibility = View.GONE
                        binding.cuteNumberLeft.setNumber(
                            bean.image,
                            bean.prettyNumber!!
                        )
                    } else if (bean.colorNickname.isNullOrEmpty() == false) {
                        binding.cuteNumberLeft.visibility = View.GONE
                        binding.ivGiftIconLeft.visibility = View.GONE
                        binding.tvColorNameLeft.visibility = View.VISIBLE
                        binding.tvColorNameLeft.setNicknameStyle(
                            "彩色昵称",
                            bean.colorNickname
                        )
                    } else {
                        binding.cuteNumberLeft.visibility = View.GONE
                        binding.ivGiftIconLeft.visibility = View.VISIBLE
                        binding.tvColorNameLeft.visibility = View.GONE
                        binding.ivGiftIconLeft.loadImage(it.customBean?.image)
                    }
                }
            }
        }
    }

    override fun getContentOffset(): Int {
        return 0
    }
}
