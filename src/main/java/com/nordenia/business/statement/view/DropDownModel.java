/*
 * Immutable drop-down entry holding a label and two drawable resource ids, one for the selected
 * state and one for the unselected state. DropDownIconList reads the label and the selected id.
 */
package com.nordenia.business.statement.view;

public class DropDownModel {
    int selectedImage;
    int unSelectedImage;
    String name;

    public int getSelectedImage() {
        return selectedImage;
    }

    public int getUnSelectedImage() {
        return unSelectedImage;
    }

    public String getName() {
        return name;
    }

    public DropDownModel(int selectedImage, int unSelectedImage, String name) {
        this.selectedImage = selectedImage;
        this.unSelectedImage = unSelectedImage;
        this.name = name;
    }
}
