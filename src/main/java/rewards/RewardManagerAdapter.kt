package rewards

/** The reward manager as the Pro screen's presenter takes it. */
class RewardManagerAdapter(val rewardManager: Any)
