/*
 * Gives one class several unrelated roles, chosen by the constructor, which fills the four untyped
 * fields with role-specific objects. The roles are an emoji metadata index, a lazily built
 * singleton of constraint trackers, and an adapter from support action modes to a framework
 * ActionMode.Callback. It also handles purchase results and acknowledgement for the "no_ads"
 * product, provides a JobInfoScheduler, builds activity-scoped helpers, and saves a Bundle as JSON
 * in SharedPreferences. Every method casts the fields to what its own role stored, so calling a
 * method on an instance built by another constructor throws ClassCastException or
 * NullPointerException.
 */
package app.billing;

import A0.k_2;
import A0.n_2;
import A0.t_2;

import actionmode.ActionModeWrapper;

import T0.j_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.collection.ArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.emoji2.text.MetadataRepoNode;
import androidx.emoji2.text.TypefaceEmojiRasterizer;
import androidx.emoji2.text.flatbuffer.MetadataItem;
import androidx.emoji2.text.flatbuffer.MetadataList;

import app.billing.BillingListener;
import com.velvanex.xtop.MainActivity;
import app.billing.NoAdsListener;
import app.billing.NotifyListenersTask;

import app.ads.DependencyContainer;
import app.advertising.AdViewConfig;

import delivery.DeliveryClock;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.M1_2;
import com.google.android.gms.internal.measurement.TermEvaluator;
import com.google.android.gms.internal.measurement.PhenotypeHook;
import com.google.android.gms.internal.measurement.ReturnValue;
import com.google.android.gms.internal.measurement.CallableValue;
import com.google.android.gms.internal.measurement.ScriptTerm;
import com.google.android.gms.internal.measurement.ScriptValue;
import com.google.android.gms.internal.play_billing.B0_2;
import com.google.android.gms.internal.play_billing.o_2;

import preview.ClockPreviewFactory;

import events.TimerPresetEventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import presets.TimerPresetStore;

import scheduling.EventStore;
import scheduling.JobInfoScheduler;
import scheduling.SchedulerConfig;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import main.AccessibilityApi;

import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import measurement.MeasurementFlags;
import measurement.PersistedConfig;

