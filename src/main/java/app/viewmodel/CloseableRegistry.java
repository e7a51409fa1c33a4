package app.viewmodel;

import A4.f_2;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

// Released when the view model is closed; must run on the main thread.
public final class CloseableRegistry {
    public final HashSet closeables = new HashSet();

    public final void closeAll() {
        // Remember the main thread on first use.
        if (f_2.c == null) {
            f_2.c = Looper.getMainLooper().getThread();
        }
        // Any other thread gets IllegalStateException before anything is closed.
        if (Thread.currentThread() != f_2.c) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator iterator = closeables.iterator();
        if (iterator.hasNext()) {
            iterator.next().getClass();
            throw new ClassCastException();
        }
    }
}
