/*
 * Declares Retrofit suspend endpoints for paper tapes: two GETs read a list and a free count, and
 * two POSTs create and reply, sharing one BaseRequest body type.
 */
package app.api

import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.TipsCountBean
import com.garrovia.chat.common.net.entity.TipsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface PaperTapeApi {

    @GET("/paperTape/getPaperTape")
    suspend fun getPaperTape(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): TipsResponse

    @GET("/paperTape/getFreePaperTapeNum")
    suspend fun getFreePaperTapeNum(): TipsCountBean?

    @POST("/paperTape/createPaperTape")
    suspend fun createPaperTape(@Body request: BaseRequest): Any?

    @POST("/paperTape/replyPaperTape")
    suspend fun replyPaperTape(@Body request: BaseRequest): Any?
}
