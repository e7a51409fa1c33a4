/*
 * Serves several roles with one class, chosen by kind and by the constructor used. It can be a
 * fixed-capacity object stack for ObjectPool, a growable char buffer whose used length is size, or
 * a holder for a list, a string or a single null marker. Each method casts storage to the type it
 * expects, so calling it in the wrong role throws ClassCastException.
 */
package app.voice.worker

import charpool.CharArrayPools
import charpool.CharPoolLimits
import deque.ArrayQueue
import pools.ObjectPool
import java.util.ArrayList
import java.util.Collections

class CharBufferPool private constructor(@JvmField val kind: Int, @JvmField var size: Int, @JvmField var storage: Any?) : ObjectPool {
    /**
     * A maxPoolSize of zero or less fails require with IllegalArgumentException before the slot
     * array is made.
     */
    constructor(maxPoolSize: Int) : this(4, 0, run {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        arrayOfNulls<Any>(maxPoolSize)
    })
    constructor(list: ArrayList<*>?, kind: Int) : this(kind, 0, list)
    constructor(text: String?, position: Int) : this(0, position, text)
    constructor(marker: Byte, kind: Int) : this(
        kind,
        if (kind == 3) 1 else 0,
        if (kind == 3) Collections.singletonList<Any?>(null) else null
    )

    /**
     * oldSize is the used length, not the array length. Example: with 12 slots, oldSize 10 and
     * additional 5, required is 15 and doubled is 20, so the array grows to 20. Growth also
     * happens when required equals the current length.
     */
    fun ensureCapacity(oldSize: Int, additional: Int) {
        val required = additional + oldSize
        val chars = storage as CharArray
        if (chars.size <= required) {
            val doubled = oldSize * 2
            val grown = chars.copyOf(if (required < doubled) doubled else required)
            storage = grown
        }
    }

    /**
     * Pops from the top and clears that slot so the pool holds no reference to the object; returns
     * null when the pool is empty.
     */
    override fun acquire(): Any? {
        var last = size
        return if (last > 0) {
            val items = storage as Array<Any?>
            val instance = items[--last]
            items[last] = null
            size--
            instance
        } else null
    }

    fun hasRemaining(): Boolean = size < (storage as List<*>).size

    /**
     * While holding the shared pool's lock, the array goes to pool.b only if pool.a plus its
     * length stays below CharPoolLimits.maxChars; otherwise it is dropped.
     */
    fun recycle() {
        val pool = CharArrayPools.instance
        val chars = storage as CharArray
        synchronized(pool) {
            val used = pool.a
            if (chars.size + used < CharPoolLimits.maxChars) {
                pool.a = used + chars.size
                (pool.b as ArrayQueue<CharArray>).addLast(chars)
            }
        }
    }

    fun append(text: String) {
        val length = text.length
        if (length == 0) return
        ensureCapacity(size, length)
        val chars = storage as CharArray
        val offset = this.size
        text.toCharArray(chars, offset, 0, text.length)
        this.size = this.size + length
    }

    /**
     * An identity scan of the filled slots throws if the instance is already pooled. A full pool
     * returns false and keeps nothing.
     */
    override fun release(instance: Any): Boolean {
        val count = this.size
        val array = storage as Array<Any?>
        var i = 0
        while (i < count) {
            if (array[i] === instance) throw IllegalStateException("Already in the pool!")
            i++
        }
        val next = this.size
        return if (next < array.size) {
            array[next] = instance
            this.size = next + 1
            true
        } else false
    }

    override fun toString(): String {
        // Only kind 1 returns the first size chars of the buffer; every other kind uses the
        // default Object text.
        return if (kind != 1) super.toString()
        else String(storage as CharArray, 0, size)
    }
}
