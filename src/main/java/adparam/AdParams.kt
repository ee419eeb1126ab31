/*
 * Names the ad parameters that are gathered. Each subclass only fixes a type for one parameter
 * kind and adds no fields or behavior, so code tells the kinds apart by class while reading name
 * and number from the base.
 */
package adparam

/** One ad parameter the collector gathers: its [name] and the number it is listed with. */
open class AdParam(val name: String, val number: Int)

class DeviceTypeParam(name: String, number: Int) : AdParam(name, number)

class ConnectionTypeParam(name: String, number: Int) : AdParam(name, number)

class OsNameParam(name: String, number: Int) : AdParam(name, number)

class PersonalizedAdsParam(name: String, number: Int) : AdParam(name, number)

class LimitAdParam(name: String, number: Int) : AdParam(name, number)

class LocaleParam(name: String, number: Int) : AdParam(name, number)

class TimezoneParam(name: String, number: Int) : AdParam(name, number)

class InstallerParam(name: String, number: Int) : AdParam(name, number)

class MediationParam(name: String, number: Int) : AdParam(name, number)
