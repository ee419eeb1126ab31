// Stand-in for the direct executor (R8 filed it here) on which Firebase Cloud Messaging runs a success listener: it runs each task at once.
package androidx.privacysandbox.ads.adservices.adid;

import java.util.concurrent.Executor;

public final class g implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
