/*
 * Wraps a SerialDescriptor that is produced only when one of its members is first read. Every
 * property and method then forwards to that descriptor unchanged.
 */
package app.analytics

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * A descriptor built on first use from [producer], so descriptors that refer to each other can be
 * declared in any order.
 */
@OptIn(ExperimentalSerializationApi::class, kotlinx.serialization.SealedSerializationApi::class)

class DeferredDescriptor(producer: () -> Any?) : SerialDescriptor {
    /**
     * The producer runs on first access, and its result must be a SerialDescriptor or the cast
     * throws. Kotlin's lazy synchronizes by default, so concurrent first reads still run it only
     * once.
     */
    private val original: SerialDescriptor by lazy { producer() as SerialDescriptor }

    override val serialName get() = original.serialName
    override val kind get() = original.kind
    override val elementsCount get() = original.elementsCount
    override fun getElementName(index: Int) = original.getElementName(index)
    override fun getElementIndex(name: String) = original.getElementIndex(name)
    override fun isElementOptional(index: Int) = original.isElementOptional(index)
    override fun getElementAnnotations(index: Int) = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int) = original.getElementDescriptor(index)
}
