// Stand-in for Play Billing's QueryProductDetailsParams and its builder.
package A0;

import java.util.List;

public final class l_2 {
    public List productList;

    public l_2() {
    }

    public l_2(l_2 builder) {
        if (builder.productList == null || builder.productList.isEmpty()) {
            throw new IllegalArgumentException("Product list must be set to a non empty list.");
        }
        this.productList = builder.productList;
    }

    public void a(List productList) {
        this.productList = productList;
    }
}
