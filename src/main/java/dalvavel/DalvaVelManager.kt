package dalvavel

import postbiddefaults.DalvaVelDefaults

/** A banner post-bid manager: its tracker, its network set, its config and the defaults. */
class DalvaVelManager(tracker: Any, adapters: List<Any>, config: DalvaVelConfig, defaults: DalvaVelDefaults)
