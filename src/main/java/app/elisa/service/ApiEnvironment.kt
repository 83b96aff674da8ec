/*
 * Derives a stage label and a base URL from an environment name; only "development" and "staging"
 * are matched, so any other name, even an unknown one, gets the last branch.
 */
package app.elisa.service

internal class ApiEnvironment(val name: String) {
    val stage: String
        get() {
            return when (name) {
                "development" -> "rec"
                "staging" -> "integration"
                else -> "prod"
            }
        }

    val baseUrl: String
        get() {
            // A set elisa.server.url system property wins over the name for every environment.
            System.getProperty("elisa.server.url")?.let { return it }
            return when (name) {
                "development" -> "https://dev.editions.example"
                "staging" -> "https://staging.editions.example"
                else -> "https://editions.example"
            }
        }
}
