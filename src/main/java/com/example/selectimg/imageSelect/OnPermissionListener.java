/*
 * Defines the callback that reports whether requested permissions ended up granted.
 */
package com.example.selectimg.imageSelect;

/**
 * 权限结果
 */
public interface OnPermissionListener {
    void type(boolean granted);
}
