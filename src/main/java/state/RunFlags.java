/*
 * Holds one shared AtomicBoolean, starting false; loading the class also looks up a Logger.
 */
package state;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public abstract class RunFlags {

    static {
        Logger.getLogger(RunFlags.class.getName());
    }

    public static final AtomicBoolean active = new AtomicBoolean(false);

}
