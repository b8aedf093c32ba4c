// Stand-in for hdodenhof's CircleImageView: an image view for avatars with a border colour (drawn as
// its background).
package de.hdodenhof.circleimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {
    public int borderColor;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setBorderColor(int color) {
        borderColor = color;
        // This fills the whole view; the library draws a ring.
        setBackgroundColor(color);
    }
}
