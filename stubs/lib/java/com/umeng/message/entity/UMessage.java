/* Stand-in for Umeng push (com.umeng): a small replacement written for this app; not the library's code. */
package com.umeng.message.entity;

import java.util.Map;

/**
 * One pushed message.
 */
public class UMessage {
    public String message_id;
    public String title;
    public String text;
    public String custom;
    public Map<String, String> extra;
}
