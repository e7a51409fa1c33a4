/*
 * Stores a JSON node into a tree encoder when kind is 11. Every other kind does nothing and
 * returns Unit, like kind 11 does after storing.
 */
package app.ads2

import jsontree.TreeEncoder
import kotlinx.serialization.json.JsonElement

// Library kinds of ActionHandler (R8-merged kotlinx-serialization-json internals); not the project's code.
internal fun ActionHandler.libraryKinds(it: Any?): Any? = when(kind) {
        11 -> {
            val node = it as JsonElement
            val encoder = target as TreeEncoder
            // The node is stored under the innermost open tag. An empty tagStack makes last()
            // throw NoSuchElementException.
            encoder.putElement(encoder.tagStack.last(), node)
            Unit
        }
        else -> Unit
}
