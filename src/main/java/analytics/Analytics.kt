/*
 * Sends page hits, events and activity sessions to the configured providers through RxJava
 * subjects. init starts the providers and publishes the enabled ones into two BehaviorSubjects. It
 * then wires four pipelines: each input PublishSubject is paired withLatestFrom a provider list
 * into a hit object, and a consumer calls dispatch on the single scheduler. init must run before
 * anything is tracked. Items pushed before a subscription exists, or before a provider list has
 * been emitted, are dropped. In debug mode the hits iterate the providers but never call them.
 */
package analytics

import android.app.Activity
import android.app.Application
import android.content.Context

import app.config.model.AppConfig
import analytics.model.context.TrackedContext
import app.tracking.AbstractTracker
import analytics.provider.AnalyticsProvider
import analytics.tracking.TrackingProvider

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.lang.ref.WeakReference

@Suppress("MemberVisibilityCanBePrivate", "UNCHECKED_CAST")
object Analytics {

    @JvmField
    val TAG = "TAG-${Analytics::class.java.simpleName}"


    /**
     * Input streams are PublishSubjects, which do not replay, so a value emitted before init has
     * subscribed is lost.
     */
    val eventNameSubject = PublishSubject.create<String>()
    val activitySubject = PublishSubject.create<WeakReference<Activity>>()
    val pageSubject = PublishSubject.create<TrackedContext>()
    internal val eventSubject = PublishSubject.create<EventAction>()

    val disposables = CompositeDisposable()

    /**
     * BehaviorSubjects keep the last provider list, so every later input pairs with it; another
     * init replaces the list with a new onNext.
     */
    val trackersSubject = BehaviorSubject.create<List<TrackingProvider>>()
    val analyticsSubject = BehaviorSubject.create<List<AnalyticsProvider>>()

    var debug: Boolean = false

    lateinit var context: Context
    lateinit var application: Application
    var trackingId: String? = null

    fun init(config: AppConfig) {
        // The !! throws a NullPointerException if the config carries no application, before any
        // state is changed.
        application = config.application!!
        context = application.applicationContext
        debug = config.debugEnabled

        // Disposes the pipelines from an earlier init so that a repeated init does not dispatch
        // each hit twice; clear leaves the container usable for the add calls below.
        disposables.clear()

        // Providers are started with the application context before their lists are published, so
        // a dispatched hit never reaches an unstarted provider.
        for (moduleInstance in config.lazyAnalyticsProviders) {
            (moduleInstance.value as AnalyticsProvider).init(context)
        }

        for (moduleInstance in config.lazyTrackingProviders) {
            (moduleInstance.value as TrackingProvider).attach(context)
        }

        // Each analytics provider must also be an AbstractTracker, otherwise this cast throws;
        // only providers whose enabled flag is true are published.
        analyticsSubject.onNext((config.lazyAnalyticsProviders.map {
            it.value as AnalyticsProvider
        }.filter {
            (it as AbstractTracker).enabled
        }))

        trackersSubject.onNext(config.lazyTrackingProviders.map {
            it.value as TrackingProvider
        }.filter { it.isEnabled })

        trackingId = config.apiKey

        // All four pipelines observe on the same single-thread scheduler, so hits are dispatched
        // one at a time in arrival order. An error is printed and ends that pipeline until the
        // next init.
        disposables.add(
                eventNameSubject.withLatestFrom(trackersSubject, EventCombiner)
                        .subscribeOn(Schedulers.single())
                        .observeOn(Schedulers.single())
                        .subscribe(EventConsumer, Consumer<Throwable> { it.printStackTrace() })
        )

        disposables.add(
                pageSubject.withLatestFrom(analyticsSubject, PageHitCombiner)
                        .subscribeOn(Schedulers.single())
                        .observeOn(Schedulers.single())
                        .subscribe(PageHitConsumer, Consumer<Throwable> { it.printStackTrace() })
        )

        disposables.add(
                activitySubject.withLatestFrom(trackersSubject, SessionCombiner)
                        .subscribeOn(Schedulers.single())
                        .observeOn(Schedulers.single())
                        .subscribe(SessionConsumer, Consumer<Throwable> { it.printStackTrace() })
        )

        disposables.add(
                eventSubject.withLatestFrom(analyticsSubject, EventActionCombiner)
                        .subscribeOn(Schedulers.single())
                        .observeOn(Schedulers.single())
                        .subscribe(EventActionConsumer, Consumer<Throwable> { it.printStackTrace() })
        )
    }

    /**
     * Returns at once; the providers receive the page later on the scheduler thread.
     */
    fun trackPage(ctx: TrackedContext) {
        pageSubject.onNext(ctx)
    }

    /**
     * Bundles the arguments into one EventAction, because a subject carries a single value per
     * emission.
     */
    fun trackEvent(ctx: TrackedContext, eventCategory: String, eventAction: String, eventLabel: String, eventValue: String?) {
        eventSubject.onNext(EventAction(ctx, eventCategory, eventAction, eventLabel, eventValue))
    }

    /**
     * Pairs one page context with the provider list that was current when the page arrived.
     */
    internal class PageHit(val trackedContext: TrackedContext, val analyticsProviders: List<AnalyticsProvider>) {
        fun dispatch() {
            if (debug) {
                // In debug mode the providers are not called
                analyticsProviders.forEach {
                    val message = "Hit page with provider : $it"
                }
            } else {
                analyticsProviders.forEach { it.trackPage(trackedContext) }
            }
        }
    }

    internal class EventActionHit(val action: EventAction, val analyticsProviders: List<AnalyticsProvider>) {
        fun dispatch() {
            if (debug) {
                // In debug mode the providers are not called
                analyticsProviders.forEach {
                    val message = "Hit event with provider : $it | ${Thread.currentThread()}"
                }
            } else {
                analyticsProviders.forEach {
                    it.trackEvent(action.ctx, action.eventCategory, action.eventAction, action.eventLabel,  action.eventValue)
                }
            }
        }
    }


    /**
     * Holds the activity weakly so that a queued hit does not keep a destroyed activity alive.
     */
    internal class SessionHit(val activity: WeakReference<Activity>, val trackers: List<TrackingProvider>) {
        fun dispatch() {
            if (debug) {
                // In debug mode the providers are not called
                trackers.forEach {
                    val message = "Track session with provider : $it"
                }
            } else {
                // If the activity was already collected, no tracker is called for this hit.
                activity.get()?.let { currentActivity ->
                    trackers.forEach {
                        it.trackActivity(currentActivity)
                    }
                }
            }
            // Clears the reference after each dispatch, debug or not, so the hit cannot reach the
            // activity again.
            activity.clear()
        }
    }

    /**
     * Each event name is passed to trackScreen on every enabled tracker.
     */
    internal class EventHit(val event: String, val trackers: List<TrackingProvider>) {
        fun dispatch() {
            if (debug) {
                // In debug mode the providers are not called
                trackers.forEach {
                    val message = "Track event with provider : $it"
                }
            } else {
                trackers.forEach {
                    it.trackScreen(event)
                }
            }
        }
    }

    internal class EventAction(val ctx: TrackedContext, val eventCategory: String, val eventAction: String, val eventLabel: String, val eventValue: String?)
}
