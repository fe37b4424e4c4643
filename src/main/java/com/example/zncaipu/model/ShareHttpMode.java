/*
 * Carries a device's share authorization summary from an HTTP response: the total grants, the
 * number already bound, the validity string and the device serial.
 */
package com.example.zncaipu.model;

import com.example.zncaipu.base.http.HttpResModel;

public class ShareHttpMode extends HttpResModel {
    private int bind_total;//	Y(int)：授权数量
    private String valid_date;//	Y(string)：有效期  String (“0”表示无期限)
    private int binded_number;//	Y(int)：已绑定的数量
    private String device_sn;//	Y(String)：设备编码

    /**
     * Primitive int, so it reads 0 until set.
     */
    public int getBind_total() {
        return bind_total;
    }

    public void setBind_total(int bind_total) {
        this.bind_total = bind_total;
    }

    public String getValid_date() {
        return valid_date;
    }

    public void setValid_date(String valid_date) {
        this.valid_date = valid_date;
    }

    public int getBinded_number() {
        return binded_number;
    }

    public void setBinded_number(int binded_number) {
        this.binded_number = binded_number;
    }

    public String getDevice_sn() {
        return device_sn;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }
}
