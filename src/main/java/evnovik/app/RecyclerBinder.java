/*
 * Abstract item type binding AbstractItem's parameters to itself and RecyclerView.ViewHolder.
 */
package evnovik.app;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinder extends AbstractItem<RecyclerBinder, RecyclerView.ViewHolder> {

}
