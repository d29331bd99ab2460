package app.route

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.garrovia.chat.common.net.entity.FeedTopic
import com.garrovia.chat.common.net.entity.TitleTab

/**
 * Builds the feed's routed fragments through ARouter, handing each the arguments its page reads.
 */
object LifeRoutes {

    /**
     * The feed list page of one tab; it reads the tab under "table" and the topic under
     * "feedTopicId" (-1 for none).
     */
    fun newFragmentList(tab: TitleTab, feedTopicId: Int = -1): Fragment {
        return ARouter.getInstance().build("/life/fragment/list")
            .withParcelable("table", tab)
            .withInt("feedTopicId", feedTopicId)
            .navigation() as Fragment
    }

    /**
     * One user's feed page; it reads the user under "uid" and whether it shows the bottom bar
     * under "hasBottom".
     */
    fun newUserFragment(uid: String?, hasBottom: Boolean): Fragment {
        return ARouter.getInstance().build("/life/fragment/user")
            .withString("uid", uid)
            .withBoolean("hasBottom", hasBottom)
            .navigation() as Fragment
    }

    /**
     * Shows the post-type picker that opens the publish pages; a [topic] is handed on to the
     * publish page under "feedTopic".
     */
    fun showFeedPostFragment(fragmentManager: FragmentManager, topic: FeedTopic? = null) {
        (ARouter.getInstance().build("/life/select").withParcelable("feedTopic", topic).navigation() as? DialogFragment)
            ?.show(fragmentManager, "FeedPostFragment")
    }
}
