/*
 * Declares suspend Retrofit endpoints for signing in, setting up a new user's profile and fetching
 * a random nickname.
 */
package app.api

import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.EditForNewUserRequest
import com.garrovia.chat.common.net.entity.LoginResponse
import com.garrovia.chat.common.net.entity.RandomNickname
import com.garrovia.chat.common.net.entity.ThirdLoginRequest
import com.garrovia.chat.common.net.entity.UserBaseInfoResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The four sign-in variants each post a body and all return LoginResponse, so callers can handle
 * their results the same way. editForNewUser returns a UserBaseInfoResponse instead, and
 * getRandomNickname is the only GET and takes no arguments.
 */
interface LoginApi {

    /**
     *一键登录调用
     */
    @POST("/customer/onekeyLogin")
    suspend fun onekeyLogin(@Body body: BaseRequest): LoginResponse

    /**
     *phone登录调用
     */
    @POST("/customer/phonelogin")
    suspend fun phoneLogin(@Body body: BaseRequest): LoginResponse

    /**
     * 登录或者注册
     */
    @POST("/customer/login")
    suspend fun login(@Body body: BaseRequest): LoginResponse

    /**
     * 第三方登录或者注册
     */
    @POST("/customer/thirdLogin")
    suspend fun thirdLogin(@Body request: ThirdLoginRequest): LoginResponse

    /**
     * 新用户调用
     */
    @POST("/user/editForNewUser")
    suspend fun editForNewUser(@Body body: EditForNewUserRequest): UserBaseInfoResponse

    /**
     * 生成随机昵称
     */
    @GET("/user/getRandomNickname")
    suspend fun getRandomNickname(): RandomNickname

}
