/*
 * Holds a cooking preset: a drawable resource id or an image url, a name, an id, its list of stage
 * parameters and two UI flags. The two-argument constructor sets isAdd to true, while the
 * name-only constructor leaves it false.
 */
package com.example.zncaipu.model;

import java.util.ArrayList;
import java.util.List;

public class ModetTypeDefaultMore {
    private int image;
    private String image_url;
    private String name;
    private List<CmParamModel> params;
    private String id;
    private boolean isAdd;
    private boolean isShowDelete;

    public boolean isShowDelete() {
        return isShowDelete;
    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    /**
     * Sets isAdd to true and starts with an empty parameter list; id and image_url stay null.
     */
    public ModetTypeDefaultMore(int image, String name) {
        this.image = image;
        this.name = name;
        this.isAdd = true;
        params = new ArrayList<>();

    }

    /**
     * Leaves image at 0 and isAdd false; params starts empty.
     */
    public ModetTypeDefaultMore(String name) {
        this.name = name;
        params = new ArrayList<>();
    }

    public List<CmParamModel> getParams() {
        // After setParams(null) this returns a new empty list that is not stored, so items added
        // to it are lost.
        return params == null ? new ArrayList<>() : params;
    }

    public void setParams(List<CmParamModel> params) {
        this.params = params;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
