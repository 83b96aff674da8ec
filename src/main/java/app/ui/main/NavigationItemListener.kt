package app.ui.main

import android.support.design.widget.BottomNavigationView
import com.telsanex.elisa.ui.main.MainActivity

/**
 * Bottom navigation listener holding the [MainActivity]
 */
class NavigationItemListener(private val activity: MainActivity) : BottomNavigationView.b_2