public final class NoAdsBuyer
implements Provider, androidx.appcompat.view.ActionMode.Callback, k_2 {

    /**
     * Set only by getInstance; instances made through the other constructors are never stored
     * here.
     */
    public static NoAdsBuyer instance;
    /**
     * Holds a Typeface, StorageNotLowTracker, BillingListener, PersistedConfig or menu ArrayMap
     * depending on the constructor, so each method's cast fixes which role it belongs to.
     */
    public Object rewardedAdManager;
    public Object clockPreviewFactory;
    public Object slot;
    public Object host;

    /**
     * Fills host with a char array and slot with a lookup tree, one entry per metadata item; the
     * table must stay usable because every TypefaceEmojiRasterizer made here reads back through
     * this instance.
     */
    public NoAdsBuyer(Typeface typeface, MetadataList table) {
        this.rewardedAdManager = typeface;
        this.clockPreviewFactory = table;
        this.slot = new MetadataRepoNode(1024);
        // __offset returns 0 when the vector field is absent, which gives length 0, an empty char
        // array and no loop passes.
        int offset = table.__offset(6);
        int length;
        if (offset != 0) {
            int pos = offset + table.bb_pos;
            // The int stored at pos is a relative offset to the vector, whose first int is its
            // element count.
            int position = table.bb.getInt(pos) + pos;
            length = table.bb.getInt(position);
        } else {
            length = 0;
        }
        // Each entry gets two chars because Character.toChars writes a surrogate pair for
        // codepoints above U+FFFF; with 3 items the array has 6 chars and item 2 writes at index
        // 4.
        this.host = new char[length * 2];
        // Re-reads the same count as above, so the loop bound always matches the array size and i
        // * 2 + 1 stays in range.
        int offset2 = table.__offset(6);
        int count;
        if (offset2 != 0) {
            int pos = offset2 + table.bb_pos;
            int position = table.bb.getInt(pos) + pos;
            count = table.bb.getInt(position);
        } else {
            count = 0;
        }
        // Register every emoji of the metadata list in the lookup tree
        for (int i = 0; i < count; i++) {
            TypefaceEmojiRasterizer rasterizer = new TypefaceEmojiRasterizer(this, i);
            MetadataItem item = rasterizer.getMetadataItem();
            int itemOffset = item.__offset(4);
            // A missing codepoint field yields 0, which is still written into the array.
            int codepoint = itemOffset != 0 ? item.bb.getInt(itemOffset + item.bb_pos) : 0;
            Character.toChars(codepoint, (char[]) this.host, i * 2);
            // A zero length is rejected before put, whose end index would otherwise be -1.
            if (!(rasterizer.getCodepointsLength() > 0)) {
                throw new IllegalArgumentException("invalid metadata codepoint length");
            }
            ((MetadataRepoNode) this.slot).put(rasterizer, 0, rasterizer.getCodepointsLength() - 1);
        }
    }

    /**
     * Synchronized lazy singleton: only the first call's context and executor are used, and later
     * arguments are ignored. The application context is stored so the trackers do not keep the
     * passed context alive.
     */
    public static synchronized NoAdsBuyer getInstance(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            NoAdsBuyer created = new NoAdsBuyer();
            Context appContext = context.getApplicationContext();
            created.clockPreviewFactory = new BatteryChargingTracker(appContext, taskExecutor);
            created.host = new BatteryNotLowTracker(appContext, taskExecutor);
            created.slot = new NetworkStateTracker(appContext, taskExecutor);
            created.rewardedAdManager = new StorageNotLowTracker(appContext, taskExecutor);
            instance = created;
        }
        return instance;
    }

    @Override
    public boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem item) {
        ActionModeWrapper wrapper = wrapperFor(mode);
        // A new item wrapper is made on each click; unlike menus, item wrappers are not cached.
        MenuItemWrapperICS itemWrapper = new MenuItemWrapperICS((Context) this.host, (SupportMenuItem) item);
        return ((ActionMode.Callback) this.clockPreviewFactory).onActionItemClicked(wrapper, itemWrapper);
    }

    @Override
    public boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        ActionModeWrapper wrapper = wrapperFor(mode);
        // The cache is keyed by the support menu, so onCreateActionMode and onPrepareActionMode
        // hand the callback the same wrapper for the same menu.
        ArrayMap menus = (ArrayMap) this.rewardedAdManager;
        Menu wrappedMenu = (Menu) menus.getOrDefault(menu, null);
        if (wrappedMenu == null) {
            wrappedMenu = new MenuWrapperICS((Context) this.host, (MenuBuilder) menu);
            menus.put(menu, wrappedMenu);
        }
        return ((ActionMode.Callback) this.clockPreviewFactory).onCreateActionMode(wrapper, wrappedMenu);
    }

    @Override
    public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        ActionModeWrapper wrapper = wrapperFor(mode);
        ArrayMap menus = (ArrayMap) this.rewardedAdManager;
        Menu wrappedMenu = (Menu) menus.getOrDefault(menu, null);
        if (wrappedMenu == null) {
            wrappedMenu = new MenuWrapperICS((Context) this.host, (MenuBuilder) menu);
            menus.put(menu, wrappedMenu);
        }
        return ((ActionMode.Callback) this.clockPreviewFactory).onPrepareActionMode(wrapper, wrappedMenu);
    }

    @Override
    public void d(A0.g billingResult, List purchases) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.b;
        if (responseCode == 0 && purchases != null) {
            handlePurchases(purchases);
        } else if (responseCode == 7) {
            // Item already owned: query the existing purchases
            A0.b_2 client = (A0.b_2) this.host;
            BillingListener responseListener = new BillingListener(this);
            // Throws NullPointerException when host is null, before any branch runs.
            client.getClass();
            A0.g result;
            // Each failure branch logs an event through client.i and falls through to the final
            // responseListener.c call with the same result. Only a non-null return from h exits
            // early, leaving the reply to the listener passed into h.
            if (!client.b()) {
                result = A0.v_2.j;
                client.i(t_2.a(2, 9, result));
                com.google.android.gms.internal.play_billing.c_2 emptyList = com.google.android.gms.internal.play_billing.e_2.m;
            } else if (TextUtils.isEmpty("inapp")) {
                o_2.e("BillingClient", "Please provide a valid product type.");
                result = A0.v_2.e;
                client.i(t_2.a(50, 9, result));
                com.google.android.gms.internal.play_billing.c_2 emptyList = com.google.android.gms.internal.play_billing.e_2.m;
            } else {
                if (client.h(new n_2(client, responseListener), 30000L, new E1.a_2(client, 1, responseListener), client.e()) != null) {
                    return;
                }
                result = client.g();
                client.i(t_2.a(25, 9, result));
                com.google.android.gms.internal.play_billing.c_2 emptyList = com.google.android.gms.internal.play_billing.e_2.m;
            }
            responseListener.c(result, com.google.android.gms.internal.play_billing.h_2.p);
        } else {
            for (NoAdsListener listener : (ArrayList<NoAdsListener>) this.slot) {
                listener.onStatus("unknown error");
            }
        }
    }

    @Override
    public void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {
        ActionModeWrapper wrapper = wrapperFor(mode);
        ((ActionMode.Callback) this.clockPreviewFactory).onDestroyActionMode(wrapper);
    }

    /**
     * Finds the wrapper by identity (==), so a distinct but equal mode gets its own wrapper; a new
     * one is appended to slot and reused on later callbacks for that mode.
     */
    public ActionModeWrapper wrapperFor(androidx.appcompat.view.ActionMode mode) {
        ArrayList wrappers = (ArrayList) this.slot;
        int size = wrappers.size();

        for (int index = 0; index < size; index++) {
            ActionModeWrapper existing = (ActionModeWrapper) wrappers.get(index);
            if (existing != null && existing.wrappedMode == mode) {
                return existing;
            }
        }

        ActionModeWrapper created = new ActionModeWrapper((Context) this.host, mode);
        wrappers.add(created);
        return created;
    }

    /**
     * Lazily creates the container on the shared ClockPreviewFactory, so every holder of that
     * factory gets the same DependencyContainer.
     */
    public DependencyContainer getClockRunner() {
        ClockPreviewFactory container = (ClockPreviewFactory) this.clockPreviewFactory;
        if (container.clockRunner == null) {
            container.clockRunner = new DependencyContainer();
        }
        return (DependencyContainer) container.clockRunner;
    }

    @Override
    public Object get() {
        // All four providers are queried on every call and a new JobInfoScheduler is built each
        // time; nothing is cached here.
        Context context = (Context) ((Provider) this.clockPreviewFactory).get();
        EventStore eventStore = (EventStore) ((Provider) this.host).get();
        SchedulerConfig config = (SchedulerConfig) ((Provider) this.slot).get();
        DeliveryClock clock = (DeliveryClock) ((Provider) this.rewardedAdManager).get();
        return new JobInfoScheduler(context, eventStore, config);
    }

    public TimerPresetStore getPresetStore() {
        // host must be a MainActivity; the preferences are reopened on every call.
        SharedPreferences sharedPreferences = ((MainActivity) this.host).getSharedPreferences("XTOP", 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getContext().getSharedPreferences(\"XTOP\", 0)");
        // The event bus is created once on the shared factory, so every TimerPresetStore returned
        // here posts to the same bus even though each call builds a new store.
        ClockPreviewFactory container = (ClockPreviewFactory) this.clockPreviewFactory;
        if (container.timerPresetEventBus == null) {
            container.timerPresetEventBus = new TimerPresetEventBus(10);
        }
        return new TimerPresetStore(sharedPreferences, (TimerPresetEventBus) container.timerPresetEventBus);
    }

    public M1_2 getViewFactory() {
        // host must be a MainActivity; a new M1_2 is built per call with the activity's inflater.
        MainActivity activity = (MainActivity) this.host;
        LayoutInflater inflater = LayoutInflater.from(activity);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater()");
        AdViewConfig factory = new AdViewConfig(activity, 2);
        return new M1_2(inflater, factory, false);
    }

    /**
     * Only purchases whose first product id is "no_ads" are acted on; others are skipped. A
     * purchased, unacknowledged one is acknowledged through the client in host, and then listeners
     * are notified. A pending one only reports "pending".
     */
    public void handlePurchases(List purchases) {
        for (Purchase purchase : (List<Purchase>) purchases) {
            boolean isNoAds = "no_ads".equals(purchase.a().get(0));
            ArrayList listenerList = (ArrayList) this.slot;
            JSONObject json = purchase.c;
            // purchaseState 4 is a pending purchase, anything else counts as purchased
            if (isNoAds && (json.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                if (!json.optBoolean("acknowledged", true)) {
                    // "token" is preferred over "purchaseToken". optString returns "" rather than
                    // null when both are missing, and the isEmpty check below rejects that case.
                    String token = json.optString("token", json.optString("purchaseToken"));

                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    A0.a_2 acknowledgeParams = new A0.a_2();
                    acknowledgeParams.m = token;
                    A0.b_2 client = (A0.b_2) this.host;
                    boolean ready = client.b();
                    BillingListener callback = (BillingListener) this.rewardedAdManager;
                    A0.g result;
                    B0_2 event;
                    // Every failing branch builds an event with t_2.a, hands it to client.i, and
                    // reports the same result to the BillingListener in rewardedAdManager. When h
                    // returns non-null, no result is reported here.
                    if (!ready) {
                        result = A0.v_2.j;
                        event = t_2.a(2, 3, result);
                        client.i(event);
                        callback.b(result);
                    } else {
                        int errorCode;
                        if (TextUtils.isEmpty(acknowledgeParams.m)) {
                            o_2.e("BillingClient", "Please provide a valid purchase token.");
                            result = A0.v_2.g_2;
                            errorCode = 26;
                            event = t_2.a(errorCode, 3, result);
                            client.i(event);
                            callback.b(result);
                        } else if (!client.l) {
                            result = A0.v_2.b;
                            errorCode = 27;
                            event = t_2.a(errorCode, 3, result);
                            client.i(event);
                            callback.b(result);
                        } else if (client.h(new n_2(client, acknowledgeParams, callback, 3), 30000L, new E1.a_2(client, 4, callback), client.e()) == null) {
                            result = client.g();
                            errorCode = 25;
                            event = t_2.a(errorCode, 3, result);
                            client.i(event);
                            callback.b(result);
                        }
                    }
                }

                // Notification is launched right after the acknowledgement is started, without
                // waiting for its result, and it also runs when the purchase was already
                // acknowledged.
                Log.d("XTOP-LOG: NonAdsBuyer", "About to notify to " + listenerList.size() + " listeners.");
                // A fresh main-thread scope is created for each purchase, so nothing in this class
                // cancels the task.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotifyListenersTask(this, null));
                // Skips the pending check below, which can only match state 4 anyway.
                continue;
            }
            // Pending "no_ads" purchases only inform listeners; nothing is acknowledged and no
            // notification task is launched.
            if ("no_ads".equals(purchase.a().get(0)) && json.optInt("purchaseState", 1) == 4) {
                for (NoAdsListener listener : (ArrayList<NoAdsListener>) listenerList) {
                    listener.onStatus("pending");
                }
            }
        }
    }

    /**
     * Asks the client in host for details of the single product "no_ads" of type "inapp"; the
     * answer goes to a new BillingListener bound to this instance.
     */
    public void queryNoAdsDetails() {
        M1_2 product = new M1_2();
        product.l_3 = "no_ads";
        product.m = "inapp";

        List productList = w0.f_2.q(product.d());
        A0.l_2 builder = new A0.l_2();
        builder.a(productList);

        A0.l_2 params = new A0.l_2(builder);
        ((A0.b_2) this.host).c(params, new BillingListener(this));
    }

    /**
     * If b() on the current client returns true, the query runs at once. Otherwise a new client
     * replaces host and d is called with a BillingListener, so the query does not run from this
     * method on that path.
     */
    public void startConnection() {
        if (((A0.b_2) host).b()) {
            queryNoAdsDetails();
        } else {
            H1.b_2 billingClientStateListener = new H1.b_2(1);
            // The context stored by the AccessibilityApi constructor must be a MainActivity here
            // or the cast throws.
            MainActivity context = (MainActivity) clockPreviewFactory;
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            A0.b_2 client = new A0.b_2(billingClientStateListener, context, this);
            host = client;
            client.d(new BillingListener(this));
        }
    }

    /**
     * Loads the stored Bundle once and caches it in slot; later calls return the cache without
     * reading preferences. For example, the stored text [{"n":"a","t":"l","v":"5"}] restores a
     * long a = 5.
     */
    public Bundle restoreBundle() {
        String name;
        String type;
        int typeInt;

        if (slot == null) {
            PersistedConfig store = (PersistedConfig) rewardedAdManager;
            String bundleJson = store.getPreferences().getString((String) clockPreviewFactory, null);

            if (bundleJson != null) {
                try {
                    Bundle loadedBundle = new Bundle();
                    JSONArray array = new JSONArray(bundleJson);

                    // A bad entry is logged and dropped by the inner catch, while the remaining
                    // entries are still read.
                    for (int i = 0; i < array.length(); ++i) {
                        try {
                            JSONObject entry = array.getJSONObject(i);
                            name = entry.getString("n");
                            type = entry.getString("t");

                            // The type tag is first mapped to an int, and unknown tags become -1,
                            // which reaches the warning branch.
                            switch (type) {
                                case "s":
                                    typeInt = 0;
                                    break;
                                case "d":
                                    typeInt = 1;
                                    break;
                                case "l":
                                    typeInt = 2;
                                    break;
                                case "ia":
                                    typeInt = 3;
                                    break;
                                case "la":
                                    typeInt = 4;
                                    break;
                                default:
                                    typeInt = -1;
                                    break;
                            }

                            switch (typeInt) {
                                case 0:
                                    loadedBundle.putString(name, entry.getString("v"));
                                    break;
                                case 1:
                                    loadedBundle.putDouble(name, Double.parseDouble(entry.getString("v")));
                                    break;
                                case 2:
                                    loadedBundle.putLong(name, Long.parseLong(entry.getString("v")));
                                    break;
                                case 3:
                                    PhenotypeHook.load();
                                    // Array entries are restored only while the flag is enabled;
                                    // otherwise they are silently skipped.
                                    if (store.service.flags.isEnabled(null, MeasurementFlags.PERSISTED_BUNDLE_ARRAYS)) {
                                        // The value is Arrays.toString output such as "[1, 2]",
                                        // which also parses as a JSON array; optInt yields 0 for
                                        // any element that is not a number.
                                        JSONArray intArray = new JSONArray(entry.getString("v"));
                                        int[] intArr = new int[intArray.length()];
                                        for (int j = 0; j < intArr.length; ++j) {
                                            intArr[j] = intArray.optInt(j);
                                        }
                                        loadedBundle.putIntArray(name, intArr);
                                    }
                                    break;
                                case 4:
                                    PhenotypeHook.load();
                                    if (store.service.flags.isEnabled(null, MeasurementFlags.PERSISTED_BUNDLE_ARRAYS)) {
                                        JSONArray longArray = new JSONArray(entry.getString("v"));
                                        long[] longArr = new long[longArray.length()];
                                        for (int j = 0; j < longArr.length; ++j) {
                                            longArr[j] = longArray.optLong(j);
                                        }
                                        loadedBundle.putLongArray(name, longArr);
                                    }
                                    break;
                                default:
                                    store.log().warn.log(type, "Unrecognized persisted bundle type. Type");
                                    continue;
                            }
                        } catch (JSONException | NumberFormatException e) {
                            store.log().warn.log("Error reading value from SharedPreferences. Value dropped");
                        }
                    }

                    // Cached even when some entries were dropped, so dropped values are not
                    // retried on later calls.
                    slot = loadedBundle;
                } catch (JSONException e) {
                    store.log().warn.log("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }

            if (slot == null) {
                // Falls back to host, the empty Bundle from the PersistedConfig constructor, when
                // nothing is stored or loading failed.
                slot = host;
            }
        }

        return (Bundle) slot;
    }

    /**
     * Evaluates the terms in order and returns only the last value, or UNDEFINED when no terms are
     * passed. A CallableValue or ReturnValue result is passed through unwrapReturn with the given
     * registry before the next term.
     */
    public ScriptValue evaluateTerms(j_2 registry, ScriptTerm... terms) {
        ScriptValue result = ScriptValue.UNDEFINED;

        for (ScriptTerm term : terms) {
            result = TermEvaluator.valueOf(term);
            // The registry check on slot runs once per term, after that term's value is taken.
            TermEvaluator.checkRegistry((j_2) slot);

            if (result instanceof CallableValue || result instanceof ReturnValue) {
                result = ((TermEvaluator) clockPreviewFactory).unwrapReturn(registry, result);
            }
        }

        return result;
    }

    /**
     * A null or empty bundle removes the key. Otherwise each non-null value is written as an
     * object with name "n", value "v" and type tag "t". With the flag on, the bundle {a = 5L, b =
     * int[]{1, 2}} is stored as a = "5" tagged "l" and b = "[1, 2]" tagged "ia".
     */
    public void saveBundle(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        PersistedConfig store = (PersistedConfig) this.rewardedAdManager;

        String key = (String) this.clockPreviewFactory;
        SharedPreferences.Editor editor = store.getPreferences().edit();

        if (bundle.size() == 0) {
            editor.remove(key);
        } else {
            JSONArray array = new JSONArray();

            for (String name : bundle.keySet()) {
                Object value = bundle.get(name);
                if (value == null) {
                    continue;
                }

                try {
                    JSONObject entry = new JSONObject();
                    entry.put("n", name);

                    PhenotypeHook.load();

                    // With the flag on, int[] and long[] are also accepted; any other type,
                    // including Integer, is logged and left out.
                    if (store.service.flags.isEnabled(null, MeasurementFlags.PERSISTED_BUNDLE_ARRAYS)) {
                        if (value instanceof String) {
                            entry.put("v", String.valueOf(value));
                            entry.put("t", "s");
                            array.put(entry);
                            continue;
                        }

                        if (value instanceof Long) {
                            entry.put("v", String.valueOf(value));
                            entry.put("t", "l");
                            array.put(entry);
                            continue;
                        }

                        if (value instanceof int[]) {
                            entry.put("v", Arrays.toString((int[]) value));
                            entry.put("t", "ia");
                            array.put(entry);
                            continue;
                        }

                        if (value instanceof long[]) {
                            entry.put("v", Arrays.toString((long[]) value));
                            entry.put("t", "la");
                            array.put(entry);
                            continue;
                        }

                        if (value instanceof Double) {
                            entry.put("v", String.valueOf(value));
                            entry.put("t", "d");
                            array.put(entry);
                            continue;
                        }

                        store.log().warn.log(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                    } else {
                        // In this branch "v" is set before the type test, but an unsupported
                        // value's entry is never added to the array.
                        entry.put("v", String.valueOf(value));

                        if (value instanceof String) {
                            entry.put("t", "s");
                            array.put(entry);
                            continue;
                        }

                        if (value instanceof Long) {
                            entry.put("t", "l");
                            array.put(entry);
                            continue;
                        }

                        if (value instanceof Double) {
                            entry.put("t", "d");
                            array.put(entry);
                            continue;
                        }

                        store.log().warn.log(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                    }
                } catch (JSONException e) {
                    store.log().warn.log(e, "Cannot serialize bundle value to SharedPreferences");
                }
            }

            // The whole array is rewritten under one key, so values absent from this bundle are
            // gone from storage after apply.
            editor.putString(key, array.toString());
        }

        editor.apply();
        // The passed bundle itself becomes the cache, so restoreBundle returns this object and
        // later changes to it show there without being stored.
        this.slot = bundle;
    }

    /**
     * Billing role: host holds the client, slot the listener list that handlePurchases and d
     * notify, and rewardedAdManager the BillingListener used as the acknowledgement callback.
     */
    public NoAdsBuyer(AccessibilityApi context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.clockPreviewFactory = context;
        this.slot = new ArrayList<>();
        Log.d("XTOP-LOG: NonAdsBuyer", "Initializing NonAdsBuyer.");

        H1.b_2 billingClientStateListener = new H1.b_2(1);
        this.host = new A0.b_2(billingClientStateListener, context, this);
        this.rewardedAdManager = new BillingListener(this);
    }

    /**
     * Persisted-bundle role: checkNotEmpty rejects an empty key, and host holds the empty fallback
     * Bundle. slot stays null until restoreBundle or saveBundle fills it.
     */
    public NoAdsBuyer(PersistedConfig store, String key) {
        this.rewardedAdManager = store;
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(key);
        this.clockPreviewFactory = key;
        this.host = new Bundle();
    }

    /**
     * Leaves every field null; getInstance fills them after construction.
     */
    public NoAdsBuyer() {
    }

    /** The activity's container: host is the activity, clockPreviewFactory holds the shared objects. */
    public NoAdsBuyer(AccessibilityApi host, ClockPreviewFactory clockPreviewFactory) {
        this.host = host;
        this.clockPreviewFactory = clockPreviewFactory;
    }

    /** Buys "no ads": connects when needed, then queries the product and launches its purchase. */
    public void purchase() {
        // Delegates entirely to startConnection; when a new client has to be made, what follows
        // depends on the BillingListener passed to it.
        startConnection();
    }
}
