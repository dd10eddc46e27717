/*
 * Holds fifteen strings, from id and the names through to photo, plus two boolean flags, visible
 * and enabled. writeToParcel writes the strings in declaration order and then the two flags as
 * bytes, and RecordCreator reads them back in the same order. RecordBundle parcels whole lists of
 * these. The flags are primitives, so they default to false and always parcel, while any string
 * may be null.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Record implements Parcelable {
    private String id;
    private String name;
    private String nameZh;
    private String nameEn;
    private String phone;
    private String fax;
    private String email;
    private String website;
    private String address;
    private String district;
    private String type;
    private String category;
    private String remark;
    private String description;
    private String photo;
    private boolean visible;
    private boolean enabled;
    /**
     * Parcel.readList finds this field by name through the class loader given in
     * RecordBundleCreator, so it must stay public, static and named CREATOR.
     */
    public static final Creator<Record> CREATOR = new RecordCreator();

    public Record() {
    }

    public String getNameZh() {
        return this.nameZh;
    }

    public void setNameZh(String nameZh) {
        this.nameZh = nameZh;
    }

    /**
     * Used when reading a parcel: 1 gives true and any other byte gives false, matching
     * getVisibleByte, which writes 1 or 0.
     */
    public void setVisible(byte visible) {
        this.visible = visible == 1;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getNameEn() {
        return this.nameEn;
    }

    /**
     * Same decoding as setVisible(byte): only 1 means enabled.
     */
    public void setEnabled(byte enabled) {
        this.enabled = enabled == 1;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWebsite() {
        return this.website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * Returns 0, as the record holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Packs the flag as 1 for true and 0 for false. getEnabledByte does the same for enabled.
     */
    public byte getVisibleByte() {
        return (byte)(this.visible?1:0);
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public byte getEnabledByte() {
        return (byte)(this.enabled?1:0);
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPhoto() {
        return this.photo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAddress() {
        return this.address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return this.category;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return this.name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return this.type;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFax() {
        return this.fax;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getId() {
        return this.id;
    }

    public String getDistrict() {
        return this.district;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * RecordCreator reads these seventeen values in exactly this order, so adding, removing or
     * moving a field must be done in both places, or every later value lands in the wrong field.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getId());
        dest.writeString(this.getName());
        dest.writeString(this.getNameZh());
        dest.writeString(this.getNameEn());
        dest.writeString(this.getPhone());
        dest.writeString(this.getFax());
        dest.writeString(this.getEmail());
        dest.writeString(this.getWebsite());
        dest.writeString(this.getAddress());
        dest.writeString(this.getDistrict());
        dest.writeString(this.getType());
        dest.writeString(this.getCategory());
        dest.writeString(this.getRemark());
        dest.writeString(this.getDescription());
        dest.writeString(this.getPhoto());
        dest.writeByte(this.getVisibleByte());
        dest.writeByte(this.getEnabledByte());
    }
}
