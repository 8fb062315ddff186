package unnamed;

/** A menu item's data, as a menu item view shows it. */
public class MenuItemEntry {
}
