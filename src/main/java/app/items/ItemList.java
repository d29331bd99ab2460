/*
 * Contract for indexed access to items: find an item's position, fetch the item at a position, and
 * count the items.
 */
package app.items;

public interface ItemList<T> {
    int indexOf(T item);
    T getItem(int pos);
    int size();
}
