/*
 * Stores lap times as a list of LapTime entries. It builds each entry from a running total and
 * finds the fastest and slowest laps by linear scans. The lookup and removal overrides accept only
 * LapTime values and give the not-found result for anything else.
 */
package app.ui.main;

import java.util.ArrayList;
import java.util.Iterator;

public final class LapList extends ArrayList {
   // Each lap keeps the total time and the time since the previous lap
   public final void addLap(long time) {
      // The first lap passes the same time twice. Each later lap passes time minus the last
      // entry's startMillis: if the last startMillis is 5000 and time is 12000, the second
      // argument is 7000.
      this.add(this.size() < 1 ? new LapTime(time, time) : new LapTime(time, time - ((LapTime)kotlin.collections.CollectionsKt.last(this)).startMillis));
   }

   @Override
   public boolean contains(Object value) {
      // The instanceof check lets any other type return false without a cast. indexOf, lastIndexOf
      // and remove follow the same rule, returning -1 or false.
      return value instanceof LapTime ? super.contains((LapTime)value) : false;
   }

   /**
    * Returns the entry with the smallest endMillis. The strict greater-than test keeps the
    * earliest lap on ties, an empty list gives null and a single lap is returned as is.
    */
   public LapTime getFastestLap() {
      Iterator iterator = this.iterator();
      Object fastest;
      if (!iterator.hasNext()) {
         fastest = null;
      } else {
         fastest = iterator.next();
         if (iterator.hasNext()) {
            long fastestMillis = ((LapTime)fastest).endMillis;

            do {
               Object next = iterator.next();
               long nextMillis = ((LapTime)next).endMillis;
               if (fastestMillis > nextMillis) {
                  fastest = next;
                  fastestMillis = nextMillis;
               }
            } while(iterator.hasNext());
         }
      }

      return (LapTime)fastest;
   }

   /**
    * This mirrors getFastestLap but keeps the largest endMillis. On ties the earliest lap wins,
    * and an empty list gives null.
    */
   public LapTime getSlowestLap() {
      Iterator iterator = this.iterator();
      Object slowest;
      if (!iterator.hasNext()) {
         slowest = null;
      } else {
         slowest = iterator.next();
         if (iterator.hasNext()) {
            long slowestMillis = ((LapTime)slowest).endMillis;

            do {
               Object next = iterator.next();
               long nextMillis = ((LapTime)next).endMillis;
               if (slowestMillis < nextMillis) {
                  slowest = next;
                  slowestMillis = nextMillis;
               }
            } while(iterator.hasNext());
         }
      }

      return (LapTime)slowest;
   }

   @Override
   public int indexOf(Object value) {
      int index;
      if (value instanceof LapTime) {
         index = super.indexOf((LapTime)value);
      } else {
         index = -1;
      }

      return index;
   }

   @Override
   public int lastIndexOf(Object value) {
      return value instanceof LapTime ? super.lastIndexOf((LapTime)value) : -1;
   }

   @Override
   public boolean remove(Object value) {
      return value instanceof LapTime ? super.remove((LapTime)value) : false;
   }
}
