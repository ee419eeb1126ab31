package ii

/**
 * A cross-promo campaign from config_lanvitec: what the screen says, where its link goes, and
 * its page (picture), network (icon) and store (button) files, by URL or path on the server.
 */
class LanviTecCampaign(
    val id: String,
    val title: String?,
    val text: String?,
    val link: String?,
    val page: String?,
    val network: String?,
    val store: String?,
)
