/*
 * Wraps one of five deferred actions as a zero-argument function, picked by switchId and applied
 * to target, which must be the type that branch casts to. The actions clear a controller's
 * container, call a wrapped function, read settings preferences from a fragment, return a store
 * owner's ViewModelStore, or fetch the notification service.
 */
package app.dispatch

import android.app.NotificationManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.velvanex.xtop.common.notifications.services.TimerForegroundService
import kotlin.jvm.internal.Lambda

/** Runs the deferred action chosen by [switchId] against [target]. */
class SupplierAdapter(@JvmField val switchId: Int, @JvmField val target: Any?) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Side-effect branches return Unit; any switchId other than 0 to 3 falls to the notification
     * branch.
     */
    override fun invoke(): Any? = when (switchId) {
        0 -> {
            val d = target as ContainerController
            d.container.removeAllViews()
            d.container.visibility = android.view.View.GONE
            // Cleared after the views are removed and the container hidden.
            d.current = null
            Unit
        }
        1 -> {
            (target as Function0<*>).invoke()
            Unit
        }
        // Returns null when the fragment has no context; mode 0 is private.
        2 -> (target as Fragment).getContext()?.getSharedPreferences("com.example.xtop.settings", 0)
        3 -> (target as ViewModelStoreOwner).viewModelStore
        else -> (target as TimerForegroundService).getSystemService("notification") as NotificationManager
    }
}
