/*
 * Builds the launcher-icon shortcuts and publishes them as the app's dynamic shortcuts. Two fixed
 * entries open the downloads and library screens through deep links in the app's own URI scheme. A
 * third entry, which resumes the latest issue, is added only when IssueManager returns one.
 */
package app.download

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import com.telsanex.kiosque.femmeactuellesenior.R
import app.data.manager.IssueManager
import java.util.ArrayList

/**
 * Préparation des shortcuts apparaissant sur l'icône de l'application.
 */
class AppShortcuts {

    fun createShortcuts(context: Context) {
        val application = context.applicationContext

        // SDK_INT > N means API 25 or higher, where ShortcutManager exists; on API 24 and below
        // the method does nothing.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            val manager = application.getSystemService(ShortcutManager::class.java)

            val list = ArrayList<ShortcutInfo>()

            list.add(ShortcutInfo.Builder(application, "id1")
                    .setShortLabel("Mes téléchargements")
                    .setLongLabel("Accéder à mes magazines téléchargés")
                    .setIcon(Icon.createWithResource(application, R.drawable.elisa_ic_bn_downloads))
                    .setIntent(Intent(Intent.ACTION_VIEW,
                                       Uri.parse("${application.getString(R.string.elisa_app_scheme)}://downloads")))
                    .build())

            list.add(ShortcutInfo.Builder(application, "id2")
                    .setShortLabel("Mes magazines")
                    .setLongLabel("Accéder à ma librairie")
                    .setIcon(Icon.createWithResource(application, R.drawable.elisa_ic_bn_library))
                    .setIntent(Intent(Intent.ACTION_VIEW,
                                       Uri.parse("${application.getString(R.string.elisa_app_scheme)}://library")))
                    .build())


            // The issue id becomes the last path segment, so id 42 gives
            // <scheme>://issue-reader/42.
            val issue = IssueManager.getInstance().getLatestIssue(application)
            if (issue != null) {
                list.add(ShortcutInfo.Builder(application, "id3")
                        .setShortLabel("Reprendre ma lecture")
                        .setLongLabel("Reprendre mon dernier magazine")
                        .setIcon(Icon.createWithResource(application, R.drawable.elisa_ic_shortcut_play))
                        .setIntent(Intent(Intent.ACTION_VIEW,
                                           Uri.parse("${application.getString(R.string.elisa_app_scheme)}://issue-reader/${issue.id}")))
                        .build())
            }

            // Assigning the list replaces every previously published dynamic shortcut, so when
            // there is no latest issue an earlier resume shortcut is removed.
            manager!!.dynamicShortcuts = list
        }
    }
}
