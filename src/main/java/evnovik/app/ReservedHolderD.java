/*
 * Empty class that holds no data and defines no operations.
 */
package evnovik.app;

public class ReservedHolderD {

}
