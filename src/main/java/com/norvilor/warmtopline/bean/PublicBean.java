package com.norvilor.warmtopline.bean;

/**
 * Payload of calls whose data is not read.
 */
public class PublicBean {
}
