/*
 * Unchecked exception for rejected arguments that can be caught as IllegalArgumentException,
 * optionally carrying the cause that triggered it.
 */
package app.common;

public class InvalidArgumentException extends IllegalArgumentException {
    public InvalidArgumentException(String message) {
        super(message);
    }

    public InvalidArgumentException(String message, Throwable cause) {
        super(message, cause);
    }
}
