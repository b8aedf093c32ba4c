package evnovik.app;

/**
 * Groups a session proxy with its card slots and extra data, stored as given.
 */
public class SessionBundle {
   public SessionProxy proxy;
   public CardList[] slots;
   public ExtraData extra;

   public SessionBundle(SessionProxy proxy, CardList[] slots, ExtraData extra) {
      this.proxy = proxy;
      this.slots = slots;
      this.extra = extra;
   }

   public SessionProxy getProxy() {
      return this.proxy;
   }

   public CardList[] getSlots() {
      return this.slots;
   }

   public ExtraData getExtra() {
      return this.extra;
   }
}
