/*
 * Application entry point: after the base setup in super.onCreate, it initializes the page router
 * and then attaches itself to FeedApi, but only while FeedApi.needsInit() returns true.
 */
package com.common

import android.app.Application
import app.config.FeedApi
import app.navigation.PageRouter
import com.garrovia.chat.common.base.BaseApplication

class App:BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        if(FeedApi.needsInit()) {
            initLibraries()
            FeedApi.attach(this)
        }
    }

    fun initLibraries() {
        PageRouter.init(this)
    }

    fun setupApplication(application: Application) {}
}
