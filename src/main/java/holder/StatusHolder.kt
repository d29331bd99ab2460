package holder

import com.ctetin.expandabletextviewlibrary.app.StatusType

/**
 * An item whose expandable text remembers whether it is shown expanded or contracted, so a
 * recycled row can restore the state; null means not set yet.
 */
interface StatusHolder {
    var status: StatusType?
}
