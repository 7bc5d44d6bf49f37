package com.dalrirel.contactdriver.data.ui.drawer;

/**
 * Entry of the main screen's navigation drawer, identified by its AppConstants.MENU_ITEM_* id.
 */
public abstract class DrawerItem {
    private final int id;
    /**
     * Both flags are false by default. Subclasses set them directly, and isSelectable has no
     * setter.
     */
    protected boolean isChecked;
    protected boolean isSelectable;

    public DrawerItem(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isSelectable() {
        return isSelectable;
    }
}
