/*
 * Constants aliasing the R.id.nav_room and R.id.title resource ids.
 */
package evnovik.app;

public final class ResourceIdsSet2 {

    public static final int FIRST_ID = R.id.nav_room;

    public static final int SECOND_ID = R.id.title;
}
