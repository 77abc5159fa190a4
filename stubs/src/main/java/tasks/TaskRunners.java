// Stand-in for the GMS Tasks library's package-private immediate executor (TaskExecutors).
package tasks;

import executor.InlineExecutor;

public final class TaskRunners {
    public static final InlineExecutor immediate = new InlineExecutor();
}
