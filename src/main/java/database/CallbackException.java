/*
 * Runtime exception that carries an int callback code and the cause it wraps, checking the code
 * when it is constructed.
 */
package database;

public final class CallbackException extends RuntimeException {

    @Override
    public final Throwable getCause() {
        // Returns the stored field, which is the same Throwable passed to super.
        return cause;
    }

    public final int callbackName;

    public final Throwable cause;

    public CallbackException(int callbackName, Throwable cause) {
        super(cause);
        com.mbridge.msdk.advanced.signal.c_2.k(callbackName, "callbackName");
        this.callbackName = callbackName;
        this.cause = cause;
    }
}
