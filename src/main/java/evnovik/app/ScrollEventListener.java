/*
 * Declares the callbacks an implementer receives during a nested scroll; only onStartScroll
 * returns a value, a boolean, to its caller.
 */
package evnovik.app;

import android.view.View;

public interface ScrollEventListener {
	boolean onStartScroll(View nestedScrollingChild, View nestedScrollingTarget, int type, int n);

	void onStopScroll(View target, View nestedScrollingTarget, int type, int n);

	void onScrollTo(View target, int b);

	void onNestedPreScroll(View target, int n, int n2, int[] array, int type);

	void onOverScrolled(View target, int n, int n2, int n3, int n4, int n5);
}
