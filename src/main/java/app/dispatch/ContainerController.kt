/*
 * The container reference never changes; current starts null until something is shown.
 */
package app.dispatch

import android.view.ViewGroup

/** A container view and the item currently shown in it; SupplierAdapter's action 0 empties and hides it. */
class ContainerController(@JvmField val container: ViewGroup) {
    @JvmField
    var current: Any? = null
}
