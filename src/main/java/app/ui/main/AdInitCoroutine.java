package app.ui.main;

import app.advertising.AdManager;
import com.velvanex.xtop.MainActivity;

public final class AdInitCoroutine extends c3.h_2 implements h3.p_2 {
   public final MainActivity activity;

   @Override
   public Object g(Object value, Object continuation) {
   // Each call builds a fresh instance through a and runs j on it, so no state carries over
   // between calls.
   return ((AdInitCoroutine)this.a((q3.r_2)value, (a3.d)continuation)).j(Y2.h_2.c);
   }

   @Override
   public final a3.d a(Object value, a3.d continuation) {
   return new AdInitCoroutine(this.activity, continuation);
   }

   @Override
   public final Object j(Object result) {
      o1.a_2.B(result);
      AdManager adManager = this.activity.adManager;
      // A missing adManager throws instead of returning quietly.
      if (adManager != null) {
         adManager.refreshAds();
         return Y2.h_2.c;
      } else {
         i3.e_2.g("adManager");
         throw null;
      }
   }

   public AdInitCoroutine(MainActivity activity, a3.d continuation) {
      super(continuation);
      this.activity = activity;
   }
}
