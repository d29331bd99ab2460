package app.config

/**
 * The api, socket and H5 URLs start on the production values even though debugMode starts true, so
 * any switch to the dev hosts has to assign these vars at runtime.
 */
object AppConfig2 {

    //正式环境域名
    const val prodApiUrl = "https://api.chatapp.example/"
    /**
     * The dev hosts use plain http while production uses https.
     */
    const val devApiUrl = "http://devapi.chatapp.example/"

    //正式环境Socket
    const val prodSocketUrl = "https://socket.chatapp.example"

    //开发环境Socket
    const val devSocketUrl = "http://devsocket.chatapp.example"

    // 正式环境H5
    const val prodH5Url ="https://h5.chatapp.example/"

    // 开发环境H5
    const val devH5Url ="http://devh5.chatapp.example/"

    //自定义URL: the backend to use instead of the production one, from the setting "app.customUrl"
    var customUrl: String = System.getProperty("app.customUrl").orEmpty()

    //是否是调试模式
    var debugMode = true

    /**
     * 生产环境域名配置URL
     */
    var productionDomainConfigUrl ="https://config.chatapp.example/domain/production_domain.json"


    /**
     * 开发环境域名配置URL
     */
    var devDomainConfigUrl ="https://config.chatapp.example/domain/dev_domain.json"

    /**
     * BaseURL
     */
    var apiUrl: String = customUrl.ifEmpty { prodApiUrl }

    /**
     * IMBaseURL: the server push socket, from the setting "app.socketUrl" when given
     */
    var socketUrl: String = System.getProperty("app.socketUrl").orEmpty().ifEmpty { prodSocketUrl }

    /**
     * H5BaseURL
     */
    var h5Url: String = customUrl.ifEmpty { prodH5Url }

    /**
     * 域名配置URL
     */
    var productionDomainUrl: String =productionDomainConfigUrl

}
