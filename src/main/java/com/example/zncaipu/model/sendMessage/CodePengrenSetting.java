/*
 * Wraps a list of PengRenModel entries under one field named desired, set first by the constructor
 * and replaceable through the setter.
 */
package com.example.zncaipu.model.sendMessage;

import java.util.List;

public class CodePengrenSetting {

    private List<PengRenModel> desired;

    public CodePengrenSetting(List<PengRenModel> desired) {
        this.desired = desired;
    }

    public List<PengRenModel> getDesired() {
        return desired;
    }

    public void setDesired(List<PengRenModel> desired) {
        this.desired = desired;
    }
}
