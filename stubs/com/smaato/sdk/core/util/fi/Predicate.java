// Stand-in for the Smaato SDK's Predicate: only the members that the merged lambda com.renlarix.sdk.mraid.MraidCallbackAdapter implements.
package com.smaato.sdk.core.util.fi;

public interface Predicate<T> {
    boolean test(@androidx.annotation.NonNull T value);
}
