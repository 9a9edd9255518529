/*
 * Holds one recorded location sample and lets it travel between Android components as a
 * Parcelable. Besides the Location it carries a device time, an integer bit set of flags, raw LBS
 * bytes, JSON strings of parameters and statuses, a battery level, an optional image file and a
 * mock-location marker. setLocation keeps flag bit 2 in step with whether a location is present.
 * The private Parcel constructor and writeToParcel must handle the same fields in the same order,
 * with the image carried as its absolute path.
 */
package com.jalberix.wiatag.data.migration.database;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocationEntity implements Parcelable {
    private long id;
    private Location location;
    private long deviceTime = 0L;
    private int flags = 0;
    private byte[] lbsData;
    private String paramsJson;
    private String statusesJson;
    private int battery;
    private File image;
    private int mockLocation = -1;

    public LocationEntity(long id, Location location, long deviceTime, int flags, byte[] lbsData, String paramsJson, int battery, File image, String statusesJson, int mockLocation) {
        this.id = id;
        this.location = location;
        this.deviceTime = deviceTime;
        this.flags = flags;
        this.lbsData = lbsData;
        this.paramsJson = paramsJson;
        this.battery = battery;
        this.image = image;
        this.statusesJson = statusesJson;
        this.mockLocation = mockLocation;
    }

    /**
     * Parses paramsJson as a JSON array and returns the "v" value of the first object whose "t" is
     * 1 and whose "n" equals paramName. When nothing matches, paramsJson is null or malformed, or
     * an element is not an object (param becomes null and the next call throws), the catch makes
     * the result an empty string. An earlier non-object element therefore stops the search before
     * a later match is reached.
     */
    public String getTextParameter(String paramName) {
        try {
            final JSONArray array = new JSONArray(this.paramsJson);
            for (int i = 0; i < array.length(); i++) {
                final JSONObject param = array.optJSONObject(i);
                if (param.optInt("t", 0) == 1 && param.optString("n", "").equals(paramName))
                    return param.optString("v", "");
            }
        } catch (Exception e) {

        }
        return "";
    }

    public int getBattery() {
        return battery;
    }

    /**
     * Boxes the primitive id, so the result is never null.
     */
    public Long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;

        // flag 2 marks a valid location
        if (this.location != null) {
            addFlags(2);
        } else {
            removeFlags(2);
        }
    }

    public long getDeviceTime() {
        return deviceTime;
    }

    public int getFlags() {
        return flags;
    }

    public String getStatusesJson() {
        return statusesJson;
    }

    /**
     * Bitwise OR sets bits and leaves the others alone, e.g. flags 1 with addFlags(2) gives 3.
     */
    public void addFlags(int flags) {
        this.flags |= flags;
    }

    /**
     * Clears only the given bits, e.g. flags 3 with removeFlags(2) gives 1.
     */
    public void removeFlags(int flags) {
        this.flags &= ~flags;
    }

    /**
     * True only when every bit in the mask is set: with flags 1, hasFlags(3) is false.
     */
    public boolean hasFlags(int flags) {
        return ((this.flags & flags) == flags);
    }

    /**
     * True when any bit in the mask is set: with flags 1, hasFlag(3) is true.
     */
    public boolean hasFlag(int flag) {
        return ((flag & this.flags) != 0);
    }

    /**
     * Replaces the whole bit set, including bit 2, so it can disagree with whether a location is
     * present.
     */
    public void setFlags(int flags) {
        this.flags = flags;
    }

    public byte[] getLbsData() {
        return lbsData;
    }

    public String getParamsJson() {
        return paramsJson;
    }

    public File getImage() {
        return image;
    }

    public void setImage(File image) {
        this.image = image;
    }

    public int getMockLocation() {
        return mockLocation;
    }

    public void setMockLocation(int mockLocation){
        this.mockLocation = mockLocation;
    }

    //Parcelable implementation

    private LocationEntity(Parcel in) {
        // Read order must match writeToParcel exactly.
        this.id = in.readLong();
        // Location is itself Parcelable and is loaded with this class's class loader; a null
        // written by writeParcelable reads back as null.
        this.location = in.readParcelable(LocationEntity.class.getClassLoader());
        this.deviceTime = in.readLong();
        this.flags = in.readInt();
        // Returns null when a null array was written.
        this.lbsData = in.createByteArray();
        this.paramsJson = in.readString();
        this.battery = in.readInt();
        String imagePath = in.readString();
        // Rebuilds the File from the absolute path written by writeToParcel.
        this.image = imagePath == null ? null : new File(imagePath);
        this.statusesJson = in.readString();
        this.mockLocation = in.readInt();
    }

    public static final Creator<LocationEntity> CREATOR = new Creator<LocationEntity>() {
        @Override
        public LocationEntity createFromParcel(Parcel source) {
            return new LocationEntity(source);
        }

        @Override
        public LocationEntity[] newArray(int size) {
            return new LocationEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        // Parcelable flags of 0 are used for the nested Location, whatever flags this method
        // receives.
        dest.writeParcelable(this.location, 0);
        dest.writeLong(this.deviceTime);
        dest.writeInt(this.flags);
        dest.writeByteArray(this.lbsData);
        dest.writeString(this.paramsJson);
        dest.writeInt(this.battery);
        dest.writeString(this.image == null ? null : this.image.getAbsolutePath());
        dest.writeString(this.statusesJson);
        dest.writeInt(this.mockLocation);
    }
}
