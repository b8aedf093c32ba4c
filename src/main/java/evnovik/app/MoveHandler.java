/*
 * read decodes the played tile from a short, and apply then updates the session with that tile, so
 * read must run first. apply removes the tile from the rack of the entry at getSize, stores the
 * tile and increments the height-derived mode. It sets the index from the rank and posts a
 * TilePlayedEvent.
 */
package evnovik.app;

/** Applies a played tile to the session. */
public class MoveHandler implements PacketCodec<PeerControl> {

    public Card tile;

    @Override
    public void apply(PeerControl session) {

        int turn = session.getSize();

        CardList rack = session.getEntry(turn).getSettings();



        if(rack.contains(tile))
            rack.remove(tile);
        else
            rack.remove(0);

        session.setToken(tile);

        session.setMode(session.getHeight() + 1);

        if (tile.getRank() == 10)
            session.onStart();

        // Rank 11 adds 2 to getPriority and rank 13 adds 4. For example, priority 2 with rank 13
        // gives 6. Any other rank sets 0.
        if (tile.getRank() == 11) session.setIndex(session.getPriority() + 2);
        else if (tile.getRank() == 13) session.setIndex(session.getPriority() + 4);
        else session.setIndex(0);

        session.setEnabled(false);

        session.onDetach();

        session.getSender().performMove();

        session.getAdapter().post(new TilePlayedEvent(turn, tile));
    }

    @Override
    public void read(DataReader dataSource) {

        tile = new ShortValue(dataSource.readShort());
    }
}
