package device

/** The device info value that MultiCaseSupplierE kind 1 formats. */
class DeviceInfo(@JvmField val value: Any?)
