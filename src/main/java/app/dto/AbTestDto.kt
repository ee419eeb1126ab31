/*
 * Holds a Gson-parsed A/B test: its name, its group and the server events read from custom_events,
 * whose entries use the one-letter keys n, s and p.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class AbTestDto(
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("group") val group: String? = null,
    @field:SerializedName("custom_events") val events: List<ServerEventDto>? = null,
) {

    data class ServerEventDto(
        @field:SerializedName("n") val name: String? = null,
        @field:SerializedName("s") var service: String? = null,
        @field:SerializedName("p") var params: Map<String, String>? = null,
    )

}
