/*
 * Holds the item view's LinearLayoutCompat with id container, looked up once when the holder is
 * built.
 */
package app.ui.holder

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.velvanex.xtop.R
import recycler.BaseViewHolder

class LinearViewHolder(view: View) : BaseViewHolder(view) {

    /**
     * The cast throws if the view has no container or it is not a LinearLayoutCompat.
     */
    @JvmField val container: LinearLayoutCompat = view.findViewById<View>(R.id.container) as LinearLayoutCompat

}
