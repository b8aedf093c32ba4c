/*
 * Pairs an int count with a list of integers and keeps the list reference as given; the count is
 * never checked against the list size.
 */
package evnovik.app;

import java.util.List;

public class IntListHolder {
   public int count;
   public List<Integer> values;

   public IntListHolder(int count, List<Integer> values) {
      this.count = count;
      this.values = values;
   }

   public int getCount() {
      return this.count;
   }

   public List<Integer> getValues() {
      return this.values;
   }
}
