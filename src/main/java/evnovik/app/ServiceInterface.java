/*
 * Interface with no members of its own beyond IInterface, so implementers can travel as Binder
 * interfaces.
 */
package evnovik.app;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {}
