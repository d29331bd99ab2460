/*
 * Centered confirmation popup built on XPopup with an optional title, content and confirm label.
 * Launcher.show wraps a new instance in an XPopup builder whose outside-touch dismissal follows
 * dismissOutside. onCreate sizes the box and fills in only the non-empty texts, and the confirm
 * button dismisses the popup and then runs onConfirm. show and dismiss do nothing when the context
 * is null or a finishing Activity.
 */
package com.garrovia.chat.common.base

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import res.R
import app.util.ScreenUtil
import app.viewscope.clickWithDebounce
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

class BaseSureDialog(context: Context,val titleTxt:String="",val contentTxt:String = "",
                     val confirmTxt:String="",val dismissOutside:Boolean = false,val onConfirm:()->Unit) : CenterPopupView(context) {
    companion object Launcher{
        fun show(context: Context, titleTxt:String="",contentTxt:String="",
                 confirmTxt:String="",dismissOutside:Boolean=false,onConfirm:()->Unit={}
        ){
            XPopup.Builder(context).dismissOnTouchOutside(dismissOutside).asCustom(BaseSureDialog(context,titleTxt, contentTxt, confirmTxt, dismissOutside,onConfirm)).show()
        }
    }
    override fun onCreate() {
        super.onCreate()
        // Bound even when confirmTxt is empty, so the layout's own label still confirms.
        findViewById<View>(R.id.tvConfirm).clickWithDebounce {
            dismiss()
            onConfirm()
        }
        // 72% of screen width, truncated, so 1080 px gives 777.
        findViewById<View>(R.id.dialogContainer).layoutParams.width = (ScreenUtil.getScreenWidth(context)*0.72f).toInt()
        if(titleTxt.isNotEmpty()){
            findViewById<TextView>(R.id.tvTitle).apply {
                text = titleTxt
                visibility = View.VISIBLE
            }
        }
        if(contentTxt.isNotEmpty()){
            findViewById<TextView>(R.id.tvContent).apply {
                text = contentTxt
                visibility = View.VISIBLE
            }
        }
        // Registers the same dismiss-then-confirm handler again while setting the label.
        if(confirmTxt.isNotEmpty()){
            findViewById<TextView>(R.id.tvConfirm).apply {
                text = confirmTxt
                clickWithDebounce {
                    dismiss()
                    onConfirm()
                }
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_base_sure
    }

    override fun show(): BasePopupView {
        // The let block yields Unit for any non-null context, so run returns early only when
        // context is null.
        context?.let {
            if(it is Activity){
                if(it.isFinishing) return this
            }
        }?:run {
            return this
        }
        return super.show()
    }

    override fun dismiss() {
        context?.let {
            if(it is Activity){
                if(it.isFinishing) return
            }
        }?:run {
            return
        }
        super.dismiss()
    }
}
