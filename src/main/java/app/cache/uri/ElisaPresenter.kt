/*
 * Presenter type for this library's screens, adding no members.
 */
package app.cache.uri

import app.ui.mvp.Presenter

interface ElisaPresenter : Presenter
