/*
 * A BaseResult subclass that adds no fields or behaviour of its own.
 */
package evnovik.app;

public class EmptyResult extends BaseResult {
}
