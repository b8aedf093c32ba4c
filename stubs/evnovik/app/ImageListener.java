// Stand-in for stfalcon-imageviewer's OnImageChangeListener: told the position of the image the viewer turned to.
package evnovik.app;

public interface ImageListener {
    void onImageChange(int position);
}
