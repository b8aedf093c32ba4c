/*
 * Holds a scan outcome: a position, the Player it came from and a completion flag. The constructor
 * takes position before player.
 */
package evnovik.app;

public class ScanResult {
    public Player source;
    public int position;
    public boolean complete;

    public ScanResult(int position, Player player, boolean complete) {
        this.position = position;
        this.source = player;
        this.complete = complete;
    }

    public Player getSource() {
        return source;
    }

    public int getPosition() {
        return position;
    }

    public boolean isComplete() {
        return complete;
    }
}
