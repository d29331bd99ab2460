/*
 * Sorts home items by face score, highest first; a null score counts as 0 and greeted items as -1,
 * so they come last.
 */
package app.home.adapter

import com.garrovia.chat.common.net.entity.HomeListBean
import java.util.Comparator

//按颜值分降序，已打招呼的排在最后
class FaceScoreComparator : Comparator<HomeListBean> {
    override fun compare(o1: HomeListBean, o2: HomeListBean): Int {
        val o1Score = if (!o2.hasGreeted()) o2.faceScore ?: 0f else -1f
        val o2Score = if (!o1.hasGreeted()) o1.faceScore ?: 0f else -1f
        return compareValues(o1Score, o2Score)
    }
}
