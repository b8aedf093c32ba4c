package evnovik.app;

/**
 * Where a game's rules are taught: a page of the bundled help.
 */
public class Tutorial {
    public final String link;

    /**
     * The link is kept as given and is not checked here.
     */
    public Tutorial(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }
}
