/*
 * Gives the home screen suspend calls for city info, home data and the match switch, each run
 * through executeHttp from BaseRepository. Every call is delegated to the wallet repository from
 * ServiceLocator and returns an ApiResponse. matchMale is the only one that builds a request body,
 * a BaseRequest with the match type and switch state.
 */
package home.repo

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.CityInfoBean
import com.garrovia.chat.common.net.entity.HomeInfoBean
import com.garrovia.chat.common.net.entity.MatchSwitchBean

class HomeCommendRepo: BaseRepository() {

    /**
     * 获取城市信息
     */
    suspend fun getCityInfo(): ApiResponse<CityInfoBean> {
        return executeHttp {
            ServiceLocator.getWalletRepository().getCityInfo()
        }
    }

    /**
     * 获取首页数据
     */
    suspend fun getHomeInfo(): ApiResponse<HomeInfoBean> {
        return executeHttp {
            ServiceLocator.getWalletRepository().getHomeInfo()
        }
    }

    /**
     * 设置匹配开关
     */
    suspend fun matchMale(fastMatchType: Int, isOn: Boolean): ApiResponse<MatchSwitchBean> {
        return executeHttp {
            ServiceLocator.getWalletRepository().matchSwitch(
                BaseRequest(
                    fastMatchType = fastMatchType,
                    switch = if (isOn) 1 else 0
                )
            )
        }
    }
}
