package ironsourcemapping

/** Maps the app's ad formats to ironSource ad units; the mediator is built with it. */
class IronSourceAdUnitMapper
