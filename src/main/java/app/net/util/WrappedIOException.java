/*
 * Carries an IOException as an unchecked exception, keeping it as the Throwable cause and in two
 * public fields.
 */
package app.net.util;

import java.io.IOException;

/**
 * An unchecked wrapper around an {@link IOException}.
 */
public final class WrappedIOException extends RuntimeException {
    public final IOException cause;

    public WrappedIOException(IOException cause) {
        super(cause);
        this.cause = cause;
        this.storedCause = cause;
    }

    /**
     * Not final, so it can be reassigned later, while cause and getCause() keep the original.
     */
    public IOException storedCause;

}
