/*
 * Holds a shortcut with an image URL, an icon bitmap, a post URL and a post target. It moves
 * through a Parcel and sorts by image URL, then by post URL. The Parcel constructor and
 * writeToParcel handle the four fields in the same order.
 */
package mo.gov.ssm.ssmic.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class Shortcut implements Parcelable, Comparable<Shortcut> {
    public static final Creator<Shortcut> CREATOR = new ShortcutCreator();

    private String imageUrl;
    private Bitmap icon;
    private String postUrl;
    private String postTarget;

    public Shortcut() {}

    /**
     * Reads the image URL, icon, post URL and post target, in the order writeToParcel writes them.
     */
    Shortcut(Parcel parcel) {
        setImageUrl(parcel.readString());
        setIcon(parcel.readParcelable(null));
        setPostUrl(parcel.readString());
        setPostTarget(parcel.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }
    public void setImageUrl(String value) {
        imageUrl = value;
    }
    public Bitmap getIcon()
    {
        return icon;
    }

    public void setPostTarget(String value) {
        postTarget = value;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setPostUrl(String value) {
        postUrl = value;
    }

    public String getPostTarget() {
        return postTarget;
    }

    public String getPostUrl() {
        return postUrl;
    }


    /**
     * True only when postTarget equals "webview", so postTarget must be set first.
     */
    public boolean isWebview() {
        return postTarget.equals("webview");
    }

    @Override
    public int compareTo(Shortcut another) {
        // Image URLs are compared first and post URLs break ties, so both must be non-null.
        int result = imageUrl.compareTo(another.imageUrl);

        if (result == 0) {
            return postUrl.compareTo(another.postUrl);
        }
        else {
            return result;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getImageUrl());
        dest.writeParcelable(getIcon(), flags);
        dest.writeString(getPostUrl());
        dest.writeString(getPostTarget());
    }
}
