package app.common;

import text.StringBuilderUtil;

public class InvalidFieldIndexException extends InvalidArgumentException {
    public InvalidFieldIndexException(int i) {
        // The index is passed first, so concat receives it before the message prefix.
        super(StringBuilderUtil.concat(i, "An unknown field for index "));
    }

    public InvalidFieldIndexException(String str) {
        super(str);
    }
}
