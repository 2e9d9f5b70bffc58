// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal): one picked image, as a local file path.
package cn.finalteam.rxgalleryfinal.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaBean implements Parcelable {

    /**
     * Holds only this one path; the library's MediaBean also carries the original path, title,
     * size and more.
     */
    private final String thumbnailBigPath;

    public MediaBean(String path) {
        this.thumbnailBigPath = path;
    }

    public String getThumbnailBigPath() {
        return thumbnailBigPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumbnailBigPath);
    }

    public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
        @Override
        public MediaBean createFromParcel(Parcel source) {
            return new MediaBean(source.readString());
        }

        @Override
        public MediaBean[] newArray(int size) {
            return new MediaBean[size];
        }
    };
}
