/*
 * Pairs a Plan with a String tag; both are final and exposed through getters.
 */
package evnovik.app;

public class TaggedHandler {
    public final Plan handler;
    public final String tag;

    public TaggedHandler(Plan plan, String tag) {
        this.handler = plan;
        this.tag = tag;
    }

    public String getTag() {
        return this.tag;
    }

    public Plan getHandler() {
        return this.handler;
    }
}
