/*
 * Runs one of six no-argument tasks chosen by kind, reading its inputs from payload and target:
 * scheduling a purchase check on an activity, applying a view callback, building
 * kotlinx.serialization descriptors for sealed classes, enums and objects, or mapping alternative
 * JSON names to element indices. Any kind outside 0 to 4 runs the name mapping. Each task casts
 * payload and target to the types it needs, so a mismatched pair fails with a ClassCastException.
 */
package app.analytics

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class TaskRunner(

    val kind: Int,
    val payload: Any?,
    val target: Any?,

    ) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> task0()
            1 -> task1()
            2 -> task2()
            3 -> task3()
            4 -> task4()
            else -> task5()
        }

    /**
     * Marks AnalyticsManager initialized before scheduling; launchWhenCreated runs the job once
     * the activity's lifecycle reaches at least created.
     */
    private fun task0(): Any? {
        AnalyticsManager.initialized = true
        val vm = payload as OfferPageDataSource
        val activity = target as AppCompatActivity
        activity.lifecycleScope.launchWhenCreated(PurchaseCheckJob(vm, activity, true))
        return Unit
    }

    private fun task1(): Any? {
        @Suppress("UNCHECKED_CAST")
        val block = payload as (View) -> Unit
        val it = target as View
        block(it)
        return Unit
    }

    /**
     * Builds a sealed descriptor named by payload with two elements: type as a string and value as
     * a contextual descriptor named after the base class of the serializer in target.
     */
    private fun task2(): Any? {
        val serialName = payload as String
        val serializer = target as SealedClassSerializer<*>
        // The subclass serializers are private to the library, so the value element names only
        // the base class.
        return buildSerialDescriptor(serialName, PolymorphicKind.SEALED) {
            element("type", String.serializer().descriptor)
            element(
                "value",
                buildSerialDescriptor(
                    "kotlinx.serialization.Sealed<${serializer.baseClass.simpleName}>",
                    SerialKind.CONTEXTUAL,
                ),
            )
        }
    }

    /**
     * Here target holds the serial name and payload holds either a ready descriptor or an array of
     * enum constants, each becoming an object element, such as Color.RED for constant RED under
     * serial name Color.
     */
    private fun task3(): Any? {
        val serialName = target as String
        // Use the stored descriptor, or build one from the enum constants.
        return (payload as? SerialDescriptor) ?: run {
            @Suppress("UNCHECKED_CAST")
            val enumNames = payload as Array<Enum<*>>
            buildSerialDescriptor(serialName, SerialKind.ENUM) {
                for (e in enumNames) {
                    element(e.name, buildSerialDescriptor("$serialName.${e.name}", StructureKind.OBJECT))
                }
            }
        }
    }

    private fun task4(): Any? {
        val serialName = payload as String
        return buildSerialDescriptor(serialName, StructureKind.OBJECT)
    }

    /**
     * Maps each accepted JSON name to its element index. Example: an enum with constants A and B
     * under decodeEnumsCaseInsensitive, where A is also marked JsonNames("X"), gives x to 0, a to
     * 0, b to 1; a name claimed twice throws.
     */
    private fun task5(): Any? {
        val result: MutableMap<String, Int> = LinkedHashMap()
        val json = target as Json
        val conf = json.configuration
        val jdesc = payload as SerialDescriptor
        val usesConfig = conf.decodeEnumsCaseInsensitive && jdesc.kind == SerialKind.ENUM
        fun insert(key: String, index: Int) {
            val entity = if (jdesc.kind == SerialKind.ENUM) "enum value" else "property"
            if (key in result) {
                throw SerializationException(
                    "The suggested name '$key' for $entity ${jdesc.getElementName(index)} is already one of the names for $entity " +
                        "${jdesc.getElementName(result.getValue(key))} in $jdesc",
                )
            }
            result[key] = index
        }
        val strategy = conf.namingStrategy
        for (i in 0 until jdesc.elementsCount) {
            val anns = jdesc.getElementAnnotations(i)
            // explicit aliases
            val alias = anns.filterIsInstance<JsonNames>().singleOrNull()
            if (alias != null) {
                for (name in alias.names) {
                    val tgt = if (usesConfig) name.lowercase() else name
                    insert(tgt, i)
                }
            }
            // lower-cased element name, or the naming strategy's name for class properties
            val key = when {
                usesConfig -> jdesc.getElementName(i).lowercase()
                // The naming strategy applies only to class properties; with neither
                // case-insensitive enums nor a strategy, no key is added for the element's own
                // name.
                strategy != null && jdesc.kind != SerialKind.ENUM -> strategy.serialNameForJson(jdesc, i, jdesc.getElementName(i))
                else -> null
            }
            if (key != null) insert(key, i)
        }
        return if (result.isEmpty()) emptyMap<String, Int>() else result
    }

}
