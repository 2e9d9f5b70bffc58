// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal): open() starts the system's own picker
// from a headless fragment of the caller's Activity, copies each picked image into the app's cache
// (so callers get local file paths) and hands an ImageMultipleResultEvent to the registered
// RxBusResultDisposable on the main thread.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

public class RxGalleryFinalApi {

    /** setType(type, mode): 802 picks videos (anything else images); mode 2 allows several. */
    private static final int TYPE_VIDEO = 802;
    private static final int MODE_MULTI = 2;
    private static final int REQUEST_PICK = 0x4C47;
    private static final String TAG = "RxGalleryFinalApi";

    private static RxBusResultDisposable<ImageMultipleResultEvent> pending;

    private final Activity activity;
    private int type;
    private int mode;
    private RxBusResultDisposable<ImageMultipleResultEvent> resultDisposable;

    private RxGalleryFinalApi(Activity activity) {
        this.activity = activity;
    }

    public static RxGalleryFinalApi getInstance(Activity activity) {
        return new RxGalleryFinalApi(activity);
    }

    public RxGalleryFinalApi setType(int type, int mode) {
        this.type = type;
        this.mode = mode;
        return this;
    }

    public RxGalleryFinalApi setImageMultipleResultEvent(RxBusResultDisposable<ImageMultipleResultEvent> disposable) {
        this.resultDisposable = disposable;
        return this;
    }

    public void open() {
        pending = resultDisposable;
        Bundle args = new Bundle();
        args.putString("type", type == TYPE_VIDEO ? "video/*" : "image/*");
        args.putBoolean("multi", mode == MODE_MULTI);
        PickFragment fragment = new PickFragment();
        fragment.setArguments(args);
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /** Copies the content behind a Uri into the cache dir, keeping its type's file extension. */
    static String copyToCache(Context context, Uri uri, int index) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        File dir = new File(context.getCacheDir(), "rxgallery");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + index + "." + (ext == null ? "jpg" : ext));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }

    public static class PickFragment extends Fragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType(getArguments().getString("type"));
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getArguments().getBoolean("multi"));
                // The system's content picker is shown here in place of the library's own gallery
                // screen, so its grid, preview and selection limits do not apply.
                startActivityForResult(intent, REQUEST_PICK);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            RxBusResultDisposable<ImageMultipleResultEvent> target = pending;
            pending = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null || target == null) {
                return;
            }
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            List<MediaBean> beans = new ArrayList<>();
            for (int i = 0; i < uris.size(); i++) {
                try {
                    beans.add(new MediaBean(copyToCache(getActivity(), uris.get(i), i)));
                } catch (IOException e) {
                    android.util.Log.e(TAG, "cannot read picked image " + uris.get(i), e);
                }
            }
            target.deliver(new ImageMultipleResultEvent(beans));
        }
    }
}
