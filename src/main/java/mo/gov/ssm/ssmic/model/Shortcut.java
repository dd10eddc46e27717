package mo.gov.ssm.ssmic.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Sorted by title, then by url. Both must be non-null for compareTo to work.
 */
public class Shortcut implements Parcelable, Comparable<Shortcut> {
    public static final Creator<Shortcut> CREATOR = new ShortcutCreator();

    private String title;
    private Bitmap icon;
    private String url;
    private String type;

    public Shortcut() {}

    /**
     * Reads title, icon, url and type, the order writeToParcel uses. A null class loader makes the
     * framework use its default to load the Bitmap.
     */
    Shortcut(Parcel parcel) {
        setTitle(parcel.readString());
        setIcon(parcel.readParcelable(null));
        setUrl(parcel.readString());
        setType(parcel.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }
    public void setTitle(String value) {
        title = value;
    }
    public Bitmap getIcon()
    {
        return icon;
    }

    public void setType(String value) {
        type = value;
    }

    public String getTitle() {
        return title;
    }

    public void setUrl(String value) {
        url = value;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }


    /**
     * type must be set, because a null type throws here.
     */
    public boolean isWebview() {
        return type.equals("webview");
    }

    /**
     * A tie on title falls back to url, so two shortcuts compare equal only when both fields
     * match.
     */
    @Override
    public int compareTo(Shortcut another) {
        int result = title.compareTo(another.title);

        if (result == 0) {
            return url.compareTo(another.url);
        }
        else {
            return result;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getTitle());
        // The icon may be null. writeParcelable then writes a null marker that readParcelable
        // turns back into null.
        dest.writeParcelable(getIcon(), flags);
        dest.writeString(getUrl());
        dest.writeString(getType());
    }
}
