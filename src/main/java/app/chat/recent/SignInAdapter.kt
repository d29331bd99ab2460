/*
 * Binds one card per SignIn entry in list order, showing its picture, a day label counted from
 * one, and a count badge, check mark and container driven by num and isCheckIn.
 */
package app.chat.recent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardItemBinding2
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.SignIn

class SignInAdapter(val list: List<SignIn>): RecyclerView.Adapter<SignInAdapter.SignInViewHolder>() {

    inner class SignInViewHolder(val vb: CardItemBinding2): RecyclerView.ViewHolder(vb.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignInAdapter.SignInViewHolder {
        val binding = CardItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return SignInViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SignInAdapter.SignInViewHolder, position: Int) {
        // The entry is picked by bindingAdapterPosition, while the day label below uses position.
        val signIn = list[holder.bindingAdapterPosition]
        holder.vb.apply {
            leftIcon.loadImage(signIn.pic)
            // A num of 3 shows "x3"; a num of 0 hides the badge.
            if (signIn.num == 0) {
                subtitleText.visibility = View.GONE
            } else {
                subtitleText.visibility = View.VISIBLE
                subtitleText.text = "x${signIn.num}";
            }
            // Position 0 reads "1天", position 6 reads "7天".
            titleText.text = "${position + 1}天"
            // The container shows only for isCheckIn 2.
            container.visibility = if (signIn.isCheckIn == 2) View.VISIBLE else View.GONE
            // State 1 shows the right icon and hides the badge, overriding the num check above
            // even when num is nonzero.
            if (signIn.isCheckIn == 1) {
                rightIcon.visibility = View.VISIBLE
                subtitleText.visibility = View.GONE
            } else {
                rightIcon.visibility = View.GONE
                // Any state other than 1 shows the count, unless num is 0.
                subtitleText.visibility = if (signIn.num == 0) View.GONE else View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
