package abtest.config

/**
 * The bundled A/B auto-distribution config: the wait in seconds and the tests with their groups.
 */
data class TestConfig(val timeoutSeconds: Long, val tests: Map<String, String>)
