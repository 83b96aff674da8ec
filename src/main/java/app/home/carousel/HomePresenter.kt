/*
 * Marks the home screen's presenter type, adding nothing to ElisaPresenter.
 */
package app.home.carousel

import app.cache.uri.ElisaPresenter

interface HomePresenter : ElisaPresenter
