/*
 * Lets an object hold a menu item entry that callers set and read back.
 */
package unnamed;

public interface MenuItemHolder {
    void setItemData(MenuItemEntry item);

    MenuItemEntry getItemData();
}
