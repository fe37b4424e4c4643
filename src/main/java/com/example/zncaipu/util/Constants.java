/*
 * Shared constants: string keys for stored preferences and intent extras, integer event codes, two
 * port numbers, a wait time and three mutable static longs. Every field is static and needs no
 * instance.
 */
package com.example.zncaipu.util;

public class Constants {

    /**
     * Each sp_ and intent_ key equals its own name, except that intent_Model and intent_Name map
     * to lowercase values.
     */
    public final static String sp_User = "sp_User";
    public final static String sp_Location = "sp_Location";
    public final static String sp_um_token = "sp_um_token";
    public final static String sp_token = "sp_token";

    public final static String intent_id = "intent_id";
    public final static String intent_Res = "intent_Res";
    public final static String intent_Model = "intent_model";
    public final static String intent_Url = "intent_Url";
    public final static String intent_http = "intent_http";
    public final static String intent_key = "intent_key";
    public final static String intent_position = "intent_position";
    public final static String intent_Name = "intent_name";
    public final static String intent_IsOneApp = "intent_IsOneApp";
    public final static String intent_list_json = "intent_list_json";
    public final static String intent_Type = "intent_Type";

    public final static int event_dev_select = 100;
    public final static int event_go_devlist = 101;

    public final static int event_refresh_message = 102;
    public final static int event_refresh_http = 103;

    /**
     * event_tcp_mode_5501 holds 2010, not 5501, so match on the constant rather than on the number
     * in its name.
     */
    public final static int event_tcp_res = 1000;
    public final static int event_tcp_success = 2000;
    public final static int event_tcp_mode_3501 = 3501;
    public final static int event_tcp_mode_4501 = 4501;
    public final static int event_tcp_mode_5501 = 2010;
    public final static int event_tcp_error = 3000;

    public static final int event_select_zy = 1100;
    public static final int event_start_food = 1101;
    public static final int event_start_food_http = 1102;

    public static final int event_weixin=7;


    public final static int dev_port=8811;
    public final static int phone_port=9922;


    /**
     * A long with value 2000; its unit comes from how callers use it.
     */
    public static final long WAIT_TIME = 2000;

    /**
     * Not final: RESULT_OK starts at 0 and TOUCH_TIME at 0 by default, and any code can change
     * them, so the value depends on earlier assignments.
     */
    public static long RESULT_OK;
    public static long RESULT_null = -1;
    public static long TOUCH_TIME;
}
