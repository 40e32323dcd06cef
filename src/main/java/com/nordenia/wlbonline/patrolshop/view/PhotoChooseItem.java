/*
 * Shows one photo category as a collapsible row: a title with a count out of 5, an arrow, and an
 * image box that tapping the header reveals or hides. The row holds a PhotoManagementItemModel set
 * through setItem, and the title, the delete-all callback and both picker paths read that model,
 * so setItem must run before any of them. Adding a photo opens either the media picker after a
 * permission request or the camera, passing the remaining capacity and the model's watermark
 * settings. After all images are deleted the title is refreshed and the registered
 * PhotosChangedListener is told.
 */
package com.nordenia.wlbonline.patrolshop.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;

import com.nordenia.wlbcore.tools.CameraUtil;
import com.nordenia.wlbcore.view.wlbdivide.WLBDivideMargin;
import com.nordenia.wlbcore.view.wlbphoto.LCCSelectMediaDialog;
import com.nordenia.wlbcore.view.wlbphoto.WLBImageBox;
import com.nordenia.wlbcore.view.wlbphoto.WlbCameraActivity;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.model.PhotoManagementItemModel;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import permissions.dispatcher.PermissionUtils;

public class PhotoChooseItem extends LinearLayout {
    private Context mContext;
    private View view;
    private WLBTextView mTitleView;
    private ImageView image_arrowright;
    /**
     * Starts collapsed; each header tap flips it, and the image box and divider visibility follow
     * it.
     */
    private boolean isExpanded = false;
    private WLBImageBox imageBox;
    private WLBDivideMargin divide_photochooseitem;
    private List<String> photos;
    /**
     * Set to true when the add button is tapped and cleared only through setViewChoosePhoto.
     */
    private boolean viewChoosePhoto;
    private RelativeLayout mRelativeLayout;

    private PhotosChangedListener mPhotosChanged;

    private PhotoManagementItemModel mItem;

    public void setPhotosChanged(PhotosChangedListener mPhotosChanged) {
        this.mPhotosChanged = mPhotosChanged;
    }

    public interface PhotosChangedListener {
        void onPhotosChanged(PhotoChooseItem item);
    }

    public PhotoChooseItem(Context context) {
        this(context, null);
    }

    public PhotoChooseItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoChooseItem(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PhotoChooseItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
        initEvent();
    }

    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_photomanagement_choose, this, true);
        mRelativeLayout = view.findViewById(R.id.rl_photomanage);
        mTitleView = view.findViewById(R.id.tv_itemtitle);
        image_arrowright = view.findViewById(R.id.image_arrowright);
        imageBox = view.findViewById(R.id.imageBox);
        divide_photochooseitem = view.findViewById(R.id.divide_photochooseitem);
    }

    private void initEvent() {
        mRelativeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                isExpanded = !isExpanded;
                if (isExpanded) {
                    imageBox.setVisibility(VISIBLE);
                    image_arrowright.setBackgroundResource(com.zalderex.R.mipmap.icon_arrow_down);
                    divide_photochooseitem.setVisibility(VISIBLE);
                } else {
                    imageBox.setVisibility(GONE);
                    image_arrowright.setBackgroundResource(com.zalderex.R.mipmap.icon_arrow_right);
                    divide_photochooseitem.setVisibility(GONE);
                }
            }
        });

        imageBox.setOnImageClickListener(new WLBImageBox.OnImageClickListener() {
            @Override
            public void onAddSuccess() {


            }

            @Override
            public void onDeleteOnePieceSuccess() {
            }

            @Override
            public void onDeleteAllSuccess() {
                // The count is read from the image box, not the photos list; with no images left
                // and a title of Shelf this shows Shelf(0/5).
                mTitleView.setText(mItem.getItemTitle() + "(" + imageBox.getAllImages().size() + "/" + 5 + ")");
                if (mPhotosChanged != null) {
                    mPhotosChanged.onPhotosChanged(PhotoChooseItem.this);
                }
            }

            @Override
            public void onAddClick() {
                viewChoosePhoto = true;
                // The image box decides the path: an album-capable box goes through the media
                // picker, otherwise the camera opens directly when permission is already held.
                if (imageBox.getCanChooseAlbum()) {
                    toMediaSelect();
                } else {
                    if (PermissionUtils.hasSelfPermissions(mContext, Manifest.permission.CAMERA)) {
                        toCamera();
                    } else {
                        // The context must be an Activity for this cast; the answer to this
                        // request goes to that Activity's permission callback, not to this view.
                        ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CAMERA}, 24);
                    }
                }
            }
        });
    }

    private void toCamera() {
        if (!CameraUtil.canOpenCamera(mContext)) {
            return;
        }
        // The second argument is how many more shots fit: with 3 images already in the box it
        // passes 2.
        WlbCameraActivity.startCamera(mContext, 5 - imageBox.getAllImages().size(), true,mItem.getWatermaskModel());
    }

    private void toMediaSelect() {
        XXPermissions.with(mContext)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Capacity here is the box's own maximum minus its current images, so a
                        // maximum of 5 with 2 present passes 3.
                        LCCSelectMediaDialog.startWithWaterMask(mContext, (imageBox.getMaxAllImageSize() - (imageBox.getAllImages().size())), mItem.getWatermaskModel());
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });
    }

    public PhotoManagementItemModel getItem() {
        return mItem;
    }

    public void setItem(PhotoManagementItemModel item) {
        this.mItem = item;
        // Needs a non-null item, whose photo list is handed to setPhotos, which also reads mItem.
        setPhotos(item.getPhotos());
    }

    public void setPhotos(List<String> photos) {
        // Stores the list as given; the title count and the names written back to the model come
        // from the image box's current contents, not from this list.
        this.photos = photos;
        mTitleView.setText(mItem.getItemTitle() + "(" + imageBox.getAllImages().size() + "/" + 5 + ")");
        mItem.setPhotoNames(imageBox.getImageNames());
    }

    public List<String> getPhotos() {
        return photos;
    }

    public WLBImageBox getWLBImageBox() {
        return imageBox;
    }


    public boolean isViewChoosePhoto() {
        return viewChoosePhoto;
    }

    public void setViewChoosePhoto(boolean viewChoosePhoto) {
        this.viewChoosePhoto = viewChoosePhoto;
    }
}
