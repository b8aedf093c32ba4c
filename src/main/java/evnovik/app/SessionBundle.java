package evnovik.app;

/**
 * A gin rummy set ended: how it ended, both hands shown and what the other seat laid off on the
 * knocker's melds, stored as given.
 */
public class SessionBundle {
   public RoundOutcome endType;
   public CardList[] hands;
   public LayoffResult layoff;

   public SessionBundle(RoundOutcome endType, CardList[] hands, LayoffResult layoff) {
      this.endType = endType;
      this.hands = hands;
      this.layoff = layoff;
   }

   public RoundOutcome getEndType() {
      return this.endType;
   }

   public CardList[] getHands() {
      return this.hands;
   }

   public LayoffResult getLayoff() {
      return this.layoff;
   }
}
