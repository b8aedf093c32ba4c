/*
 * Holds a row and column index together with the list of placements at that cell. The list is
 * stored and returned as the same reference that was passed in.
 */
package evnovik.app;

import java.util.List;

public class ItemPosition {
    public List<Placement> items;

    public int rowIndex;
    public int columnIndex;

    public ItemPosition(int rowIndex, int columnIndex, List<Placement> items) {
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
        this.items = items;
    }

    public List<Placement> getItems() {
        return items;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public int getColumnIndex() {
        return columnIndex;
    }
}
