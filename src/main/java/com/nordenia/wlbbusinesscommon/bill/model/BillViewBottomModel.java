/*
 * Describes one entry shown below the bill detail: two image ints, a name and an id, all given
 * once to the constructor. There are no setters, though the package-private fields let
 * same-package code change them.
 */
package com.nordenia.wlbbusinesscommon.bill.model;

/**
 * 单据详情下方显示的bottommodel
 */
public class BillViewBottomModel {
    int selectedImage;
    int unSelectedImage;
    String name;
    int id;

    public int getSelectedImage() {
        return selectedImage;
    }

    public int getUnSelectedImage() {
        return unSelectedImage;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public BillViewBottomModel(int selectedImage, int unSelectedImage, String name, int id) {
        this.selectedImage = selectedImage;
        this.unSelectedImage = unSelectedImage;
        this.name = name;
        this.id = id;
    }
}
