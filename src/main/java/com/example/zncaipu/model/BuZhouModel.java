/*
 * Pairs an ingredient title with its amount text. Nothing in the class sets either field.
 */
package com.example.zncaipu.model;

/**
 * 菜谱用料：名称和用量
 */
public class BuZhouModel {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
