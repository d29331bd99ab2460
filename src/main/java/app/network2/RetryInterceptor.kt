/*
 * Resends a request through the OkHttp chain while its response is unsuccessful, up to
 * maxRetryTimes extra attempts, pausing retryIntervalMillis between them unless on the main
 * thread; errors from the retry loop surface as IOException.
 */
package app.network2

import android.os.Looper
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor(
    private val retryIntervalMillis: Long = 1000,
    private val maxRetryTimes: Int = 3
):Interceptor{
    override fun intercept(chain: Interceptor.Chain): Response{
        val request = chain.request()
        var response = chain.proceed(request)
        var tryCount = 0
        try{
            // With the defaults, a request that keeps failing makes four calls in all: the first
            // plus three retries.
            while (!response.isSuccessful && tryCount < maxRetryTimes) {
                // never block the main thread while waiting to retry
                if (Looper.getMainLooper().thread != Thread.currentThread()) {
                    Thread.sleep(retryIntervalMillis)
                }
                tryCount++
                response.close()
                response = chain.proceed(request)
            }
            return response
        }catch (e:Exception){
            e.printStackTrace()
            if (e is IOException) throw e
            // Other exceptions are wrapped, so callers see only IOException from the retry loop.
            throw IOException(e.message, e)
        }
    }

}
