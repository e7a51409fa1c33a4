package app.common;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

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
                // KType.
                return ((KType) this.items.get(0)).getClassifier();
            default:
                return ((KType) this.items.get(0)).getClassifier();
        }
    }
}
