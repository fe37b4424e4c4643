package com.example.zncaipu.model.sendHttp;

import com.example.zncaipu.base.http.HttpResModel;

public class ImgUrlHttp extends HttpResModel {
}
