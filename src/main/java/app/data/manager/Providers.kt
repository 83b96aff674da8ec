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

  val session: Navigator  by lazy{Navigator()}
  val user: TutorialManager  by lazy{ TutorialManager()}
  val account: ZipExtractor  by lazy {ZipExtractor()}
  val settings : AppShortcuts  by lazy {AppShortcuts()}
  val credentialStore: CredentialStore  by lazy {CredentialStore()}
  val catalog : TextSizeReader  by lazy {TextSizeReader()}
  val broadcaster : BroadcastSender  by lazy {BroadcastSender()}
  val keyStore : DeviceScreenInfo  by lazy {DeviceScreenInfo()}
  val reader : BillingManager  by lazy {BillingManager()}
  /**
   * Unlike the others, this holds the Lazy itself, so callers read platform.value.
   */
  val platform = lazy { LoaderConstants() }

  /** The form most callers use. */
  fun broadcaster() = broadcaster

  /** The form most callers use (Java ones as a static call). */
  @JvmStatic fun credentialStore() = credentialStore

  /** The form the reader's page text uses. */
  fun catalog() = catalog

}

/** The form the reader's and the section screen's links use (the property's own getter keeps its name). */
fun Providers.getSession() = session
