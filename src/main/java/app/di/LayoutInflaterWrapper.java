/*
 * Wraps a fragment's context so that only the layout inflater service is replaced: it returns an
 * inflater cloned into this wrapper and cached. A LifecycleCleaner on the fragment's lifecycle
 * clears both inflaters on destroy, after which the next request rebuilds them from the base
 * context.
 */
package app.di;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public final class LayoutInflaterWrapper extends ContextWrapper {
    public LayoutInflater cachedInflater;
    public LayoutInflater baseInflater;

    public LayoutInflaterWrapper(Context context, Fragment fragment) {
        super(context);
        // getClass() only forces a NullPointerException when context is null.
        context.getClass();
        LifecycleCleaner lifecycleCleaner = new LifecycleCleaner(this);
        this.baseInflater = null;
        fragment.getClass();
        fragment.getLifecycle().addObserver(lifecycleCleaner);
    }

    /**
     * Uses the given inflater as the base to clone instead of looking one up later.
     */
    public LayoutInflaterWrapper(LayoutInflater layoutInflater, Fragment fragment) {
        super(layoutInflater.getContext());
        layoutInflater.getClass();
        LifecycleCleaner lifecycleCleaner = new LifecycleCleaner(this);
        this.baseInflater = layoutInflater;
        fragment.getClass();
        fragment.getLifecycle().addObserver(lifecycleCleaner);
    }


    @Override
    public final Object getSystemService(String str) {
        // Every service other than the layout inflater is answered by the base context.
        if (!Context.LAYOUT_INFLATER_SERVICE.equals(str)) {
            return getBaseContext().getSystemService(str);
        }
        if (this.cachedInflater == null) {
            if (this.baseInflater == null) {
                this.baseInflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
            // Cloning into this wrapper makes views inflated through it receive this wrapper as
            // their context.
            this.cachedInflater = this.baseInflater.cloneInContext(this);
        }
        return this.cachedInflater;
    }
}
