package com.telsanex.kiosque.ui.main

import com.telsanex.kiosque.ui.SettingsActivity

/**
 * The app's main screen: the library's one, with the app's settings screen.
 */
class MainActivity : com.telsanex.elisa.ui.main.MainActivity() {

    override fun openSettingsScreen() {
        SettingsActivity.start(this)
    }
}
