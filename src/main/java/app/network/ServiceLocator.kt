/*
 * Creates and hands out the network service objects for the app's API interfaces, all built
 * through NetworkClient from the current AppConfig2.apiUrl. The init block creates all twelve the
 * first time ServiceLocator is accessed, so the URL has to be set before then. After that, getters
 * return whatever instance each field currently holds. reload() rebuilds eleven of the services,
 * and each setter replaces one service directly. Only the common service is created with
 * createCommonService.
 */
package app.network

import app.api.ChatApi
import app.api.ChatCallApi
import app.api.CommonApi
import app.api.ConfigApi
import app.api.FeedApi
import app.api.HeartService
import app.api.LikeApi
import app.api.LoginApi
import app.api.PaperTapeApi
import app.api.UserApi
import app.api.UserApi2
import app.api.WalletApi
import app.config.AppConfig2
import qj.NetworkClient

/**
 * Holds one service proxy per API interface. Field names do not match their types, so go by the
 * declared type. Every service is built from AppConfig2.apiUrl at the moment of creation, so
 * later URL changes take effect only through reload() or a setter.
 */
object ServiceLocator {
    /**
     * Returns the singleton itself, so ServiceLocator.Instance.x and ServiceLocator.x reach the
     * same state.
     */
    val Instance: ServiceLocator get() = this

    /**
     * Each field is a non-null var that init assigns before any getter can run. Later values come
     * only from reload() or the matching setter.
     */
    private var userRepository: CommonApi
    private var chatRepository: UserApi
    private var relationRepository: LoginApi
    private var giftRepository: UserApi2
    private var walletRepository: ChatApi
    private var notifyRepository: ChatCallApi
    private var configRepository: ConfigApi
    private var vipRepository: WalletApi
    private var feedRepository: LikeApi
    private var callRepository: FeedApi
    private var contactRepository: PaperTapeApi
    private var settingRepository: HeartService

    /**
     * Runs once, on first access to the object. AppConfig2.apiUrl is read again for each service,
     * so a URL change while this block runs would leave services built on different base URLs.
     */
    init {
        val networkClient = NetworkClient.getInstance()
        // Unlike the others, this service comes from createCommonService, and reload() never
        // recreates it. Its base URL stays the one read here until setUserRepository installs
        // another instance.
        userRepository = networkClient.createCommonService(
            AppConfig2.apiUrl,
            CommonApi::class.java
        )
        chatRepository = NetworkClient.getInstance().createService(
            AppConfig2.apiUrl,
            UserApi::class.java
        )
        relationRepository = NetworkClient.getInstance().createService(
            AppConfig2.apiUrl,
            LoginApi::class.java
        )
        giftRepository = NetworkClient.getInstance().createService(
            AppConfig2.apiUrl,
            UserApi2::class.java
        )
        walletRepository =
            NetworkClient.getInstance().createService(
                AppConfig2.apiUrl,
                ChatApi::class.java
            )
        notifyRepository = NetworkClient.getInstance().createService(
            AppConfig2.apiUrl,
            ChatCallApi::class.java
        )
        configRepository =
            NetworkClient.getInstance().createService(
                AppConfig2.apiUrl,
                ConfigApi::class.java
            )
        vipRepository =
            NetworkClient.getInstance().createService(
                AppConfig2.apiUrl,
                WalletApi::class.java
            )
        feedRepository =
            NetworkClient.getInstance().createService(
                AppConfig2.apiUrl,
                LikeApi::class.java
            )
        callRepository =
            NetworkClient.getInstance().createService(
                AppConfig2.apiUrl,
                FeedApi::class.java
            )
        contactRepository = NetworkClient.getInstance().createService(
            AppConfig2.apiUrl,
            PaperTapeApi::class.java
        )
        settingRepository =
            NetworkClient.getInstance().createService(
                AppConfig2.apiUrl,
                HeartService::class.java
            )
    }

