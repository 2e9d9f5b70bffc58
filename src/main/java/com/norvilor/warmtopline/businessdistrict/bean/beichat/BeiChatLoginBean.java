package com.norvilor.warmtopline.businessdistrict.bean.beichat;

/**
 * Payload of user/login; no member is read.
 */
public class BeiChatLoginBean {
}
