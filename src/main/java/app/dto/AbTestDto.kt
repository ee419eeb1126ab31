package app.dto

data class AbTestDto(
    @field:ep.c_2("name") val name: String? = null,
    @field:ep.c_2("group") val group: String? = null,
    @field:ep.c_2("custom_events") val events: List<ServerEventDto>? = null,
) {

    /**
     * name is fixed at construction, while service and params are var and can be reassigned.
     */
    data class ServerEventDto(
        @field:ep.c_2("n") val name: String? = null,
        @field:ep.c_2("s") var service: String? = null,
        @field:ep.c_2("p") var params: Map<String, String>? = null,
    )

}
