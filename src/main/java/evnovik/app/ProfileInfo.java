package evnovik.app;

/**
 * A user's profile in one game, as the server sends it: the game, the user's nickname and avatar,
 * his points in all and this week, and how many games he left.
 */
public class ProfileInfo {
    public String game;
    public String image;
    public String name;
    public int point;
    /**
     * Points this week only; point holds the total.
     */
    public int weekPoint;
    public int leaves;

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getWeekPoint() {
        return weekPoint;
    }

    public void setWeekPoint(int weekPoint) {
        this.weekPoint = weekPoint;
    }

    public int getLeaves() {
        return leaves;
    }

    public void setLeaves(int leaves) {
        this.leaves = leaves;
    }
}
