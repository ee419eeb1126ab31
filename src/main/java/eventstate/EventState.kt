package eventstate

import app.dto.AbTestDto

/** The server events the config holds for this user, and whether any are to be sent. */
data class EventState(val isEnabled: Boolean, val events: List<AbTestDto.ServerEventDto>)
