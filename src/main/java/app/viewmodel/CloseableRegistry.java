package app.viewmodel;

import dagger.hilt.android.internal.ThreadUtil;

import java.util.HashSet;
import java.util.Iterator;

// Released when the view model is closed; must run on the main thread.
public final class CloseableRegistry {
    public final HashSet closeables = new HashSet();

    public final void closeAll() {
        // Any thread other than the main one gets IllegalStateException before anything is
        // closed.
        ThreadUtil.ensureMainThread();
        Iterator iterator = closeables.iterator();
        if (iterator.hasNext()) {
            iterator.next().getClass();
            throw new ClassCastException();
        }
    }
}
