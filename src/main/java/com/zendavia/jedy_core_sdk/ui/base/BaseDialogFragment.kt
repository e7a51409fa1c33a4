/*
 * Gives dialog fragments the same inflate-then-bind setup as the bottom sheet base. It also
 * defines bindView, which both bases use to find and call their binding class.
 */
package com.zendavia.jedy_core_sdk.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A dialog whose content is [layoutResId], bound to the binding class given as B.
 */
abstract class BaseDialogFragment<B : ViewBinding> : DialogFragment() {

    abstract val layoutResId: Int

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(layoutResId, container, false)
        binding = bindView(this, view)
        return view
    }
}

/** Binds [view] with the static bind(View) of the binding class the fragment's base names. */
@Suppress("UNCHECKED_CAST")
internal fun <B : ViewBinding> bindView(fragment: Any, view: View): B {
    var type: java.lang.reflect.Type? = fragment.javaClass.genericSuperclass
    // Climbs the superclasses until one is parameterized. For X extending
    // BaseDialogFragment<ExitDialogBinding>, the first step already stops, while a subclass of X
    // needs one climb.
    while (type !is java.lang.reflect.ParameterizedType) {
        type = (type as Class<*>).genericSuperclass
    }
    // Takes the first type argument of the first parameterized superclass found, which must be the
    // binding class.
    val bindingClass = type.actualTypeArguments[0] as Class<B>
    // bind is static, so invoke receives null as its target; a binding class without bind(View)
    // makes getMethod throw NoSuchMethodException.
    return bindingClass.getMethod("bind", View::class.java).invoke(null, view) as B
}
