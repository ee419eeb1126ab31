// Stand-in for the lambda group b_2 (R8-merged; Compose does not serve it): only the members that the Smaato and video pieces call.
package androidx.compose.ui.text.input;

public final class b_2 implements Runnable {
    public b_2(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}
