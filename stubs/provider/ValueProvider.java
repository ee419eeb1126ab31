// Stand-in for Firebase's component provider (Provider) under its shrunk name: gives the provided value.
package provider;

public interface ValueProvider {
    Object get();
}
