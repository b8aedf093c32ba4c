// Stand-in game server: deals simorq for two players (ChessGame over TableBoard on the client). Each player
// has a hand of twelve and a table of three stacks of four, face down (action 102 on each new set); the
// trick takes four cards, the players' hands (seats 0 and 1) and then their tables (seats 2 and 3). The
// bids, the widow and the scoring go as in SimorqOpening. The set's first card turns every stack's top card
// up (action 101 with the board); the trick's last card turns up the cards under those the tables gave
// (action 103); other cards go on as action 5.
package server;

import java.util.ArrayList;
import java.util.List;

import evnovik.app.SimorqBoard;
import evnovik.app.Card;
import evnovik.app.CardList;
import evnovik.app.CardPile;
import evnovik.app.Simorq2TypeMap;
import evnovik.app.ByteWriter;
import evnovik.app.TableBoard;

public class Simorq2Opening extends SimorqOpening {
    /** The game with each table's stacks as dealt, player 0's first, the top card last. */
    public static class Table2 extends Table {
        public final List<CardList> stacks = new ArrayList<>();

        Table2() {
            super(new TableBoard(), new Simorq2TypeMap());
        }

        Card top(int player, int stack) {
            CardList cards = stacks.get(player * 3 + stack);
            return cards.isEmpty() ? Card.EMPTY : cards.get(cards.size() - 1);
        }
    }

    @Override
    public Table newTable() {
        return new Table2();
    }

    /** The tables' twelve cards each go into three stacks, dealt face down. */
    @Override
    public void dealt(Table table, CardList[] hands) {
        Table2 game = (Table2) table;
        game.stacks.clear();
        for (int player = 0; player < 2; player++)
            for (int stack = 0; stack < 3; stack++)
                game.stacks.add(new CardList(hands[2 + player].subList(stack * 4, stack * 4 + 4)));
        if (table.match == null) ((TableBoard) table.state).putByte((byte) 4);
        else table.send(102, viewer -> new byte[]{4});
    }

    @Override
    public byte[] snapshot(SimorqBoard state, int seat) {
        ByteWriter w = new ByteWriter();
        for (int player = 0; player < 2; player++)
            for (CardPile pile : ((TableBoard) state).getTable(player).piles) w.writeBytes(pile.toBytes());
        byte[] base = super.snapshot(state, seat), stacks = w.toByteArray();
        byte[] bytes = java.util.Arrays.copyOf(base, base.length + stacks.length);
        System.arraycopy(stacks, 0, bytes, base.length, stacks.length);
        return bytes;
    }

    @Override
    public void sendPlay(Table table, byte[] data) {
        Table2 game = (Table2) table;
        TableBoard state = (TableBoard) table.state;
        int seat = state.getHistory().nextIndex();
        byte[] types = state.types.clone();
        if (seat >= 2)
            for (byte stack = 0; stack < 3; stack++) {
                CardPile pile = state.getTable(seat - 2).getPile(stack);
                if (!pile.isEmpty() && pile.getTopCard().equals(new Card(data[0]))) {
                    CardList cards = game.stacks.get((seat - 2) * 3 + stack);
                    cards.remove(cards.size() - 1);
                    types[seat - 2] = stack;
                    break;
                }
            }
        ByteWriter w = new ByteWriter().writeByte(data[0]).writeByte(data.length > 1 ? data[1] : 5);
        if (!state.isActive()) {
            w.writeBool(true);
            for (int player = 0; player < 2; player++)
                w.writeBytes(new byte[]{game.top(player, 0).getRaw(), game.top(player, 1).getRaw(), game.top(player, 2).getRaw()});
            table.send(101, viewer -> w.toByteArray());
        } else if (state.getHistory().size() == 3) {
            for (int player = 0; player < 2; player++) w.writeByte(game.top(player, types[player]).getRaw());
            table.send(103, viewer -> w.toByteArray());
        } else {
            super.sendPlay(table, data);
        }
    }
}
