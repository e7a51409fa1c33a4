package app.task;

import app.binding.Setting;

/**
 * Clears stored JSON snapshot.
 */
public final class ClearTask extends BaseTask {
    public ClearTask(Setting state) {
        super(state);
    }
    
    // Removes the cached state
    @Override
    public final Object doInBackground(Object[] params) {
        // This is the same field SendTask uses to remember its last sent payload.
        state.primary = null;
        return null;
    }
}
