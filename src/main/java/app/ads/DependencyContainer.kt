/*
 * Packs seven unrelated roles into one class: each constructor stores its own values in the shared
 * fields and records which role in kind. Kind 2 checks dependency requests against sets of
 * declared keys before passing them to a delegate lookup; kind 3 builds and caches a ViewModel
 * from producer functions; kind 1 wraps a payload into a transport event and queues it on a
 * scheduler's executor. Kind 4 shows a rewarded ad and reads a reward timestamp; kind 5 posts and
 * cancels a tick on the main looper; kind 6 reads images, mute reasons and an icon from a native
 * ad binder; kind 0 only formats itself. Every method casts the fields to what its own role
 * stored, so calling it on a container of another kind fails with a ClassCastException or
 * NullPointerException.
 */
package app.ads

import android.content.SharedPreferences
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import binders.GenericBinderProxy
import binders.MuteReasonBinder
import binders.MuteReasonStub
import callbacks.ScheduleCallback
import com.google.android.gms.internal.measurement.M1_2
import com.google.android.gms.internal.play_billing.P0_2
import components.ComponentDescriptor as ComponentSpec
import inject.Dependency as DeclaredDependency
import inject.Key as DependencyKey
import components.DependencyLookup
import delivery.DeliveryContext
import delivery.DeliveryRuntime
import delivery.EncodedData
import delivery.EventBuilder
import inject.DependencyException as MissingDependencyException
import events.DeliveryPriority
import events.PayloadEncoding
import events.PayloadEvent
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KClass
import logging.AdLogger
import nativeads.AdImage
import nativeads.AdMedia
import nativeads.ImageBinder
import nativeads.ImageBinderProxy
import nativeads.LoadedRewardedAd
import nativeads.NativeAdBinder
import nativeads.ParcelHelper
import stopwatch.RunnerListener as StateObserver
import provider.Provider as ValueProvider
import registry.RegistryListener as EventPublisher
import relay.CallbackRelay
import remote.RemoteObject
import scheduling.EventScheduler
import scheduling.ScheduleTask
import support.MuteReasonInfo
import support.TaskRunnable
import transform.PayloadTransformer
import main.AccessibilityApi as HostActivity

/** Holds several kinds of state; [kind] tells which constructor filled the fields. */
class DependencyContainer : DependencyLookup {
    /**
     * Set once by each constructor, from 0 to 6; only toString branches on it, and every other
     * method assumes the caller knows the kind.
     */
    @JvmField val kind: Int
    /**
     * Per kind: declared direct keys (2), view-model class (3), transport name (1), ad unit id
     * (4), running flag (5), native ad binder (6), authority (0).
     */
    @JvmField val running: Any?
    @JvmField val paused: Any?
    @JvmField val mainHandler: Any?
    @JvmField var listeners: Any? = null
    /**
     * Per kind: set keys (2), factory producer (3), encoding (1), preferences (4), tick runnable
     * (5), icon (6), query (0).
     */
    @JvmField val callback: Any?
    // Names the clock runner's callers (kind 5) and the rewarded-ad manager's callers (kind 4) use
    // for the same objects.
    @JvmField var stopped: Any? = null
    @JvmField var tickRunnable: Any? = null
    @JvmField var callbacks: Any? = null
    @JvmField var runnerListeners: Any? = null
    @JvmField var context: Any? = null
    @JvmField var adUnitId: Any? = null

    /**
     * Starts neither running nor ready to tick: running is false and paused is true until
     * scheduleRefresh clears it.
     */
    constructor() {
        kind = 5
        running = AtomicBoolean(false)
        paused = AtomicBoolean(true)
        mainHandler = Handler(Looper.getMainLooper())
        listeners = ArrayList<StateObserver>()
        // The runnable receives this container, so it reads the same flags and handler as the
        // methods below.
        callback = TaskRunnable(23, this)
        // Runs after the originals are assigned, so each alias refers to the same object, not a
        // copy of its state.
        stopped = paused; tickRunnable = callback; callbacks = mainHandler; runnerListeners = listeners
    }

    /**
     * Only keys declared for direct injection pass. For example, a component that declared just
     * Provider<Foo> gets an exception for getDependency(Foo), because Foo sits in the provider
     * set, not the direct set.
     */
    override fun getDependency(type: Class<*>): Any? {
        val key = DependencyKey.of(type)
        if (!(running as Set<*>).contains(key)) {
            throw MissingDependencyException("Attempting to request an undeclared dependency $type.")
        }
        val dependency: Any? = (listeners as DependencyLookup).getDependency(type)
        // An EventPublisher request yields the delegate's publisher itself: the delegate's
        // value is still fetched and cast, so a wrong type there throws.
        return if (type == EventPublisher::class.java) {
            dependency as EventPublisher
        } else dependency
    }

