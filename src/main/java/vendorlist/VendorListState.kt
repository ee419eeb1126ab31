package vendorlist

/** The state of the consent vendor list, as MappingFunction hands it on. */
class VendorListState
