package app.task;

import app.queue.AppInitializer;

import app.binding.Setting;

import android.os.AsyncTask;

/**
 * Base AsyncTask with a completion callback.
 */
public abstract class BaseTask extends AsyncTask {
    /**
     * When this is null, finishing a task does not advance any queue.
     */
    public AppInitializer callback;
    public final Setting state;
    
    public BaseTask(Setting state) {
        super();
        this.state = state;
    }
    
    // Called with the result; clears the callback's current task and runs the next one.
    public void finish(String result) {
        AppInitializer current = callback;
        if (current != null) {
            // Reset before runNext, so the finished task is not seen as still running.
            current.currentTask = null;
            current.runNext();
        }
    }
    
    @Override
    public void onPostExecute(Object result) {
        finish((String) result);
    }
}
