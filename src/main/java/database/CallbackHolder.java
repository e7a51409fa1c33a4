package database;

public final class CallbackHolder {
    /**
     * Starts null until a coroutine is stored; readers must check for null.
     */
    public FileQueryCoroutine callback = null;
}
