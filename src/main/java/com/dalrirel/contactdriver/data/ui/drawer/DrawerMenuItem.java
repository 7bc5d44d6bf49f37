/*
 * Describes one navigation drawer entry with an icon resource, a title and a notification count.
 * It also sets the id and the isChecked and isSelectable fields inherited from DrawerItem.
 */
package com.dalrirel.contactdriver.data.ui.drawer;

public class DrawerMenuItem extends DrawerItem {
    private Integer iconRes;
    private String title;
    private int notificationCount;

    /**
     * Only this constructor sets isChecked; the other two leave it as DrawerItem sets it.
     */
    public DrawerMenuItem(int id, int iconRes, String title, int notificationCount, boolean isChecked) {
        super(id);
        this.iconRes = iconRes;
        this.title = title;
        this.notificationCount = notificationCount;
        this.isChecked = isChecked;
        this.isSelectable = true;
    }

    public DrawerMenuItem(int id, int iconRes, String title) {
        super(id);
        this.iconRes = iconRes;
        this.title = title;
        this.notificationCount = 0;
        this.isSelectable = true;
    }

    /**
     * This is the only constructor that can make an item non-selectable; the other two always set
     * isSelectable to true.
     */
    public DrawerMenuItem(int id, int iconRes, String title, boolean isSelectable) {
        super(id);
        this.iconRes = iconRes;
        this.title = title;
        this.notificationCount = 0;
        this.isSelectable = isSelectable;
    }

    public Integer getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }
}
