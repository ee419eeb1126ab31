// Stand-in for Firebase's deferred component (Deferred) under its shrunk name: its handler of the value once provided.
package provider;

public interface DeferredProvider {
    interface Handler {
        void handle(ValueProvider provider);
    }
}
