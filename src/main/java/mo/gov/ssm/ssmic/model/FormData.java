/*
 * Extends Profile with a serial number, a remark, attachment strings and six Boolean flags that
 * the constructor sets to false. writeToParcel is inherited from Profile, so only Profile's fields
 * go into a parcel.
 */
package mo.gov.ssm.ssmic.model;

public class FormData extends Profile {
    private String serialNo;
    private String remark;
    private String[] attachments;
    private Boolean[] flags;

    public FormData() {
        this.flags = new Boolean[6];

        for(int i = 0; i < this.flags.length; ++i) {
            this.flags[i] = false;
        }

    }

    public void setFlag(int index, Boolean value) {
        // index must be 0 to 5, or this throws ArrayIndexOutOfBoundsException. A null value is
        // stored as is.
        this.flags[index] = value;
    }

    public void setAttachments(String[] attachments) {
        this.attachments = attachments;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getRemark() {
        return this.remark;
    }

    public String[] getAttachments() {
        return this.attachments;
    }

    public String getSerialNo() {
        return this.serialNo;
    }

    /**
     * Returns the array itself, so writes to it change this form.
     */
    public Boolean[] getFlags() {
        return this.flags;
    }
}
