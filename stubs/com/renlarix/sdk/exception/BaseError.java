// Stand-in for the RenlaRix SDK's error type, which app.reporting.ForceKillReporter kind 1 hands to AdController.
package com.renlarix.sdk.exception;

public class BaseError extends Exception {
}
