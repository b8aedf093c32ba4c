// Stand-in for the image viewer's transition image view type (stfalcon-imageviewer), which the viewer's options
// name and never set here.
package evnovik.app;

public interface GridDecoration {
}
