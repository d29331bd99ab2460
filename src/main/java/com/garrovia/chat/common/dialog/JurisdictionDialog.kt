/*
 * Shows a full-screen explanation of why a permission is requested, choosing the title and
 * description from the integer type given at construction. onCreate looks up the two text views
 * and fills them once.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import android.widget.TextView
import app.R
import com.lxj.xpopup.impl.FullScreenPopupView

class JurisdictionDialog(context: Context,type:Int) : FullScreenPopupView(context) {

    private var onBtnClickListener:OnBtnClickListener ?= null
    lateinit var tv_title: TextView
    lateinit var tv_desc: TextView
    /**
     * type is public and mutable, but it is read only in onCreate, so changing it after the popup
     * is created does not update the text.
     */
    var type = type

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_policy
    }

    override fun onCreate() {
        super.onCreate()
        // The views are found only here, so tv_title and tv_desc must not be read before onCreate.
        tv_title = findViewById(R.id.tv_title)
        tv_desc = findViewById(R.id.tv_desc)

        // Explanation text for the requested permission type
        if (type == 1){
            tv_title.text = "存储权限申请说明"
            tv_desc.text = "为了上传头像、发布照片与视频、预下载美颜组件，需申请设备存储权限，不授权会无法正常使用上述功能。"
        }else  if (type == 2){
            tv_title.text = "位置权限申请说明"
            tv_desc.text = "为了精确匹配附近的用户，需要获取您的位置权限。不授权可能会造成位置偏差大，影响上述功能的使用。"
        }else  if (type == 3){
            tv_title.text = "麦克风权限申请说明"
            tv_desc.text = "为了发送语音消息，录制语音签名、语音通话或连麦等，需获取麦克风的权限，不授权无法使用上述功能。"
        }else  if (type == 4){
            tv_title.text = "摄像头权限申请说明"
            tv_desc.text = "为了拍摄照片、设置美颜、视频通话或连麦，需获取摄像头权限，不授权无法使用上述功能。"
        }else  if (type == 5 || type==6){
            tv_title.text = "手机信息读取权限申请说明"
            tv_desc.text = "为了一键登录，获取手机唯一标识等功能，需获取手机信息读取权限，不授权可能无法使用上述功能。"
        }
    }

    fun setOnBtnClickListener(listener: OnBtnClickListener?) {
        onBtnClickListener = listener
    }

    interface OnBtnClickListener{
          fun onClick()
    }
}
