package app.elisa.service

internal class EnvironmentProvider : () -> Environment2 {

    override fun invoke(): Environment2 {
        // Reads PurchaseService.environment on every call, so a later change applies to the next
        // Environment2.
        return Environment2(PurchaseService.environment)
    }

    companion object {
        @JvmField
        val ENVIRONMENT_PROVIDER = EnvironmentProvider()
    }
}
