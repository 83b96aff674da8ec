package app.data.providers

internal object ServiceFactory : () -> Any {

        /**
         * Each invocation creates a new CrashlyticsTracker, typed only as Any.
         */
        override operator fun invoke(): Any {
            return app.tracking.crashlytics.CrashlyticsTracker()
        }

}
