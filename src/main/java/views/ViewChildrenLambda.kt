package views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

// Yields the view itself followed by all of its descendants.
class ViewChildrenLambda(private val view: View){
    /**
     * Pre-order: the view comes first, so a plain View yields exactly one element.
     */
    suspend fun SequenceScope<View>.yieldChildren() {
        yield(view)
        if (view is ViewGroup) {
            yieldAll(view.descendants)
        }
    }
}
