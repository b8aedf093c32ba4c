/*
 * ActionDialog that reads one resource id from the attributes when constructed and passes that id
 * to host each time it runs.
 */
package evnovik.app;

import android.content.Context;

public class ResourceTask extends ActionDialog {

    public final int resourceId;

    public ResourceTask(Context context, AttributeReader attrs) {
        super(context, attrs);
        this.resourceId = attrs.getResource(AttrIds.resource);
    }

    @Override
    public void run() {
        host.handle(resourceId);
    }
}
