/*
 * Hosts a wallet binding screen: the "teller_bind_type" intent extra picks the toolbar title and
 * which fragment fills the container, and the activity's own extras are handed to that fragment.
 * When a touch starts outside the focused EditText, the soft keyboard is hidden before normal
 * dispatch continues.
 */
package com.garrovia.chat.wallet.ui.teller

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.annotation.StringRes
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.wallet.ui.teller.fragment.TellerBindBankFragment
import com.garrovia.chat.wallet.ui.teller.fragment.TellerBindThirdFragment
import app.binding3.FragmentTitleBinding
import resources.R
import app.util.KeyboardUtils

@Route(path = "/wallet/teller/bind")
class TellerBindThirdTipActivity : BaseActivity<FragmentTitleBinding>() {

    override fun inflateBinding(): FragmentTitleBinding {
        return FragmentTitleBinding.inflate(layoutInflater)
    }

    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        //获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
        when(me.action) {
            // Only the initial press is checked, so moves and lifts never hide the keyboard.
            MotionEvent.ACTION_DOWN -> {
                currentFocus?.apply {
                    if (isTouchOutsideEditText(this,me)) {
                        KeyboardUtils.hideKeyboard(this)
                    }
                }
            }
        }
        // The event always reaches super, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(me)
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    // True only when the view is an EditText and the touch lies outside its bounds
    fun isTouchOutsideEditText(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0];
            val top = l[1];
            val bottom = top + v.getHeight();
            val right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside; with
            // left 100 and width 300, right is 400 and x = 400 hides the keyboard.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom);
        }
        return false
    }

    override fun initView() {
        // A missing extra reads as 0 and falls to the bank case, as does any value other than 1 or
        // 2.
        val tellerBindType = intent.getIntExtra("teller_bind_type", 0)
        when(tellerBindType) {
            1 -> {
                setToolbarTitle(R.string.a_title_addpaypal)
                showBindThirdFragment(1)
            }
            2 -> {
                setToolbarTitle(R.string.a_title_addbalik)
                showBindThirdFragment(0)
            }
            else -> {
                setToolbarTitle(R.string.a_title_addbank)
                showBindBankFragment()
            }
        }
    }

    fun showBindBankFragment() {
        val fragment = TellerBindBankFragment()
        // The fragment gets the same extras the activity received, so it can read the same inputs.
        fragment.arguments = intent.extras
        // Replace rather than add, so a second call swaps the fragment instead of stacking it.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    fun showBindThirdFragment(type: Int) {
        val fragment = TellerBindThirdFragment()
        fragment.arguments = intent.extras
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    fun setToolbarTitle(@StringRes title: Int) {
        // The chosen title is formatted into the common_xx string before it is shown.
        binding.titleBar.setTitle(getString(R.string.common_xx, getString(title)))
    }
}
