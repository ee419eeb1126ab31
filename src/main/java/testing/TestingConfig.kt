/*
 * Declares the test-mode flag; the data class implementation defaults it to false.
 */
package testing

/**
 * Settings for ads testing: whether the networks run in test mode.
 */
interface TestingConfig {
    val isEnabled: Boolean
}

data class TestingConfigImpl(override val isEnabled: Boolean = false) : TestingConfig
