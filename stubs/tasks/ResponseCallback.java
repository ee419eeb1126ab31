// Stand-in for an ad SDK's task response callback, handed on by the merged lambda ad.mediation.MediationTask kind 4.
package tasks;

public interface ResponseCallback {
}
