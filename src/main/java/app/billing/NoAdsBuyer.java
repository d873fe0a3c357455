package app.billing;

import A0.k_2;
import A0.n_2;
import A0.t_2;

import G.F_2;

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

import androidx.emoji2.text.u_2;
import androidx.emoji2.text.x_2;

import app.billing.BillingListener;
import com.velvanex.xtop.MainActivity;
import app.billing.NoAdsListener;
import app.billing.NotifyListenersTask;

import app.ads.DependencyContainer;
import app.advertising.AdViewConfig;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.M1_2;
import com.google.android.gms.internal.measurement.O1_2;
import com.google.android.gms.internal.measurement.e4;
import com.google.android.gms.internal.measurement.p_2;
import com.google.android.gms.internal.measurement.r_2;
import com.google.android.gms.internal.measurement.z1_2;
import com.google.android.gms.internal.play_billing.B0_2;
import com.google.android.gms.internal.play_billing.o_2;

import preview.ClockPreviewFactory;

import events.TimerPresetEventBus;

import j.A_2;
import j.l_2;
import j.s_2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import presets.TimerPresetStore;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import main.AccessibilityApi;

import app.billing.a_2;
import app.billing.b_2;
import app.billing.f_2;
import app.billing.g;

import y1.S_2;
import y1.i0_2;

