package evnovik.app;

/**
 * What the tile-rack game asks of its controller: the local seat, and its moves in turn: a tile of
 * its rack picked (a picked one again puts the picks back) and the turn done.
 */
public interface BoardHandle extends GameLogic<TileRackGame> {
    int getSeat();

    /**
     * Whether the local seat may pick this tile now.
     */
    boolean canPick(Card tile);

    void pick(Card tile);

    void done();
}