    // Recreates every service except userRepository.
    fun reload() {
        // Call after the API URL changes so the rebuilt services pick up the new
        // AppConfig2.apiUrl. Callers that kept a reference from a getter still hold the old
        // instance.
        val networkClient = NetworkClient.getInstance()
        // Fields are replaced one at a time in this order. Until the last assignment finishes,
        // some getters return services on the new URL and others on the old one. The URL is read
        // again for each field, so it must not change during the call.
        chatRepository = networkClient.createService(
            AppConfig2.apiUrl,
            UserApi::class.java
        )
        relationRepository = NetworkClient.getInstance().createService(
            AppConfig2.apiUrl,
            LoginApi::class.java
        )
        giftRepository = NetworkClient.getInstance().createService(
            AppConfig2.apiUrl,
            UserApi2::class.java
        )
        walletRepository =
            NetworkClient.getInstance().createService(
                AppConfig2.apiUrl,
                ChatApi::class.java
            )
        notifyRepository = NetworkClient.getInstance().createService(
            AppConfig2.apiUrl,
            ChatCallApi::class.java
        )
        configRepository =
            NetworkClient.getInstance().createService(
                AppConfig2.apiUrl,
                ConfigApi::class.java
            )
        vipRepository =
            NetworkClient.getInstance().createService(
                AppConfig2.apiUrl,
                WalletApi::class.java
            )
        feedRepository =
            NetworkClient.getInstance().createService(
                AppConfig2.apiUrl,
                LikeApi::class.java
            )
        callRepository =
            NetworkClient.getInstance().createService(
                AppConfig2.apiUrl,
                FeedApi::class.java
            )
        contactRepository = NetworkClient.getInstance().createService(
            AppConfig2.apiUrl,
            PaperTapeApi::class.java
        )
        // After this final assignment, any service installed earlier through a setter has been
        // overwritten, except userRepository.
        settingRepository =
            NetworkClient.getInstance().createService(
                AppConfig2.apiUrl,
                HeartService::class.java
            )
    }

    /**
     * Getters cache nothing. A call made after reload() or a setter returns the new instance.
     */
    fun getUserRepository() = userRepository

    fun getChatRepository() = chatRepository

    fun getConfigRepository() = configRepository

    fun getSettingRepository() = settingRepository

    fun getWalletRepository() = walletRepository

    fun getNotifyRepository() = notifyRepository

    fun getCallRepository() = callRepository

    fun getFeedRepository() = feedRepository

    fun getRelationRepository() = relationRepository

    fun getGiftRepository() = giftRepository

    fun getContactRepository() = contactRepository

    fun getVipRepository() = vipRepository

    /**
     * Each setter swaps one service without touching AppConfig2. The replacement lasts until the
     * next reload(), which overwrites every field except userRepository.
     */
    fun setUserRepository(userRepository: CommonApi) {

        ServiceLocator.userRepository = userRepository
    }

    fun setChatRepository(chatRepository: UserApi) {

        ServiceLocator.chatRepository = chatRepository
    }

    fun setConfigRepository(configRepository: ConfigApi) {

        ServiceLocator.configRepository = configRepository
    }

    fun setSettingRepository(settingRepository: HeartService) {

        ServiceLocator.settingRepository = settingRepository
    }

    fun setWalletRepository(walletRepository: ChatApi) {

        ServiceLocator.walletRepository = walletRepository
    }

    fun setNotifyRepository(notifyRepository: ChatCallApi) {

        ServiceLocator.notifyRepository = notifyRepository
    }

    fun setCallRepository(callRepository: FeedApi) {

        ServiceLocator.callRepository = callRepository
    }

    fun setFeedRepository(feedRepository: LikeApi) {

        ServiceLocator.feedRepository = feedRepository
    }

    fun setRelationRepository(relationRepository: LoginApi) {

        ServiceLocator.relationRepository = relationRepository
    }

    fun setGiftRepository(giftRepository: UserApi2) {

        ServiceLocator.giftRepository = giftRepository
    }

    fun setContactRepository(contactRepository: PaperTapeApi) {

        ServiceLocator.contactRepository = contactRepository
    }

    /**
     * vipRepository holds the WalletApi service, so this is the setter to use for replacing that
     * service, whatever the field name suggests.
     */
    fun setVipRepository(vipRepository: WalletApi) {

        ServiceLocator.vipRepository = vipRepository
    }


}
