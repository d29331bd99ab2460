package app.feed.vm

import com.garrovia.chat.common.net.entity.BaseRequest
import app.common.network.BaseRepository
import app.network.ServiceLocator

/**
 * Every method wraps one call to the shared call repository in executeHttp from BaseRepository and
 * returns its result, so all calls are suspend functions.
 */
class LifeRepo : BaseRepository() {

    suspend fun getFeedList(type: Int, lastId: Int? = null,
        feedTopicId: Int? = null) = executeHttp {
        // A null lastId or feedTopicId is passed as null, so Retrofit leaves that query out.
        ServiceLocator.Instance.getCallRepository().getFeedList(type, lastId, feedTopicId)
    }

    /**
     * 获取回音列表
     * @param lastId 分页ID
     */
    suspend fun getFeedLoves(lastId : Int? = null) = executeHttp {
        ServiceLocator.Instance.getCallRepository().getLoveList(lastId)
    }

    /**
     * 获取推荐用户
     */
    suspend fun getRecommendUsers(type: Int) = executeHttp {
        ServiceLocator.Instance.getCallRepository().getRecommendUserList(type)
    }

    suspend fun getPraiseLogs(lastId: Int? = null,
        type: Int? = null,
    ) = executeHttp {
        // Both lastId and type may be null and are forwarded as the lastId and type queries.
        ServiceLocator.Instance.getCallRepository().getPraiseLog(lastId, type)
    }



    /**
     * 获取话题内容
     */
    suspend fun getFeedTopicInfo(id: Int) = executeHttp {
        ServiceLocator.Instance.getCallRepository().getTopicInfo(id)
    }
    /**
     * 修改曝光设置
     * @param feedId
     * @param isAllowOtherSee 是否所有人可见
     */
    suspend fun updateFeedExpose(feedId:Int, isAllowOtherSee:Int) = executeHttp {
        ServiceLocator.Instance.getCallRepository().updateFeedSee(BaseRequest(feedId = feedId, isAllowOtherSee = isAllowOtherSee))
    }
    /**
     * 点赞恋爱祝福内容
     */
    suspend fun loveBlessPraise(id:Int) = executeHttp {
        ServiceLocator.Instance.getCallRepository().getLoveBless(BaseRequest(id = id))
    }
    /**
     * 点赞热评祝福内容
     */
    suspend fun hotBlessPraise(id:Int) = executeHttp {
        ServiceLocator.Instance.getCallRepository().getHotBless(BaseRequest(id = id))
    }

    /**
     * 获取他人朋友圈列表
     * @param lastId 分页ID
     */
    suspend fun getUserFeedList(uid:String, lastId: Int?=null) = executeHttp {
ServiceLocator.Instance.getCallRepository().getUserFeedList(uid, lastId)
    }

    /**
     * 获取朋友圈列表
     * @param lastId 分页ID
     */
    suspend fun getMyFeedList(lastId: Int?=null) = executeHttp {
ServiceLocator.Instance.getCallRepository().getMyFeedList(lastId)
    }

    suspend fun postFeedInfo(content:String, imgs:List<String>?=null, video: String?=null, topicId:Int? = null) = executeHttp {
        // imgs and video default to null and are placed in pic and video as given.
        ServiceLocator.Instance.getCallRepository().postFeed(
            BaseRequest(content=content, pic = imgs?.toMutableList(), topicId = topicId, video=video))
    }
    /**
     * 获取朋友圈文章数据
     * @param feedId
     */
    suspend fun getFeedInfo(feedId:Int) = executeHttp {
        // This call takes the raw feedId rather than a BaseRequest, unlike most calls here.
        ServiceLocator.Instance.getCallRepository().getFeedInfo(feedId)
    }
    /**
     * 获取话题列表
     */
    suspend fun getFeedTopics(showType:Int) = executeHttp {
        ServiceLocator.Instance.getCallRepository().getTopics(showType)
    }
    /**
     * 朋友圈点赞接口
     * @param id 点赞信息Id
     * @param state 点赞状态
     */
    suspend fun postFeedPraise(id:Int, state:Int) = executeHttp {
        // The praise state travels in the request's type field, so the argument called state is
        // sent as type.
        ServiceLocator.Instance.getCallRepository().praiseFeed(BaseRequest(id = id, type = state))
    }
    /**
     * 获取朋友圈评论列表
     * @param feedId
     */
    suspend fun getFeedComments(feedId:Int) = executeHttp {
        ServiceLocator.Instance.getCallRepository().getCommentList(feedId)
    }
    /**
     * 添加朋友圈评论
     * @param feedId
     * @param content 评论内容
     * @param commentId 回复某个评论Id(选填)
     */
    suspend fun postComment(content:String, feedId:Int, commentId:Int?=null) = executeHttp {
        // A null commentId is sent unchanged; per the doc comment, a value makes the comment a
        // reply to that comment.
        ServiceLocator.Instance.getCallRepository().commentFeed(BaseRequest(feedId = feedId, content = content, commentId = commentId))
    }
    /**
     * 删除朋友圈评论
     * @param id 评论Id
     */
    suspend fun deleteComment(id:Int) = executeHttp {
        ServiceLocator.Instance.getCallRepository().deleteComment(BaseRequest(id = id))
    }
    /**
     * 删除朋友圈
     * @param id
     */
    suspend fun deleteFeed(id:Int) = executeHttp {
        ServiceLocator.Instance.getCallRepository().deleteFeed(id)
    }

    /**
     * 获取娱乐牌桌
     */
    suspend fun getEntertainTable() = executeHttp {
        ServiceLocator.Instance.getCallRepository().getEntertainTable()
    }
}
