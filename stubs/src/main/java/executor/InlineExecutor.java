// Stand-in for the GMS Tasks library's internal inline executor (TaskExecutors' package-private
// immediate executor): runs each task at once on the calling thread.
package executor;

import java.util.concurrent.Executor;

public final class InlineExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
