// Stand-in for Guava's SequentialExecutor internals (not on the class path, package-private there):
// the task queue, the worker state (1 idle ... 4 running), the run counter and the class logger.
package serial;

import java.util.ArrayDeque;
import java.util.logging.Logger;

public final class SerialExecutor {
    public static final Logger logger = Logger.getLogger(SerialExecutor.class.getName());
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int state = 1;
    public long runCount;
}
