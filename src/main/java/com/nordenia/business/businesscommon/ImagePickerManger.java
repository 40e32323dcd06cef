/*
 * Takes a size and hands it to a private initializer whose body is empty.
 */
package com.nordenia.business.businesscommon;

public class ImagePickerManger {
    public ImagePickerManger(int size) {
        initImagePicker(size);
    }

    private void initImagePicker(int size) {
    }
}
