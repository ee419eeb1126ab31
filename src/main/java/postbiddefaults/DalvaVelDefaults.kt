package postbiddefaults

/** The post-bid managers' default settings. */
object DalvaVelDefaults
