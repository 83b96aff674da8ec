package app.data.manager

import app.billing.BillingManager
import app.download.AppShortcuts
import app.download.DeviceScreenInfo
import app.download.LoaderConstants
import app.download.ZipExtractor

/**
 * Shared instances, each built on first access and then reused.
 */
object Providers {

  val navigator: Navigator  by lazy{Navigator()}
  val tutorialManager: TutorialManager  by lazy{ TutorialManager()}
  val zipExtractor: ZipExtractor  by lazy {ZipExtractor()}
  val appShortcuts : AppShortcuts  by lazy {AppShortcuts()}
  val credentialStore: CredentialStore  by lazy {CredentialStore()}
  val textSizeReader : TextSizeReader  by lazy {TextSizeReader()}
  val broadcaster : BroadcastSender  by lazy {BroadcastSender()}
  val deviceScreenInfo : DeviceScreenInfo  by lazy {DeviceScreenInfo()}
  val billingManager : BillingManager  by lazy {BillingManager()}
  /**
   * Unlike the others, this holds the Lazy itself, so callers read loaderConstants.value.
   */
  val loaderConstants = lazy { LoaderConstants() }

  /** broadcaster as a function. */
  fun broadcaster() = broadcaster

  /** credentialStore as a function, static for Java callers. */
  @JvmStatic fun credentialStore() = credentialStore

}
