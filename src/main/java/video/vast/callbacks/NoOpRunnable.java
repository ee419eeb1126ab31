/*
 * A Runnable whose run method has an empty body and no effect.
 */
package video.vast.callbacks;

public final class NoOpRunnable implements Runnable {
    public NoOpRunnable() {
    }

    @Override
    public final void run() {
    }
}
