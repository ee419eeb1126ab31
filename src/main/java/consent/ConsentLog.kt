package consent

import app.log.BaseLogger

/** The consent module's logger, under the name the consent callbacks read it by. */
object ConsentLog : BaseLogger("ConsentDataModule", "com.lorrafen.consent")
