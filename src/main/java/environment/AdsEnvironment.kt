package environment

/** The environment the ad controllers run in (the app's build). */
class AdsEnvironment