    /**
     * Goes through getDeferredProvider, so it passes the same check as a provider requested by
     * key.
     */
    override fun getProvider(type: Class<*>): ValueProvider? =
        getDeferredProvider(DependencyKey.of(type))

    /**
     * Checked against the declared set keys only; a key declared for direct injection still throws
     * here.
     */
    override fun getDependencySet(key: DependencyKey<*>): Set<*>? {
        if (!(callback as Set<*>).contains(key)) {
            throw MissingDependencyException("Attempting to request an undeclared dependency Set<$key>.")
        }
        return (listeners as DependencyLookup).getDependencySet(key)
    }

    /**
     * Same check as getDependency, without the EventPublisher cast.
     */
    override fun getDependencyValue(key: DependencyKey<*>): Any? {
        if (!(running as Set<*>).contains(key)) {
            throw MissingDependencyException("Attempting to request an undeclared dependency $key.")
        }
        return (listeners as DependencyLookup).getDependencyValue(key)
    }

    /**
     * The checked set is the union of provider and deferred declarations, so either kind of
     * declaration admits the request.
     */
    override fun getDeferredProvider(key: DependencyKey<*>): ValueProvider? {
        if (!(paused as Set<*>).contains(key)) {
            throw MissingDependencyException("Attempting to request an undeclared dependency Provider<$key>.")
        }
        return (listeners as DependencyLookup).getDeferredProvider(key)
    }

    /**
     * Only keys declared as a provider of a set pass.
     */
    override fun getProviderSet(key: DependencyKey<*>): ValueProvider? {
        if (!(mainHandler as Set<*>).contains(key)) {
            throw MissingDependencyException("Attempting to request an undeclared dependency Provider<Set<$key>>.")
        }
        return (listeners as DependencyLookup).getProviderSet(key)
    }

    /** Creates the view model on first use and caches it. */
    fun getViewModel(): Any? {
        // Null until the first call; afterwards the cached instance is returned without calling
        // any producer again.
        var viewModel = listeners as ViewModel?
        if (viewModel == null) {
            // Both producers run only on this first call.
            val factory = (callback as Function0<*>).invoke() as ViewModelProvider.Factory
            val store = (paused as Function0<*>).invoke() as ViewModelStore
            // lifecycle 2.3.1 takes no creation extras, so the extras producer is not called.
            val builder = ViewModelProvider(store, factory)
            @Suppress("UNCHECKED_CAST")
            val modelClass = (running as KClass<*>).java as Class<ViewModel>
            // ViewModelProvider.get returns the instance the store already holds for this class,
            // and only otherwise asks the factory to create one.
            viewModel = builder.get(modelClass)
            listeners = viewModel
        }
        return viewModel
    }

    /**
     * Same result as isRewardGranted.
     */
    fun isRewardActive(): Boolean = isRewardGranted()

    fun isRewardGranted(): Boolean {
        // A missing key reads as 0, which never counts as granted. Example: granted at 1,000 ms,
        // it is still valid at 86,400,999 ms (difference 86,399,999) but not at 86,401,000.
        val at = (callback as SharedPreferences).getLong("rewarded_ad_granted_at", 0L)
        // the reward stays valid for one day
        return at > 0L && System.currentTimeMillis() - at < 86400000L
    }

    /**
     * Clears the paused flag, then removes any queued tick before posting one, so repeated calls
     * leave at most one queued tick.
     */
    fun scheduleRefresh() {
        (paused as AtomicBoolean).set(false)
        // Also resets running to false before the new post.
        cancelPending()
        (callback as TaskRunnable?)?.let { (mainHandler as Handler).post(it) }
    }

    /**
     * Each null check below throws before any event is built, naming the missing field.
     */
    fun sendEvent(event: PayloadEvent) {
        val scheduleCallback = ScheduleCallback(4)
        val context = paused as DeliveryContext?
            ?: throw NullPointerException("Null transportContext")
        val transportName = running as String?
            ?: throw NullPointerException("Null transportName")
        if ((mainHandler as PayloadTransformer?) == null) {
            throw NullPointerException("Null transformer")
        }
        val encoding = callback as PayloadEncoding?
            ?: throw NullPointerException("Null encoding")
        val runtime = listeners as DeliveryRuntime
        // The built context keeps the source context's name and extras, but its priority is always
        // DEFAULT.
        val priority = DeliveryPriority.DEFAULT
        val contextBuilder = DeliveryContext.builder()
        contextBuilder.setName(context.name)
        contextBuilder.priority = priority
        contextBuilder.extras = context.extras
        val eventContext = contextBuilder.build()
        val eventBuilder = EventBuilder()
        eventBuilder.metadata = HashMap()
        // Event time and uptime come from the runtime's two clocks, read at send time.
        eventBuilder.eventMillis = runtime.eventClock.getTime()
        eventBuilder.uptimeMillis = runtime.uptimeClock.getTime()
        eventBuilder.transportName = transportName
        // Wraps the result of b() on the event's payload together with the configured encoding.
        eventBuilder.payload = EncodedData(encoding, (event.payload as P0_2).b())
        eventBuilder.code = null
        val transportEvent = eventBuilder.build()
        val scheduler = runtime.scheduler as EventScheduler
        // Delivery runs on the scheduler's executor, so sendEvent returns without waiting for it.
        scheduler.executor.execute(ScheduleTask(scheduler, eventContext, scheduleCallback, transportEvent))
    }

