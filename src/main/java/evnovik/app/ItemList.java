/*
 * Holds a list of cards, keeping the caller's list reference rather than a copy.
 */
package evnovik.app;

import java.util.List;

public class ItemList {
   public List<Card> items;

   public ItemList(List<Card> items) {
      this.items = items;
   }

   public List<Card> getItems() {
      return this.items;
   }
}
