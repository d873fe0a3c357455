// Stand-in for two decompiler-merged lambdas: kind 14 is the Mobile Ads AdRequest.Builder, kind 2
// the remove-ad window's product-details listener (the window shows no price, so it ignores them).
package b2;

import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

public final class c_2 implements ProductDetailsResponseListener {
    public final int kind;
    public final Object target;

    public c_2(int kind) {
        this(kind, null);
    }

    public c_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProductDetailsResponse(A0.g billingResult, List productDetails) {
    }
}