    /**
     * Does nothing when no loaded ad is stored.
     */
    fun showAd() {
        (listeners as LoadedRewardedAd?)?.let { creative ->
            val forwarder = CallbackRelay(8, this)
            val holder = creative.callbackHolder
            // The relay is attached before show so callbacks raised during showing reach this
            // container.
            holder.callback = forwarder
            // A null activity is allowed; it is only logged and is still wrapped in RemoteObject.
            val activity = paused as HostActivity?
            if (activity == null) {
                AdLogger.logMessage("The activity for show is null, will proceed with show using the context provided when loading the ad.")
            }
            creative.binder?.let { ad ->
                try {
                    ad.setCallback(holder)
                    ad.show(RemoteObject(activity))
                } catch (e: RemoteException) {
                    AdLogger.reportException(e)
                }
            }
        }
    }

    /**
     * Sets the paused flag and removes any queued tick, leaving running false.
     */
    fun onResume() {
        (paused as AtomicBoolean).set(true)
        cancelPending()
        @Suppress("UNCHECKED_CAST")
        for (listener in listeners as ArrayList<StateObserver>) {
        }
    }

    /** Drops the queued tick but keeps stopped, so onResume of the activity can post it again. */
    fun pause() = cancelPending()

    /**
     * removeCallbacks removes only posts of this same runnable instance; running is cleared even
     * when nothing was queued.
     */
    fun cancelPending() {
        (callback as TaskRunnable?)?.let { (mainHandler as Handler).removeCallbacks(it) }
        (running as AtomicBoolean).set(false)
    }

