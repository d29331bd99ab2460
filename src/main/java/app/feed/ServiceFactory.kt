package app.feed

import java.util.concurrent.ConcurrentHashMap

/**
 * Hands out one shared instance per service class, created on first request through the class's
 * no-argument constructor.
 */
object ServiceFactory {
    private val services = ConcurrentHashMap<Class<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getService(serviceClass: Class<T>): T {
        return services.getOrPut(serviceClass) {
            serviceClass.getDeclaredConstructor().newInstance()
        } as T
    }
}
