/*
 * Wraps a signature drawing surface with a clear button and a title, and turns the drawing into an
 * image name, a saved file path or a bitmap. Every getter first checks drawingView.getTouched and
 * returns "" or null when nothing has been drawn. One image name is generated on demand and shared
 * by getSignImgName and getSignImgPath until the clear button resets it, so both report the same
 * name.
 */
package com.nordenia.wlbcore.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.imagetool.ImageTools;

/**
 * 電子簽名控件
 */
public class SignatureDrawingView extends LinearLayout {

    public UBSignatureDrawingView drawingView;
    public ImageView imgClear;
    /**
     * Empty until a getter generates a name; the clear button resets it to "".
     */
    public String imgName = "";
    public  TextView  sign_title;

    private Context mContext;

    public UBSignatureDrawingView getDrawingView() {
        return drawingView;
    }

    public SignatureDrawingView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
        initViewEvent();
    }

    public SignatureDrawingView(Context context) {
        this(context, null);
    }

    public SignatureDrawingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_signauture_draw, null);

        drawingView = (UBSignatureDrawingView) view.findViewById(R.id.drawing_sign);
        imgClear = (ImageView) view.findViewById(R.id.img_clear);
        sign_title = (TextView)view.findViewById(R.id.sign_title);

        addView(view);
    }

    private void initViewEvent() {
        imgClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting the name with the drawing gives the next signature a fresh file name.
                drawingView.clear();
                imgName = "";
            }
        });
    }

    /**
     * 獲得簽名的圖片名稱
     */
    public String getSignImgName() {
        // 沒有簽字返回空
        if (!drawingView.getTouched()) {
            return "";
        }

        if (StringUtils.isNullOrEmpty(imgName)) {
            imgName = StringUtils.createImageName();
        }
        return imgName;
    }

    /**
     * 獲得簽名的圖片地址
     */
    public String getSignImgPath() {
        // 沒有簽字返回空
        if (!drawingView.getTouched()) {
            return "";
        }

        // Generated here as well as in getSignImgName, so whichever is called first fixes the name
        // used by both.
        if (StringUtils.isNullOrEmpty(imgName)) {
            imgName = StringUtils.createImageName();
        }

        // 清除图片目录的所有文件
        ImageTools.clearPicturesFolder(mContext);
        String filePath = "";
        filePath = ImageTools.getPhotoPath(mContext);

        //保存到 picture文件夹下
        ImageTools.savePhotoToSDCard(drawingView.getBitMap(), filePath, imgName);
        // The returned path is the photo directory, a slash, and imgName.
        filePath = filePath + "/" + imgName;
        return filePath;
    }

    /**
     * 獲得簽名的圖片
     */
    public Bitmap getSignBitMap() {
        // 沒有簽字返回空
        if (!drawingView.getTouched()) {
            return null;
        }
        return drawingView.getBitMap();
    }
    /**
     * 設置標題
     */
    public void setSign_title(String value){
        sign_title.setText(value);
    }

    public void setVisible(boolean isVisible) {
        setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
