package lanvitec.session

/**
 * A cross-promo session, as LanviTecDataSource observes it; nothing reads its members.
 */
class Session
