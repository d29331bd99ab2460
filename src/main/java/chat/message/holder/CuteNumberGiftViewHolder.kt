/*
 * Renders a gift message card in one of two mirrored layouts, chosen by whether the message is the
 * user's own. Own messages fill the secondary group and its right-hand number view, and others
 * fill the primary group and its left-hand number view. findViews binds the card, and bindContent
 * then writes the content, count and title. It also picks one decoration from the custom payload:
 * a number view, a styled nickname text or a plain icon. Each decoration branch sets the
 * visibility of all three candidate views, so nothing shown by an earlier bind stays visible.
 */
package chat.message.holder

import android.annotation.SuppressLint
import android.view.View
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.extension.setNicknameStyle
import com.garrovia.chat.common.net.entity.ImMessageInfo
import km.AppResources
import ui.binding.CuteNumberCardBinding

class CuteNumberGiftViewHolder(view: View) :
    MessageBaseHolder(view) {

    /**
     * Set by findViews and read by bindContent, so binding must happen before any content is
     * bound.
     */
    lateinit var binding: CuteNumberCardBinding

    override fun getLayoutId(): Int {
        return AppResources.LayoutIds.message_gift
    }

    override fun findViews() {
        binding = CuteNumberCardBinding.bind(viewImpl)
    }

    override fun getBubbleBackgroundRes(isSelfMessage: Boolean): Int {
        return 0
    }

    @SuppressLint("SetTextI18n")
    override fun bindContent(msg: ImMessageInfo?, position: Int) {
        // If customBean is null, the texts receive null and the inner let is skipped, so the
        // decoration views keep the visibility they had before.
        msg?.let {
            if (it.isSelf) {
                binding.secondaryGroup.visibility = View.VISIBLE
                binding.primaryGroup.visibility = View.GONE
                binding.textEight.text = it.customBean?.content
                // On this side the count comes before the sign, so a count of 3 reads "3×", while
                // the other side reads "×3".
                binding.textSix.text = "${it.customBean?.count}×"
                binding.textFour.text = "送ta[${it.customBean?.title}]"
                //可爱数字背景 单独处理
                it.customBean?.let { bean ->
                    if (bean.prettyNumber.isNullOrEmpty() == false && bean.image.isNotEmpty()) {
                        // The number view needs both prettyNumber and image non-empty. Failing
                        // that, a non-empty colorNickname wins, and only when both checks fail is
                        // the image loaded as an icon. With prettyNumber null and colorNickname
                        // set, the second branch runs.
                        binding.rightNumber.visibility = View.VISIBLE
                        binding.secondaryIcon.visibility = View.GONE
                        binding.textTwo.visibility = View.GONE
                        // The !! holds here because the condition above has just checked that
                        // prettyNumber is neither null nor empty.
                        binding.rightNumber.showNumber(
                            bean.image,
                            bean.prettyNumber!!
                        )
                    } else if (bean.colorNickname.isNullOrEmpty() == false) {
                        binding.rightNumber.visibility = View.GONE
                        binding.secondaryIcon.visibility = View.GONE
                        binding.textTwo.visibility = View.VISIBLE
                        binding.textTwo.setNicknameStyle(
                            "彩色昵称",
                            bean.colorNickname
                        )
                    } else {
                        binding.rightNumber.visibility = View.GONE
                        binding.secondaryIcon.visibility = View.VISIBLE
                        binding.textTwo.visibility = View.GONE
                        binding.secondaryIcon.loadImage(it.customBean?.image)
                    }
                }
            } else {
                binding.secondaryGroup.visibility = View.GONE
                binding.primaryGroup.visibility = View.VISIBLE
                binding.textSeven.text = it.customBean?.content
                binding.textFive.text = "×${it.customBean?.count}"
                binding.textThree.text = "送你[${it.customBean?.title}]"
                //可爱数字背景 单独处理
                it.customBean?.let { bean ->
                    if (bean.prettyNumber.isNullOrEmpty() == false && bean.image.isNotEmpty()) {
                        // This is the same three-way choice as on the own-message side, applied to
                        // leftNumber, primaryIcon and textOne.
                        binding.leftNumber.visibility = View.VISIBLE
                        binding.primaryIcon.visibility = View.GONE
                        binding.textOne.visibility = View.GONE
                        binding.leftNumber.showNumber(
                            bean.image,
                            bean.prettyNumber!!
                        )
                    } else if (bean.colorNickname.isNullOrEmpty() == false) {
                        binding.leftNumber.visibility = View.GONE
                        binding.primaryIcon.visibility = View.GONE
                        binding.textOne.visibility = View.VISIBLE
                        binding.textOne.setNicknameStyle(
                            "彩色昵称",
                            bean.colorNickname
                        )
                    } else {
                        binding.leftNumber.visibility = View.GONE
                        binding.primaryIcon.visibility = View.VISIBLE
                        binding.textOne.visibility = View.GONE
                        binding.primaryIcon.loadImage(it.customBean?.image)
                    }
                }
            }
        }
    }

    override fun getContentOffset(): Int {
        return 0
    }
}
