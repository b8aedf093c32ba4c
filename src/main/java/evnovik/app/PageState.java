/*
 * A BaseState that also reports an index through getIndex.
 */
package evnovik.app;

public interface PageState extends BaseState {

    int getIndex();

}
