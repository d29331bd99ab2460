package app.user

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.Stack

class ActivityStack {

    /**
     * Only set from outside this class; the is*Activity checks below read this field, not the
     * tracked stack.
     */
    var currentActivity: FragmentActivity? = null

    /**
     * Creates the shared stack on first call, then pushes only FragmentActivity instances and
     * silently ignores null or other Activity types; adding the same activity twice pushes it
     * twice.
     */
    fun addActivity(activity: Activity?) {
        if (activityStack == null) {
            activityStack = Stack()
        }
        if (activity != null && activity is FragmentActivity) {
            activityStack!!.add(activity)
        }
    }

    /**
     * Stack.remove drops only the first matching entry, so an activity pushed twice stays tracked
     * once.
     */
    fun removeActivity(activity: Activity?) {
        if (activity != null && activity is FragmentActivity) {
            activityStack!!.remove(activity)
        }
    }

    /**
     * The fragment stack is also created on first add, and repeats are pushed again.
     */
    fun addFragment(fragment: Fragment) {
        if (fragmentStack == null) {
            fragmentStack = Stack()
        }
        fragmentStack!!.add(fragment)
    }

    fun removeFragment(fragment: Fragment?) {
        if (fragment != null) {
            fragmentStack!!.remove(fragment)
        }
    }

    /**
     * Returns the most recently added activity, or null when the stack does not exist or is empty.
     */
    val topActivity: Activity?
        get() {
            return activityStack?.lastOrNull()
        }

    /**
     * If finishAll throws partway, the catch still empties the stack, so it ends cleared either
     * way.
     */
    fun safeFinishAll() {
        try {
            finishAll()
        } catch (e: Exception) {
            activityStack!!.clear()
            e.printStackTrace()
        }

    }

    fun finishTopActivity() {
        // lastElement is the most recently added activity and requires a non-empty stack.
        finishActivity(activityStack!!.lastElement())
    }

    fun finishActivity(activity: Activity?) {
        // The isFinishing check avoids calling finish on an activity already closing; finishing
        // does not remove it from the stack.
        if (activity != null && !activity.isFinishing) {
            activity.finish()
        }
    }

    /**
     * Matches the exact runtime class, so subclasses do not match; only the first match from the
     * bottom, the oldest, is finished.
     */
    fun finishActivityByClass(cls: Class<*>) {
        for (activity in activityStack!!) {
            if (activity.javaClass == cls) {
                finishActivity(activity)
                return
            }
        }
    }

    /**
     * Finishes in insertion order, oldest first, then clears; a null stack is left as is.
     */
    fun finishAll() {
        if (activityStack != null) {
            for (i in 0 until activityStack!!.size) {
                if (activityStack!!.get(i) != null) {
                    finishActivity(activityStack!!.get(i))
                }
            }
            activityStack!!.clear()
        }
    }

    // Returns a snapshot of the tracked activities and empties the stack.
    fun popAllActivities(): List<Activity> {
        val list = activityStack?.toList() ?: emptyList()
        activityStack?.clear()
        return list
    }

    fun finishActivities(activities: List<Activity>) {
        activities.forEach { finishActivity(it) }
    }

    /**
     * Compared by simple name only, so a class with that name in any package matches; a null
     * currentActivity gives false.
     */
    fun isAudioChatActivity(): Boolean {
        return currentActivity?.javaClass?.simpleName == "AudioChatActivity"
    }

    fun isVideoChatActivity(): Boolean {
        return currentActivity?.javaClass?.simpleName == "VideoChatActivity"
    }

    fun isP2PMessageActivity(): Boolean {
        return currentActivity?.javaClass?.simpleName == "P2PMessageActivity"
    }

    fun isHomeActivity(): Boolean {
        return currentActivity?.javaClass?.simpleName == "HomeActivity"
    }

    /**
     * Matched by simple name; only the oldest matching instance is finished.
     */
    fun finishP2PMessageActivities() {
        for (activity in activityStack!!) {
            if (activity.javaClass.simpleName == "P2PMessageActivity") {
                finishActivity(activity)
                break
            }
        }
    }

    fun getActivityByClass(cls: Class<*>): Activity? {
        // Searches from the bottom, so with duplicates the oldest instance is returned.
        return activityStack?.firstOrNull { activity -> activity.javaClass == cls }
    }

    fun getActivityBySimpleName(simpleName: String): Activity? {
        return activityStack?.firstOrNull { it.javaClass.simpleName == simpleName }
    }

    fun hasActivities(): Boolean {
        return activityStack?.isNotEmpty() ?: false
    }

    fun hasFragments(): Boolean {
        return fragmentStack?.isNotEmpty() ?: false
    }

    /**
     * Returns null when the stack does not exist or is empty.
     */
    fun getTopFragment(): Fragment? {
        return fragmentStack?.lastOrNull()
    }

    /**
     * Both stacks live in the companion, so every ActivityStack object shares them, not only the
     * one from getInstance.
     */
    companion object {

        private var instance: ActivityStack? = null
        val activities = mutableListOf<Activity>()
        var activityStack: Stack<FragmentActivity>? = null
        var fragmentStack: Stack<Fragment>? = null

        /**
         * Creates the instance on the first call and returns that same object afterwards.
         */
        fun getInstance(): ActivityStack {
            if (instance == null) {
                instance = ActivityStack()
            }
            return instance!!
        }
    }
}
