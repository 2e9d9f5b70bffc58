/*
 * Builds a post-composing widget by inflating its layout into itself: a text field plus an image
 * slot that switches between a placeholder and a preview with a delete button. The constructor
 * inflates the children first and then applies the XML attributes that configure them. The host
 * supplies two listeners through the setters, and the click handlers forward this whole view to
 * them. setImageBitmap switches the slot to preview mode, and the delete button switches it back
 * to the placeholder.
 */
package com.norvilor.warmtopline.warmcircle.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norvilor.warmtopline.R;

/**
 * description 发布头条View
 */

public class SendTopLineView extends LinearLayout {

    /**
     * Text field whose text getContent returns; it is shown or hidden by attribute index 0 and by
     * setContextVisibility.
     */
    private EditText mContext_et;
    /**
     * Placeholder image; tapping it notifies the location-picture listener, and it is hidden while
     * a preview is shown.
     */
    private ImageView mTip_location_picture;
    /**
     * Holds the preview image and its delete button; setImageBitmap shows it and a delete tap
     * hides it.
     */
    private RelativeLayout mShow_sendtopline_layout;
    private ImageView mContext_imageView;
    private ImageView mDelete_topline_image;
    /**
     * Both listeners are called directly from the click handlers, so the host must set them before
     * the user can tap.
     */
    private OnTipLocationPictureListener onTipLocationPictureListener;
    private OnDeleterPictureListener onDeleterPictureListener;

    public interface OnTipLocationPictureListener {
        void onTipLocationPictureClick(View v);
    }
    public void setTipLocationPictureOnClickListener(OnTipLocationPictureListener listener) {
        this.onTipLocationPictureListener = listener;
    }

    public interface OnDeleterPictureListener {
        void onDeleterPictureClick(View v);
    }
    public void setDeleterPictureOnClickListener(OnDeleterPictureListener listener) {
        this.onDeleterPictureListener = listener;
    }

    public SendTopLineView(Context context) {
        this(context, null);
    }

    public SendTopLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SendTopLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must run first because initattrs reads and configures the child fields that
        // initView looks up.
        initView(context);
        initattrs(context, attrs);
    }

    private void initattrs(Context context, AttributeSet attrs) {
        // Indices 0 and 1 below are positions in the sendtoplineview styleable array, so
        // reordering its attributes changes which value each read gets.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.sendtoplineview);
        // Defaults to true, so the text field stays visible when the attribute is absent.
        boolean showcontext = typedArray.getBoolean(0, true);
        // With no resource given, the add-picture placeholder image is used.
        int resourceId = typedArray.getResourceId(1, R.mipmap.sendtopline_add_picture_context);
        typedArray.recycle();
        //true显示内容输入框,false则隐藏
        if (showcontext){
            mContext_et.setVisibility(VISIBLE);
        }else {
            mContext_et.setVisibility(GONE);
        }
        if (resourceId==R.mipmap.sendtopline_add_picture_context){
            mTip_location_picture.setImageResource(resourceId);
        }else {
            mTip_location_picture.setImageResource(resourceId);
        }
        mTip_location_picture.setOnClickListener(
                new OnClickListener() {
                    public void onClick(View v) {
                        // Passes SendTopLineView.this rather than the tapped ImageView, so the
                        // listener receives the whole compound view.
                        onTipLocationPictureListener.onTipLocationPictureClick(SendTopLineView.this);
                    }
                });

        mDelete_topline_image.setOnClickListener(
                new OnClickListener() {
                    public void onClick(View v) {
                        // The listener is notified before the view resets itself to placeholder
                        // mode, undoing what setImageBitmap did.
                        onDeleterPictureListener.onDeleterPictureClick(SendTopLineView.this);
                        mShow_sendtopline_layout.setVisibility(GONE);
                        mTip_location_picture.setVisibility(VISIBLE);
                    }
                });
    }

    private void initView(Context context) {
        // attachToRoot is true, so the layout's children become children of this LinearLayout and
        // the returned view is this view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.sendtoplineview,SendTopLineView.this,true);
        mContext_et = inflate.findViewById(R.id.context);
        mTip_location_picture = inflate.findViewById(R.id.tip_location_picture);
        mShow_sendtopline_layout = inflate.findViewById(R.id.show_sendtopline_Layout);
        mContext_imageView = inflate.findViewById(R.id.context_imageView);
        mDelete_topline_image = inflate.findViewById(R.id.delete_topline_image);
    }

    /**
     * 设置话题栏是否显示
     * @param visiable 要设置的value(VISIBLE,INVISIBLE,GONE)
     */
    public void setContextVisibility(int visiable){
        mContext_et.setVisibility(visiable);
    }

    public void setImageBitmap(Bitmap bitmap){
        mShow_sendtopline_layout.setVisibility(VISIBLE);
        mContext_imageView.setImageBitmap(bitmap);
        mTip_location_picture.setVisibility(GONE);
    }

    /**
     * 获得content内容
     */
    public String getContent(){
        // Returns the text exactly as typed, or an empty string when nothing was entered.
        return mContext_et.getText().toString();
    }
}
