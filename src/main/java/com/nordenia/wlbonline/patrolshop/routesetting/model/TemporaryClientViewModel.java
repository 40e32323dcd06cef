/*
 * Builds the display settings for one row of the temporary-visit list: the constructor picks the
 * left, right and right-button drawable ids and whether to hide part of the row from a
 * TemporaryClientType. Text and address are set afterwards through setters, and getTextString
 * never returns null. All fields are package-private, so other classes in this package can also
 * read them directly.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.model;

import com.nordenia.wlbmiddleware.R;

/*
    到店内外勤 -- 临时拜访的列表模型
 */
public class TemporaryClientViewModel {

    int leftImage;
    int rightImage;
    int rightButtonImage;
    String textString;
    boolean hiddenRightLeft;
    String useraddress;

    public String getUseraddress() {
        return useraddress;
    }

    public void setUseraddress(String useraddress) {
        this.useraddress = useraddress;
    }

    public int getLeftImage() {
        return leftImage;
    }

    public void setLeftImage(int leftImage) {
        this.leftImage = leftImage;
    }

    public int getRightImage() {
        return rightImage;
    }

    public void setRightImage(int rightImage) {
        this.rightImage = rightImage;
    }

    public int getRightButtonImage() {
        return rightButtonImage;
    }

    public void setRightButtonImage(int rightButtonImage) {
        this.rightButtonImage = rightButtonImage;
    }

    public String getTextString() {
        return textString == null ? "" : textString;
    }

    public void setTextString(String textString) {
        this.textString = textString;
    }

    public boolean isHiddenRightLeft() {
        return hiddenRightLeft;
    }

    public void setHiddenRightLeft(boolean hiddenRightLeft) {
        this.hiddenRightLeft = hiddenRightLeft;
    }

    public enum TemporaryClientType {
        TemporaryClient("0"),
        TemporaryLocation("1");

        private String type;

        TemporaryClientType(String str) {
            this.type = str;
        }
    }

    /**
     * A null type makes the switch throw NullPointerException. TemporaryClient shows the full row
     * with hiddenRightLeft false; TemporaryLocation uses the same drawable for the right image and
     * the right button and sets hiddenRightLeft true.
     */
    public TemporaryClientViewModel(TemporaryClientType type) {
        switch (type) {
            case TemporaryClient:
                this.leftImage = R.drawable.icon_mrtx;
                this.rightImage = R.drawable.icon_phone;
                this.rightButtonImage = R.drawable.arrow_right;
                this.hiddenRightLeft = false;
                break;
            case TemporaryLocation:
                this.leftImage = R.drawable.ic_location_selected;
                this.rightImage = R.drawable.icon_xh;
                this.rightButtonImage = R.drawable.icon_xh;
                this.hiddenRightLeft = true;
                break;
        }
    }
}
