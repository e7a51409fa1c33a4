package app.analytics

import P0.BuilderAction
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Dispatches one of six fixed actions chosen by kind; payload and target are cast per kind, so a
 * mismatched pair throws ClassCastException on invoke.
 */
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

    private fun task0(): Any? {
        // The flag is set before the purchase check is scheduled, so it stays true even if the
        // launched job never runs.
        AnalyticsManager.initialized = true
        val vm = payload as OfferPageDataSource
        val activity = target as AppCompatActivity
        // The job only starts once the activity reaches CREATED and is cancelled with its
        // lifecycle.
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

    private fun task2(): Any? {
        val serialName = payload as String
        val serializer = target as X3.f_2<*>
        return t0.a_2.d(
            serialName,
            Z3.c_2.c,
            emptyArray<SerialDescriptor>(),
            X3.e_2(serializer, 0),
        )
    }

    private fun task3(): Any? {
        val sourceInfo = payload as X3.a_2<*>
        val serialName = target as String
        // Use the stored descriptor, or build one from the enum constants.
        return (sourceInfo.c as b4.x_2?) ?: run {
            @Suppress("UNCHECKED_CAST")
            val enumNames = sourceInfo.b as Array<Enum<*>>
            b4.x_2(serialName, enumNames.size).also { d ->
                for (e in enumNames) {
                    // Each constant is added under its declared name, in ordinal order, so element
                    // index equals ordinal.
                    d.j(e.name, false)
                }
            }
        }
    }

    private fun task4(): Any? {
        val serialName = payload as String
        val serializer = target as X3.a_2<*>
        return t0.a_2.d(
            serialName,
            Z3.k_2.e,
            emptyArray<SerialDescriptor>(),
            BuilderAction(serializer, 8),
        )
    }

    private fun task5(): Any? {
        // LinkedHashMap keeps keys in insertion order: aliases of an element come before its
        // lower-cased name.
        val result: MutableMap<String, Int> = LinkedHashMap()
        val json = target as c4.c_2
        val conf = json.a
        val jdesc = payload as SerialDescriptor
        // Lower-casing applies only when the config flag is set and the descriptor kind matches;
        // otherwise only alias keys are added.
        val usesConfig = conf.m && jdesc.kind == Z3.j_2.b
        fun insert(key: String, index: Int) {
            d4.o_2.g(result, jdesc, key, index)
        }
        d4.o_2.q(json, jdesc)
        for (i in 0 until jdesc.elementsCount) {
            val anns = jdesc.getElementAnnotations(i)
            // explicit aliases
            val alias = anns.filterIsInstance<c4.q_2>().singleOrNull()
            if (alias != null) {
                for (name in alias.names) {
                    val tgt = if (usesConfig) name.lowercase() else name
                    insert(tgt, i)
                }
            }
            // lower-cased element name
            val key = if (usesConfig) jdesc.getElementName(i).lowercase() else null
            if (key != null) insert(key, i)
        }
        // An empty result is returned as the shared empty map instead of the mutable instance.
        return if (result.isEmpty()) emptyMap<String, Int>() else result
    }

}
