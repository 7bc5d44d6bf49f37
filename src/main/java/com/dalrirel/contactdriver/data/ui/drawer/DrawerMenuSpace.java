/*
 * A drawer entry with no fields of its own, always given the id -1.
 */
package com.dalrirel.contactdriver.data.ui.drawer;

public class DrawerMenuSpace extends DrawerItem {
    public DrawerMenuSpace() {
        super(-1);
    }
}
