package app.di;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Holder for CreationExtras.
 */
public final class ExtrasHolder {
    // Nullable holder so we can tell whether extras were ever set.
    public CreationExtras extras;
    
    /**
     * True until extras are assigned; assigning null makes it true again.
     */
    public final boolean isEmpty() {
        return extras == null;
    }
}
