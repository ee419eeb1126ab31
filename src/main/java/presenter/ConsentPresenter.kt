package presenter

import rf.ConsentRepository

/** A consent screen's presenter over the consent repository. */
class ConsentPresenter(repository: ConsentRepository)
