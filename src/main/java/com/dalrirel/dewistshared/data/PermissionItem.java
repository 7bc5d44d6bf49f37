/*
 * A parcelable record that pairs an Android permission name with the title, description and icon
 * resource used to present it. Android rebuilds it through CREATOR from the four values that
 * writeToParcel writes.
 */
package com.dalrirel.dewistshared.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PermissionItem implements Parcelable
{

    private String androidPermissionName;

    private String title;

    private String description;

    private int iconResId;

    /**
     * Leaves every string null and iconResId at 0 until the setters run.
     */
    public PermissionItem() {
    }

    /**
     * Sets only the permission name; title and description stay null and iconResId stays 0.
     */
    public PermissionItem(String androidPermissionName) {
        this.androidPermissionName = androidPermissionName;
    }

    public PermissionItem(String androidPermissionName, String title, String description, int iconResId) {
        this.androidPermissionName = androidPermissionName;
        this.title = title;
        this.description = description;
        this.iconResId = iconResId;
    }

    public void setAndroidPermissionName(String androidPermissionName) {
        this.androidPermissionName = androidPermissionName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getAndroidPermissionName() {
        return androidPermissionName;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getIconResId() {
        return iconResId;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is name, title, description, icon id. The Parcel constructor must read in
        // this same order, or every later field shifts.
        dest.writeString(this.androidPermissionName);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeInt(this.iconResId);
    }

    /**
     * writeString accepts null, so a null string comes back as null here.
     */
    protected PermissionItem(Parcel in) {
        this.androidPermissionName = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.iconResId = in.readInt();
    }

    /**
     * Android looks up this static field by name to recreate single items and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<PermissionItem> CREATOR = new Parcelable.Creator<PermissionItem>() {
        @Override
        public PermissionItem createFromParcel(Parcel source) {
            return new PermissionItem(source);
        }

        @Override
        public PermissionItem[] newArray(int size) {
            return new PermissionItem[size];
        }
    };
}
