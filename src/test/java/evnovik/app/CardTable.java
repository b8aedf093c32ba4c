package evnovik.app;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A room of card-game seats for controller tests: the local seat, the events posted and what was sent. */
class CardTable {
    final List<Object> events = new ArrayList<>();
    final List<Object[]> sent = new ArrayList<>();
    final CheckersControllerTest.Seat[] seats;
    final RoomContext room;
    final DataSink sink = new DataSink() {
        // Every write and flag is kept in order: a write as {slot, type, bytes}, a flag as {slot,
        // flag}.
        public void writeBytes(int slot, int type, byte[] bytes) { sent.add(new Object[]{slot, type, bytes}); }
        public void setFlag(int slot, boolean flag) { sent.add(new Object[]{slot, flag}); }
    };

    CardTable(CommandSpec spec, int local, Integer... options) {
        // There is one seat per index of the spec, numbered from 0.
        seats = new CheckersControllerTest.Seat[spec.getIndex()];
        for (int i = 0; i < seats.length; i++) seats[i] = new CheckersControllerTest.Seat(i);
        room = new RoomContext() {
            public CommandSpec getSpec() { return spec; }
            public TimerSource getTimerSource(int seat) { return seats[seat]; }
            public TimerSource getLocalPlayer() { return seats[local]; }
            // These are the options as passed; the list is empty when none are given.
            public List<Integer> getOptions() { return Arrays.asList(options); }
        };
    }

    ElapsedTimer[] timers() {
        ElapsedTimer[] timers = new ElapsedTimer[seats.length];
        for (int i = 0; i < seats.length; i++) timers[i] = new ElapsedTimer(seats[i]);
        return timers;
    }

    Object[] lastSent() {
        // This throws when nothing was sent.
        return sent.get(sent.size() - 1);
    }

    <T> T last(Class<T> type) {
        // The newest event comes first; null when none is of that type.
        for (int i = events.size() - 1; i >= 0; i--)
            if (type.isInstance(events.get(i))) return type.cast(events.get(i));
        return null;
    }

    static CardList cards(String text) {
        return CardList.parse(text);
    }

    static Card card(String text) {
        // This is the first card of the parsed text.
        return CardList.parse(text).get(0);
    }
}
