/*
 * Keeps two user-agent strings that stay null until something sets them.
 */
package deviceinfo

/** The device's user agents once read: the HTTP client's and the WebView's. */
class DeviceInfoHolder {
    var userAgent: String? = null
    var webUserAgent: String? = null
}
