// Stand-in for the Smaato SDK's StateMachine: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.util;

public class StateMachine<E, S> {
}
