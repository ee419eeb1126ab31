// Stand-in for an ad SDK's task executor holder, on which the merged lambda ad.mediation.MediationTask kind 4 runs a task.
package tasks;

import java.util.concurrent.Executor;

public class ExecutorHolder {
    public final Executor executor;

    public ExecutorHolder(Executor executor) {
        this.executor = executor;
    }
}
