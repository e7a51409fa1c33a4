/*
 * A coroutine context key with no members of its own, reached through the shared INSTANCE.
 */
package app.concurrent;

import kotlin.coroutines.CoroutineContext;

public final class EmptyContext implements CoroutineContext.Key {

    public static final EmptyContext INSTANCE = new EmptyContext();
}
