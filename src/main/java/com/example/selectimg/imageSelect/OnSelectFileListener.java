package com.example.selectimg.imageSelect;

import java.io.File;

/**
 * 选择的图片: one call per picked image, index counting from 0.
 */
public interface OnSelectFileListener {
    void getFile(File file, int index);
}
