/*
 * Empty class with no fields, methods or behaviour of its own.
 */
package evnovik.app;

public class ReservedHolderA {

}
