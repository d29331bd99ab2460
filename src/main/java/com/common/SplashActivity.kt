/*
 * Startup screen that decides where the app goes next. onCreate sets up the status bar and layout,
 * then waits for CommonConfigManager.checkService before branching. If the activity is not the
 * task root, it forwards a route at once and finishes. Otherwise it reports a start-up flag,
 * initializes the login view model and then calls launchNextPage. That method routes logged-in
 * users after a short delay and sends everyone else to the login cover page.
 */
package com.common

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.analytics.FlagHolder
import app.binding.SplashBinding
import app.navigation.PageRouter
import app.push.OfflineMessageParser
import app.user.AliLoginViewModel
import app.user.CommonConfigManager
import app.user.LoginManager
import app.user.Router
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.net.entity.OfflineMessageBean

@Route(path = "/app/splash")
class SplashActivity : FragmentActivity() {

    companion object {
        fun continueStartup(activity: SplashActivity) {
            activity.launchNextPage()
        }
        fun navigateTo(route: String) {
            Router.open(route)
        }
        
        fun routeTo(activity: SplashActivity, route: String?, delayed: Boolean) {
            activity.routeWithDelay(route, delayed)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initStatusBar()  // 必须在onCreate调用前
        super.onCreate(savedInstanceState)
        setContentView(createBinding().root)
        
        initStartup()
    }

    fun launchNextPage() {
        if(LoginManager.isLoggedIn()) {
            // Runs in the base application's launch block. A route from a parsed offline push
            // message takes priority over the intent's data string, and nothing opens when both
            // are null.
            BaseApplication.instance.launch(block = {
                val msgBean: OfflineMessageBean? = OfflineMessageParser.parse(intent)
                val route = msgBean?.router ?: intent.dataString
                route?.let { routeTo(this, it, true) }
            })
        } else {
            // Zero transitions keep the hop to the login cover unanimated, and ARouter's
            // greenChannel skips its interceptors. The splash is finished so that Back does not
            // return to it.
            PageRouter.getInstance().build("/login/loginCover")
                .withTransition(0, 0)
                .greenChannel()
                .navigation(this)
            finish()
        }
    }

    override fun onPause() {
        // Suppresses the exit animation whenever the splash leaves the screen.
        overridePendingTransition(0, 0)
        super.onPause()
    }

    fun routeWithDelay(route: String?, delay: Boolean) {
        route?.let {
            // Posts to the main looper with an 888 ms wait when delayed, or 0 ms otherwise. A null
            // route posts nothing.
            Handler(Looper.getMainLooper()).postDelayed({ navigateTo(it) }, if (delay) 888L else 0L)
        }
    }

    fun initStatusBar()
    {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0f)
            .init()
    }

    fun createBinding(): SplashBinding {
        return SplashBinding.inflate(layoutInflater)
    }

    fun initStartup() {
        CommonConfigManager.checkService {
            // When the activity is not the task root, the app already has a task. In that case the
            // splash forwards the "router" extra or the intent data immediately and closes,
            // skipping the login initialization.
            if (!isTaskRoot) {
                val route = intent.getStringExtra("router") ?: intent.dataString
                routeTo(this, route, false)
                finish()
            } else {
                FlagHolder.report("start_up")
                AliLoginViewModel().init(application) {
                    continueStartup(this)
                }
            }
        }
    }
    
}