public final class NoAdsBuyer
implements X2.a_2, i.a_2, k_2 {

    public static NoAdsBuyer instance;
    public Object rewardedAdManager;
    public Object clockPreviewFactory;
    public Object slot;
    public Object host;

    public NoAdsBuyer(Typeface typeface, O.b_2 table) {
        this.rewardedAdManager = typeface;
        this.clockPreviewFactory = table;
        this.slot = new u_2(1024);
        int offset = table.a(6);
        int length;
        if (offset != 0) {
            int pos = offset + table.a;
            int position = ((ByteBuffer) table.d).getInt(pos) + pos;
            length = ((ByteBuffer) table.d).getInt(position);
        } else {
            length = 0;
        }
        this.host = new char[length * 2];
        int offset2 = table.a(6);
        int count;
        if (offset2 != 0) {
            int p1 = offset2 + table.a;
            int p2 = ((ByteBuffer) table.d).getInt(p1) + p1;
            count = ((ByteBuffer) table.d).getInt(p2);
        } else {
            count = 0;
        }
        // Register every emoji of the metadata list in the lookup tree
        for (int i = 0; i < count; i++) {
            x_2 rasterizer = new x_2(this, i);
            F_2 item = rasterizer.c();
            int itemOffset = item.a(4);
            int codepoint = itemOffset != 0 ? ((ByteBuffer) item.d).getInt(itemOffset + item.a) : 0;
            int index = i * 2;
            Character.toChars(codepoint, (char[]) this.host, index);
            if (!(rasterizer.b() > 0)) {
                throw new IllegalArgumentException("invalid metadata codepoint length");
            }
            ((u_2) this.slot).a(rasterizer, 0, rasterizer.b() - 1);
        }
    }

    public static synchronized NoAdsBuyer getInstance(Context context, y0.a_2 taskExecutor) {
        if (instance == null) {
            NoAdsBuyer created = new NoAdsBuyer();
            Context appContext = context.getApplicationContext();
            created.clockPreviewFactory = new a_2(appContext, taskExecutor);
            created.host = new b_2(appContext, taskExecutor);
            created.slot = new f_2(appContext, taskExecutor);
            created.rewardedAdManager = new g(appContext, taskExecutor);
            instance = created;
        }
        return instance;
    }

    @Override
    public boolean a(i.b_2 mode, MenuItem item) {
        i.f_2 wrapper = wrapperFor(mode);
        s_2 itemWrapper = new s_2((Context) this.host, (B.a_2) item);
        return ((ActionMode.Callback) this.clockPreviewFactory).onActionItemClicked(wrapper, itemWrapper);
    }

    @Override
    public boolean b(i.b_2 mode, l_2 menuBuilder) {
        i.f_2 wrapper = wrapperFor(mode);
        n.k_2 menus = (n.k_2) this.rewardedAdManager;
        Menu menu = (Menu) menus.getOrDefault(menuBuilder, null);
        if (menu == null) {
            menu = new A_2((Context) this.host, menuBuilder);
            menus.put(menuBuilder, menu);
        }
        return ((ActionMode.Callback) this.clockPreviewFactory).onCreateActionMode(wrapper, menu);
    }

    @Override
    public boolean c(i.b_2 mode, Menu menu) {
        i.f_2 wrapper = wrapperFor(mode);
        n.k_2 menus = (n.k_2) this.rewardedAdManager;
        Menu wrappedMenu = (Menu) menus.getOrDefault(menu, null);
        if (wrappedMenu == null) {
            wrappedMenu = new A_2((Context) this.host, (l_2) menu);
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
            client.getClass();
            A0.g result;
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
    public void e(i.b_2 mode) {
        i.f_2 wrapper = wrapperFor(mode);
        ((ActionMode.Callback) this.clockPreviewFactory).onDestroyActionMode(wrapper);
    }

    public i.f_2 wrapperFor(i.b_2 mode) {
        ArrayList wrappers = (ArrayList) this.slot;
        int size = wrappers.size();

        for (int index = 0; index < size; index++) {
            i.f_2 existing = (i.f_2) wrappers.get(index);
            if (existing != null && existing.b == mode) {
                return existing;
            }
        }

        i.f_2 created = new i.f_2((Context) this.host, mode);
        wrappers.add(created);
        return created;
    }

    public DependencyContainer getClockRunner() {
        ClockPreviewFactory container = (ClockPreviewFactory) this.clockPreviewFactory;
        if ((DependencyContainer) container.clockRunner == null) {
            container.clockRunner = new DependencyContainer();
        }
        return (DependencyContainer) container.clockRunner;
    }

    @Override
    public Object get() {
        Context context = (Context) ((X2.a_2) this.clockPreviewFactory).get();
        L0.d eventStore = (L0.d) ((X2.a_2) this.host).get();
        K0.b_2 config = (K0.b_2) ((X2.a_2) this.slot).get();
        N0.b_2 clock = (N0.b_2) ((X2.a_2) this.rewardedAdManager).get();
        return new K0.d(context, eventStore, config);
    }

    public TimerPresetStore getPresetStore() {
        SharedPreferences sharedPreferences = ((MainActivity) this.host).getSharedPreferences("XTOP", 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getContext().getSharedPreferences(\"XTOP\", 0)");
        ClockPreviewFactory container = (ClockPreviewFactory) this.clockPreviewFactory;
        if ((TimerPresetEventBus) container.timerPresetEventBus == null) {
            container.timerPresetEventBus = new TimerPresetEventBus(10);
        }
        return new TimerPresetStore(sharedPreferences, (TimerPresetEventBus) container.timerPresetEventBus);
    }

    public M1_2 getViewFactory() {
        MainActivity activity = (MainActivity) this.host;
        LayoutInflater inflater = LayoutInflater.from(activity);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater()");
        AdViewConfig factory = new AdViewConfig(activity, 2);
        return new M1_2(inflater, factory, false);
    }

    public void handlePurchases(List purchases) {
        for (Purchase purchase : (List<Purchase>) purchases) {
            boolean isNoAds = "no_ads".equals(purchase.a().get(0));
            ArrayList listenerList = (ArrayList) this.slot;
            JSONObject json = purchase.c;
            // purchaseState 4 is a pending purchase, anything else counts as purchased
            if (isNoAds && (json.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                if (!json.optBoolean("acknowledged", true)) {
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

                Log.d("XTOP-LOG: NonAdsBuyer", "About to notify to " + listenerList.size() + " listeners.");
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotifyListenersTask(this, null));
                continue;
            }
            if ("no_ads".equals(purchase.a().get(0)) && json.optInt("purchaseState", 1) == 4) {
                for (NoAdsListener listener : (ArrayList<NoAdsListener>) listenerList) {
                    listener.onStatus("pending");
                }
            }
        }
    }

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

    public void startConnection() {
        if (((A0.b_2) host).b()) {
            queryNoAdsDetails();
        } else {
            H1.b_2 billingClientStateListener = new H1.b_2(1);
            MainActivity context = (MainActivity) clockPreviewFactory;
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            A0.b_2 client = new A0.b_2(billingClientStateListener, context, this);
            host = client;
            client.d(new BillingListener(this));
        }
    }

    public Bundle restoreBundle() {
        String name;
        String type;
        int typeInt;

        if (slot == null) {
            S_2 sharedPreferences = (S_2) rewardedAdManager;
            String bundleJson = sharedPreferences.v().getString((String) clockPreviewFactory, null);

            if (bundleJson != null) {
                try {
                    Bundle loadedBundle = new Bundle();
                    JSONArray array = new JSONArray(bundleJson);

                    for (int i = 0; i < array.length(); ++i) {
                        try {
                            JSONObject entry = array.getJSONObject(i);
                            name = entry.getString("n");
                            type = entry.getString("t");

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
                                    e4.a();
                                    i0_2 service = (i0_2) sharedPreferences.l;
                                    if (service.r.w(null, y1.v_2.z0)) {
                                        JSONArray intArray = new JSONArray(entry.getString("v"));
                                        int[] intArr = new int[intArray.length()];
                                        for (int j = 0; j < intArr.length; ++j) {
                                            intArr[j] = intArray.optInt(j);
                                        }
                                        loadedBundle.putIntArray(name, intArr);
                                    }
                                    break;
                                case 4:
                                    e4.a();
                                    i0_2 service2 = (i0_2) sharedPreferences.l;
                                    if (service2.r.w(null, y1.v_2.z0)) {
                                        JSONArray longArray = new JSONArray(entry.getString("v"));
                                        long[] longArr = new long[longArray.length()];
                                        for (int j = 0; j < longArr.length; ++j) {
                                            longArr[j] = longArray.optLong(j);
                                        }
                                        loadedBundle.putLongArray(name, longArr);
                                    }
                                    break;
                                default:
                                    sharedPreferences.b().q.f(type, "Unrecognized persisted bundle type. Type");
                                    continue;
                            }
                        } catch (JSONException | NumberFormatException e) {
                            sharedPreferences.b().q.g("Error reading value from SharedPreferences. Value dropped");
                        }
                    }

                    slot = loadedBundle;
                } catch (JSONException e) {
                    sharedPreferences.b().q.g("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }

            if (slot == null) {
                slot = (Bundle) host;
            }
        }

        return (Bundle) slot;
    }

    public com.google.android.gms.internal.measurement.o_2 evaluateTerms(j_2 registry, z1_2... terms) {
        com.google.android.gms.internal.measurement.o_2 result = com.google.android.gms.internal.measurement.o_2.UNDEFINED;

        for (z1_2 term : terms) {
            result = O1_2.b(term);
            O1_2.g((j_2) slot);

            if (result instanceof r_2 || result instanceof p_2) {
                result = ((O1_2) clockPreviewFactory).c(registry, result);
            }
        }

        return result;
    }

    public void saveBundle(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        S_2 store = (S_2) this.rewardedAdManager;

        String key = (String) this.clockPreviewFactory;
        SharedPreferences.Editor editor = store.v().edit();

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

                    e4.a();

                    i0_2 service = (i0_2) store.l;
                    if (service.r.w(null, y1.v_2.z0)) {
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

                        store.b().q.f(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                    } else {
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

                        store.b().q.f(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                    }
                } catch (JSONException e) {
                    store.b().q.f(e, "Cannot serialize bundle value to SharedPreferences");
                }
            }

            editor.putString(key, array.toString());
        }

        editor.apply();
        this.slot = bundle;
    }

    public NoAdsBuyer(AccessibilityApi context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.clockPreviewFactory = context;
        this.slot = new ArrayList<>();
        Log.d("XTOP-LOG: NonAdsBuyer", "Initializing NonAdsBuyer.");

        H1.b_2 billingClientStateListener = new H1.b_2(1);
        this.host = new A0.b_2(billingClientStateListener, context, this);
        this.rewardedAdManager = new BillingListener(this);
    }

    public NoAdsBuyer(S_2 store, String key) {
        this.rewardedAdManager = store;
        j1.A_2.d(key);
        this.clockPreviewFactory = key;
        this.host = new Bundle();
    }

    public NoAdsBuyer() {
    }

    /** The activity's container: host is the activity, clockPreviewFactory holds the shared objects. */
    public NoAdsBuyer(AccessibilityApi host, ClockPreviewFactory clockPreviewFactory) {
        this.host = host;
        this.clockPreviewFactory = clockPreviewFactory;
    }

    /** Buys "no ads": connects when needed, then queries the product and launches its purchase. */
    public void purchase() {
        startConnection();
    }
}
