/*
 * Sends an issue-done broadcast from the activity's application context for the stored issue with
 * a fixed id. The issue is read synchronously from the issue data store. When no such row exists,
 * an empty string is sent as the id.
 */
package app.ui.main

import app.data.cache.sync.IssueRepository
import app.data.cache.model.Issue
import app.data.manager.Providers
import com.telsanex.elisa.ui.main.MainActivity

class SendIssueDoneRunnable(private val activity: MainActivity) : Runnable{

    override fun run(){
        Providers.broadcaster
                .sendIssueDone(
                        activity.applicationContext,
                        IssueRepository.getInstance(activity.applicationContext)
                                .dataStore
                                .select(Issue::class.java)
                                .where(Issue.ID.eq("467"))
                                .get().firstOrNull()?.id ?: ""
                )
    }
}
