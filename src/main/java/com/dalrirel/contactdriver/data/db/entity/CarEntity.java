/*
 * Holds one car both as a row of the car table and as a Parcelable, so one object can be stored,
 * passed between Android components, and built from a CarData server response. The CarData
 * constructor copies each field straight across. The Parcel constructor and writeToParcel carry
 * the same thirteen fields in the same order. Room builds rows with the no-argument constructor
 * and fills them through the setters, which is why the other constructors carry @Ignore.
 */
package com.dalrirel.contactdriver.data.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.dalrirel.contactdriver.data.rest.response.responsedata.CarData;

/**
 * A car of the stored profile, or one of the stolen cars. Plain fields only, because Gson writes
 * it into a map marker's snippet and reads it back.
 */
@Entity(tableName = "car")
public class CarEntity implements Parcelable {

    @PrimaryKey
    private int id;
    private Long userId;
    private String country;
    private String license;
    private String brand;
    private String model;
    /**
     * A String, so TextView.setText does not take it for a resource id.
     */
    private String year;
    private String color;
    private String photoUrl;
    private Integer status;
    /**
     * Boxed, so a car with no known position can hold null for latitude and longitude; the Parcel
     * code keeps that null.
     */
    private Double latitude;
    private Double longitude;
    private String carTheftPlace;

    /**
     * Room uses this constructor when reading rows, then sets each column through the matching
     * setter.
     */
    public CarEntity() {
    }

    @Ignore
    public CarEntity(CarData car) {
        // car.getId() must be non-null here because intValue() is called on it; the server id is
        // narrowed to fit the int primary key.
        id = car.getId().intValue();
        userId = car.getUserId();
        country = car.getCountry();
        license = car.getLicense();
        brand = car.getBrand();
        model = car.getModel();
        year = car.getYear();
        color = car.getColor();
        photoUrl = car.getPhotoUrl();
        status = car.getStatus();
        latitude = car.getLatitude();
        longitude = car.getLongitude();
        carTheftPlace = car.getCarTheftPlace();
    }

    @Ignore
    protected CarEntity(Parcel in) {
        id = in.readInt();
        // readValue pairs with writeValue for the boxed fields, so a null that was written comes
        // back as null.
        userId = (Long) in.readValue(Long.class.getClassLoader());
        country = in.readString();
        license = in.readString();
        brand = in.readString();
        model = in.readString();
        year = in.readString();
        color = in.readString();
        photoUrl = in.readString();
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        carTheftPlace = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is a primitive int, so writeInt is enough; the boxed fields below use writeValue,
        // which writes a type tag first and so also handles null.
        dest.writeInt(id);
        dest.writeValue(userId);
        dest.writeString(country);
        dest.writeString(license);
        dest.writeString(brand);
        dest.writeString(model);
        dest.writeString(year);
        dest.writeString(color);
        dest.writeString(photoUrl);
        dest.writeValue(status);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeString(carTheftPlace);
    }

    @Override
    public int describeContents() {
        // Zero, because the flattened data holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild CarEntity objects and arrays of them
     * from a Parcel.
     */
    public static final Creator<CarEntity> CREATOR = new Creator<CarEntity>() {
        @Override
        public CarEntity createFromParcel(Parcel in) {
            return new CarEntity(in);
        }

        @Override
        public CarEntity[] newArray(int size) {
            return new CarEntity[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getCarTheftPlace() {
        return carTheftPlace;
    }

    public void setCarTheftPlace(String carTheftPlace) {
        this.carTheftPlace = carTheftPlace;
    }
}
