/*
 * Two-team state with one PileSet per team in channels, indexed 0 and 1. reset clears both sets
 * after the base reset, and read loads team 0 and then team 1 after the base state. collectPile
 * empties one pile of the current team into the turn tracker.
 */
package evnovik.app;

public class DualChannelHandler extends TeamGameState implements PileGame {
   public PileSet[] channels;

   public DualChannelHandler() {
      super(2);
      this.turns = new TurnTracker();
      this.channels = new PileSet[]{new PileSet(), new PileSet()};
   }

   @Override
   public PileSet getPileSet(int team) {
      return this.channels[team];
   }

   @Override
   public void reset() {
      super.reset();
      PileSet[] sets = this.channels;
      int count = sets.length;

      for(int index = 0; index < count; ++index) {
         sets[index].clear();
      }

   }

   @Override
   public void addCard(int team, byte pile, Card card) {
      this.channels[team].getPile(pile).add(card);
   }

   @Override
   public void read(DataReader reader) {
      super.read(reader);
      this.channels[0].read(reader);
      this.channels[1].read(reader);
   }

   @Override
   public void collectPile(byte pile) {
      int current = this.turns.getCurrent();
      // The current player modulo 2 picks the set, so players 0 and 2 use set 0 and players 1 and
      // 3 use set 1.
      Pile target = this.channels[current % 2].getPile(pile);
      this.turns.collect(target.getCards());
      target.clear();
   }
}
