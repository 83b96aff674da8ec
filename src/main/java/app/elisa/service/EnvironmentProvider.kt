package app.elisa.service

internal class EnvironmentProvider : () -> ApiEnvironment {

    override fun invoke(): ApiEnvironment {
        // Reads PurchaseService.environment on every call, so a later change applies to the next
        // ApiEnvironment.
        return ApiEnvironment(PurchaseService.environment)
    }

    companion object {
        @JvmField
        val ENVIRONMENT_PROVIDER = EnvironmentProvider()
    }
}
