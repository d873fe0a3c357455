/*
 * Keeps released objects on an array-backed stack and hands them back last-in, first-out from
 * acquire, which returns null when the stack is empty. The sized constructor sets mode 0, which
 * makes release reject an instance already pooled (compared by identity). The no-argument
 * constructor sets mode 1 with 256 slots and skips that scan.
 */
package pool

class ObjectPool {
    private val mode: Int 
    private val items: Array<Any?>
    private var size: Int = 0
    constructor() {
        mode = 1
        val maxPoolSize = 256
        items = arrayOfNulls(maxPoolSize)
    }
    constructor(maxPoolSize: Int) {
        mode = 0
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls(maxPoolSize)
    }
    fun release(instance: Any) {
        when (mode) {
            0 -> {
                // Check that the instance is not already in the pool.
                for (i in 0 until size) {
                    if (items[i] === instance) {
                        throw IllegalStateException("Already in the pool!")
                    }
                }
                // A full pool drops the instance without error.
                if (size < items.size) {
                    items[size] = instance
                    size++
                }
            }
            else -> {
                if (size < items.size) {
                    items[size] = instance
                    size++
                }
            }
        }
    }
    fun acquire(): Any? {
        var result: Any? = null
        if (size > 0) {
            val lastIndex = size - 1
            result = items[lastIndex]
            items[lastIndex] = null
            size--
        }
        return result
    }
}
