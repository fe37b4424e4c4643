/*
 * One cooking mode item together with its stage parameters. The only constructor builds the
 * add-button entry. It sets isAdd to true and gives params an empty CmParamModel, so reading
 * params needs no null check. id and image_url stay null for that entry.
 */
package com.example.zncaipu.model;

/**
 * 单个烹饪模式，params为一个阶段
 */
public class ModetTypeDefault {
    private String id;
    private String name;
    private String image_url;
    private CmParamModel params;
    /**
     * A local image resource id used by the add button, separate from the image_url text.
     */
    private int image;
    private boolean isAdd;

    /**
     * 新增按钮
     */
    public ModetTypeDefault(int image, String name) {
        this.image = image;
        this.name = name;
        this.isAdd = true;
        params = new CmParamModel();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage_url() {
        return image_url;
    }

    public CmParamModel getParams() {
        return params;
    }

    public int getImage() {
        return image;
    }

    public boolean isAdd() {
        return isAdd;
    }
}
