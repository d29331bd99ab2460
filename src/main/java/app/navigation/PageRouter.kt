package app.navigation

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The app's entry to ARouter. ARouter finds its route index classes by scanning the APK's dex
 * files, or, when the app version is unchanged, from the route map it cached after the last scan.
 * The index classes are known at build time, so init hands them to that cache and ARouter loads
 * them from there; navigation by path then reaches the routed activities.
 */
object PageRouter {
    private val ROUTE_INDEXES = setOf(
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
        "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi",
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app"
    )

    fun init(app: Application) {
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", ROUTE_INDEXES)
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .commit()
        ARouter.init(app)
    }

    fun getInstance(): ARouter = ARouter.getInstance()
}
