package screencontrol

import androidx.fragment.app.Fragment
import screenmodel.ScreenModelFactory
import screenres.ResourceHolder

/** A screen's controller: its fragment, resources, router, model factory and tracker. */
class ScreenController(
    val fragment: Fragment,
    val resources: ResourceHolder,
    val router: Any,
    val modelFactory: ScreenModelFactory,
    val tracker: Any,
)
