package qj

import app.common.network.ApiException
import app.network2.HeaderInterceptor
import app.network2.RetryInterceptor
import com.garrovia.chat.common.http.entity.HttpError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the Retrofit services of the backend. Every answer is the envelope {code, msg, data}:
 * with code 200 the service method returns data decoded as its return type (Unit for Any when
 * there is no data), any other code is thrown as ApiException(data decoded the same way, code, msg),
 * which BaseRepository.executeHttp turns into a failed response.
 */
class NetworkClient private constructor() {

    companion object {
        @Volatile
        private var instance: NetworkClient? = null

        fun getInstance(): NetworkClient =
            instance ?: synchronized(this) { instance ?: NetworkClient().also { instance = it } }
    }

    // Fields typed as the abstract Number (ImZenraRioResponse.degree) need an adapter of their own
    val moshi: Moshi = Moshi.Builder().add(Number::class.java, NumberAdapter).addLast(KotlinJsonAdapterFactory()).build()

    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .addInterceptor(HeaderInterceptor())
        .addInterceptor(RetryInterceptor())
        .build()

    fun <T> createService(baseUrl: String, cls: Class<T>): T = retrofit(baseUrl).create(cls)

    fun <T> createCommonService(baseUrl: String, cls: Class<T>): T = retrofit(baseUrl).create(cls)

    private fun retrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(EnvelopeConverterFactory(moshi))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    /** A JSON number as a Number: whole numbers as Int (so 36 shows as "36"), others as Double. */
    private object NumberAdapter : JsonAdapter<Number>() {
        override fun fromJson(reader: JsonReader): Number? =
            if (reader.peek() == JsonReader.Token.NULL) reader.nextNull()
            else reader.nextDouble().let { if (it == it.toInt().toDouble()) it.toInt() else it }

        override fun toJson(writer: JsonWriter, value: Number?) {
            writer.value(value)
        }
    }

    private class EnvelopeConverterFactory(private val moshi: Moshi) : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *> {
            val dataAdapter = moshi.adapter<Any>(type)
            return Converter<ResponseBody, Any?> { body ->
                val envelope = body.use { JsonReader.of(it.source()).readJsonValue() } as? Map<*, *>
                    ?: throw ApiException(null, null, "bad response")
                val code = (envelope["code"] as? Number)?.toInt()
                val msg = envelope["msg"] as? String
                val data = envelope["data"]
                val value = if (type == Unit::class.java || data == null) null else dataAdapter.fromJsonValue(data)
                if (code != HttpError.HTTP_SUCCESS.code) {
                    throw ApiException(value, code, msg)
                }
                // A success without data is Unit where the method declares Any (Retrofit can't see a declared Any?)
                if (data == null && type == Any::class.java) Unit else value
            }
        }
    }
}
