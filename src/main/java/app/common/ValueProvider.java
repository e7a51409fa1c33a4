package app.common;

import values.ValueSource;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Both branches of invoke read the first list element, so kind does not change the result.
 */
public final class ValueProvider implements Function0 {
    public final int kind;
    public final List items;

    public ValueProvider(List list, int i) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Throws if items is empty, and ClassCastException if the first element is not a
                // ValueSource.
                return ((ValueSource) this.items.get(0)).value();
            default:
                return ((ValueSource) this.items.get(0)).value();
        }
    }
}
