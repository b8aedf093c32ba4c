/*
 * Empty class with nothing declared beyond the default constructor.
 */
package evnovik.app;

public class ReservedHolderC {

}
