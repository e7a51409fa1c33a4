/*
 * Observes a fragment's lifecycle and, on ON_DESTROY only, nulls both inflater fields of its
 * LayoutInflaterWrapper. A later getSystemService call on the wrapper then fetches the base
 * context's inflater again.
 */
package app.di;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Drops the cached inflaters when the fragment is destroyed.
 */
public final class LifecycleCleaner implements LifecycleEventObserver {
    public final LayoutInflaterWrapper holder;
    
    public LifecycleCleaner(LayoutInflaterWrapper holder) {
        this.holder = holder;
    }
    
    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            LayoutInflaterWrapper holder = this.holder;
            // getClass() throws NullPointerException if holder is null.
            holder.getClass();
            holder.baseInflater = null;
            holder.cachedInflater = null;
        }
    }
}
