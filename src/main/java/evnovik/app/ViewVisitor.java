/*
 * Single-method interface, usable as a lambda, that receives one View.
 */
package evnovik.app;

import android.view.View;

public interface ViewVisitor {
    void visit(View view);
}