    /**
     * Only kind 0 has its own text; every other kind falls back to the default object string.
     */
    override fun toString(): String {
        when (kind) {
            0 -> {
                val sb = StringBuilder()
                sb.append("FontRequest {")
                sb.append("mProviderAuthority: ").append(running as String?)
                sb.append(", mProviderPackage: ").append(paused as String?)
                sb.append(", mQuery: ").append(callback as String?)
                sb.append(", mCertificates:")
                val certificates = listeners as List<*>
                // Example: groups [[a, b], [c]] yield [ "A" "B" ] [ "C" ], where A, B and C are
                // the Base64 texts.
                for (i in certificates.indices) {
                    sb.append(" [")
                    val group = certificates[i] as List<*>
                    for (j in group.indices) {
                        sb.append(" \"")
                        // Flag 0 is Base64.DEFAULT, so long encodings carry line breaks inside the
                        // quotes.
                        sb.append(Base64.encodeToString(group[j] as ByteArray, 0))
                        sb.append("\"")
                    }
                    sb.append(" ]")
                }
                sb.append("}")
                sb.append("mCertificatesArray: 0")
                return sb.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Arguments are stored without checks; sendEvent rejects null ones later. The transport name
     * is fixed.
     */
    constructor(context: DeliveryContext?, encoding: PayloadEncoding?, transformer: PayloadTransformer?, runtime: DeliveryRuntime?) {
        kind = 1
        paused = context
        running = "PLAY_BILLING_LIBRARY"
        callback = encoding
        mainHandler = transformer
        listeners = runtime
    }

    /**
     * Sorts the component's declarations into one key set per request method, so each lookup above
     * checks exactly one set.
     */
    constructor(component: ComponentSpec, delegate: DependencyLookup?) {
        kind = 2
        val directTypes = HashSet<Any?>()
        val providerTypes = HashSet<Any?>()
        val deferredTypes = HashSet<Any?>()
        val setTypes = HashSet<Any?>()
        val providerSetTypes = HashSet<Any?>()
        // sort each declared dependency by how it is injected and whether it is a set
        @Suppress("UNCHECKED_CAST")
        for (dependency in component.dependencies as Set<DeclaredDependency>) {
            val injection = dependency.injection
            val type = dependency.type
            val key = dependency.anInterface
            // Injection 0 is direct, 2 is deferred, and any other value is a provider. Example:
            // injection 1 with type 2 goes to the provider-set keys, while injection 2 with type 2
            // goes to the deferred keys because that check comes first.
            if (injection == 0) {
                if (type == 2) {
                    setTypes.add(key)
                    continue
                }
                directTypes.add(key)
                continue
            }
            if (injection == 2) {
                deferredTypes.add(key)
                continue
            }
            if (type == 2) {
                providerSetTypes.add(key)
                continue
            }
            providerTypes.add(key)
        }
        // A component that publishes events may request EventPublisher directly without declaring
        // it.
        if (!(component.publishedEvents as Set<*>).isEmpty()) {
            directTypes.add(DependencyKey.of(EventPublisher::class.java))
        }
        // Wrapped unmodifiable so the declared sets cannot change after construction.
        running = Collections.unmodifiableSet(directTypes)
        // Merged so that provider-based lookups accept keys declared as either providers or
        // deferred.
        paused = Collections.unmodifiableSet(providerTypes + deferredTypes)
        callback = Collections.unmodifiableSet(setTypes)
        mainHandler = Collections.unmodifiableSet(providerSetTypes)
        listeners = delegate
    }

    /**
     * Leaves listeners null, so getViewModel creates the model lazily.
     */
    constructor(viewModelClass: KClass<*>, storeProducer: Function0<*>, factoryProducer: Function0<*>, extrasProducer: Function0<*>) {
        kind = 3
        running = viewModelClass
        paused = storeProducer
        callback = factoryProducer
        mainHandler = extrasProducer
    }

    constructor(authority: String, packageName: String, query: String?, certificates: List<*>) {
        kind = 0
        running = authority
        paused = packageName
        callback = query
        listeners = certificates
        // Example: authority "a", package "b" and query "q" give "a-b-q"; a null query gives
        // "a-b-null".
        mainHandler = "$authority-$packageName-$query"
    }

    /**
     * No loaded ad is set here, so showAd does nothing until listeners holds one.
     */
    constructor(activity: HostActivity, preferences: SharedPreferences?) {
        kind = 4
        paused = activity
        callback = preferences
        mainHandler = ArrayList<Any?>()
        running = "ca-app-pub-0000000000000000/0000000000"
        context = activity; adUnitId = running; callbacks = mainHandler
    }

    /**
     * Makes its remote calls inside the constructor; each block has its own try, so one
     * RemoteException is logged and the later blocks still run.
     */
    constructor(nativeAd: NativeAdBinder) {
        kind = 6
        val images = ArrayList<AdImage>()
        paused = images
        mainHandler = M1_2(5)
        val muteReasons = ArrayList<MuteReasonInfo>()
        listeners = muteReasons
        running = nativeAd
        var icon: AdImage? = null
        try {
            // The returned parcel is read and recycled before its contents are used; a failed call
            // leaves the image list empty.
            val parcel = nativeAd.transactAndReadException(nativeAd.obtainAndWriteInterfaceToken(), 3)
            val list = parcel.readArrayList(ParcelHelper.classLoader)
            parcel.recycle()
            if (list != null) {
                for (item in list) {
                    // Non-binder items are skipped; an in-process implementation is used directly,
                    // otherwise the binder is wrapped in a proxy.
                    val image: ImageBinder? = if (item is IBinder) {
                        val local = item.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage")
                        if (local is ImageBinder) local else ImageBinderProxy(item)
                    } else {
                        null
                    }
                    if (image != null) {
                        images.add(AdImage(image))
                    }
                }
            }
        } catch (e: RemoteException) {
            AdLogger.logException("", e)
        }
        try {
            val proxy = running as NativeAdBinder
            val parcel = proxy.transactAndReadException(proxy.obtainAndWriteInterfaceToken(), 23)
            val list = parcel.readArrayList(ParcelHelper.classLoader)
            parcel.recycle()
            if (list != null) {
                for (item in list) {
                    // Same pattern as the images, for mute reasons.
                    val reason: MuteReasonBinder? = if (item is IBinder) {
                        val stubCode = MuteReasonStub.code
                        val local = item.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdReason")
                        if (local is MuteReasonBinder) {
                            local
                        } else {
                            GenericBinderProxy(item, "com.google.android.gms.ads.internal.client.IMuteThisAdReason", 1)
                        }
                    } else {
                        null
                    }
                    if (reason != null) {
                        muteReasons.add(MuteReasonInfo(reason))
                    }
                }
            }
        } catch (e: RemoteException) {
            AdLogger.logException("", e)
        }
        try {
            val iconBinder = (running as NativeAdBinder).getIcon()
            if (iconBinder != null) {
                icon = AdImage(iconBinder)
            }
        } catch (e: RemoteException) {
            AdLogger.logException("", e)
        }
        // Stays null when the ad has no icon or reading it failed.
        callback = icon
        try {
            if ((running as NativeAdBinder).getMediaBinder() != null) {
                AdMedia((running as NativeAdBinder).getMediaBinder(), 0)
            }
        } catch (e: RemoteException) {
            AdLogger.logException("", e)
        }
    }
}
