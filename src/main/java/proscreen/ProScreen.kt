package proscreen

import androidx.fragment.app.Fragment
import core.AppTracker
import openmodes.OpenMode
import rewards.RewardManagerAdapter

/** The Pro (premium) screen; its open mode comes in the argument "KEY_OPEN_MODE". */
class ProFragment : Fragment()

/** Gives the Pro offer's URL. */
class GetProUrlUseCase

/** The Pro screen's presenter, with what ServerEventsFunction's last kind hands it. */
class ProPresenter(
    val fragment: ProFragment,
    val appTracker: AppTracker,
    val premiumChecker: Any,
    val rewardManager: RewardManagerAdapter,
    val billingInfoProvider: Any,
    val getProUrlUseCase: GetProUrlUseCase,
    val imageLoader: Any,
    val appSetIdChecker: Any,
    val openMode: OpenMode,
)
