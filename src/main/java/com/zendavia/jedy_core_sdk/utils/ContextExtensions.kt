package com.zendavia.jedy_core_sdk.utils

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

/**
 * The lifecycle owner (the activity) behind a view's context, unwrapping context wrappers; throws
 * when the context belongs to no lifecycle owner.
 */
fun Context.toLifecycleOwner(): LifecycleOwner {
    var context: Context = this
    while (context !is LifecycleOwner) {
        context = (context as? ContextWrapper)?.baseContext
            ?: throw IllegalStateException("The context is not tied to a lifecycle owner")
    }
    return context
}
