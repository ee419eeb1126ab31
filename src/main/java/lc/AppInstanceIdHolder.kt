/*
 * Because appInstanceId is a var, implementers must support both reading and setting it.
 */
package lc

/** Holds the analytics app instance id once it is known; nothing builds one yet. */
interface AppInstanceIdHolder {
    var appInstanceId: String
}
