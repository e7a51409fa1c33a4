/*
 * Invalid-argument exception that either builds its message from an unknown field index or takes a
 * ready-made message.
 */
package app.common;

public class InvalidFieldIndexException extends InvalidArgumentException {
    public InvalidFieldIndexException(int i) {
        super("An unknown field for index " + i);
    }

    public InvalidFieldIndexException(String str) {
        super(str);
    }
}
