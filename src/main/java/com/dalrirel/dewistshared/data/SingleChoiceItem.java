/*
 * A selectable list entry that carries a display name, an optional icon resource, an optional
 * number or text value, and a selection flag. Each constructor sets at most one value kind and
 * starts unselected. The entry travels between components as a Parcelable, and its nullable fields
 * are written so that absent values stay absent after the trip.
 */
package com.dalrirel.dewistshared.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SingleChoiceItem implements Parcelable
{

    private boolean isSelected;

    /**
     * Integer rather than int, so a missing icon is null instead of 0.
     */
    private Integer iconRes;

    private String displayName;

    /**
     * Null unless a number constructor or setNumberValue set it. getNumberValue can return null,
     * so unboxing the result without a check throws.
     */
    private Integer numberValue;

    private String textValue;

    /**
     * Each constructor leaves the fields it doesn't take as null. None sets both numberValue and
     * textValue, though the setters allow both.
     */
    public SingleChoiceItem(String displayName) {
        this.displayName = displayName;
        this.isSelected = false;
    }

    public SingleChoiceItem(int iconRes, String displayName) {
        this.iconRes = Integer.valueOf(iconRes);
        this.displayName = displayName;
        this.isSelected = false;
    }

    public SingleChoiceItem(String displayName, int numberValue) {
        this.displayName = displayName;
        this.numberValue = Integer.valueOf(numberValue);
        this.isSelected = false;
    }

    public SingleChoiceItem(int iconRes, String displayName, int numberValue) {
        this.iconRes = Integer.valueOf(iconRes);
        this.displayName = displayName;
        this.numberValue = Integer.valueOf(numberValue);
        this.isSelected = false;
    }

    public SingleChoiceItem(String displayName, String textValue) {
        this.displayName = displayName;
        this.textValue = textValue;
        this.isSelected = false;
    }

    public SingleChoiceItem(int iconRes, String displayName, String textValue) {
        this.iconRes = Integer.valueOf(iconRes);
        this.displayName = displayName;
        this.textValue = textValue;
        this.isSelected = false;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = Integer.valueOf(iconRes);
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setNumberValue(int numberValue) {
        this.numberValue = Integer.valueOf(numberValue);
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Integer getIconRes() {
        return iconRes;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Integer getNumberValue() {
        return numberValue;
    }

    public String getTextValue() {
        return textValue;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type marker, so a null Integer round-trips as null. An item built
        // from ("Blue", 3) writes null, "Blue", 3, null, 0 and reads back the same values.
        dest.writeValue(this.iconRes);
        dest.writeString(this.displayName);
        dest.writeValue(this.numberValue);
        dest.writeString(this.textValue);
        // The boolean is stored as one byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; changing one method without the
     * other misaligns every later field.
     */
    protected SingleChoiceItem(Parcel in) {
        this.iconRes = (Integer) in.readValue(Integer.class.getClassLoader());
        this.displayName = in.readString();
        this.numberValue = (Integer) in.readValue(Integer.class.getClassLoader());
        this.textValue = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SingleChoiceItem> CREATOR = new Parcelable.Creator<SingleChoiceItem>() {
        @Override
        public SingleChoiceItem createFromParcel(Parcel source) {
            return new SingleChoiceItem(source);
        }

        @Override
        public SingleChoiceItem[] newArray(int size) {
            return new SingleChoiceItem[size];
        }
    };
}
