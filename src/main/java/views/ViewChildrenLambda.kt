package views

import android.view.View
import android.view.ViewGroup

// Yields the view itself followed by all of its descendants.
class ViewChildrenLambda(private val view: View){
    /**
     * Pre-order: the view comes first, so a plain View yields exactly one element.
     */
    suspend fun SequenceScope<View>.yieldChildren() {
        yield(view)
        if (view is ViewGroup) {
            // Same order as androidx.core.view.descendants: each child, then its own descendants.
            for (i in 0 until view.childCount) {
                with(ViewChildrenLambda(view.getChildAt(i))) { yieldChildren() }
            }
        }
    }
}
