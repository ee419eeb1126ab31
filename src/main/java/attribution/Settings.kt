/*
 * Holds one mutable flag that gates attribution and stays false until set.
 */
package attribution

/** Whether attribution (Adjust) runs: on only while the consent gives it. */
class Settings {
    var enabled = false
}
