/*
 * Holds per-partner consents. fromJson parses them from a JSON object of partner ids to booleans,
 * and the TypeToken gives Gson the generic map type.
 */
package app.consent.partners

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The consent given to each ads partner, by partner id, as stored with the region answer. */
class AdsPartnerListStateInfo(val partnerStates: Map<String, Boolean>) {
    companion object {
        fun fromJson(json: String) =
            AdsPartnerListStateInfo(Gson().fromJson(json, object : TypeToken<Map<String, Boolean>>() {}.type))
    }
}
