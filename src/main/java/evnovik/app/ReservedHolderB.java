/*
 * Empty class; it declares no state and no methods.
 */
package evnovik.app;

public class ReservedHolderB {

}
