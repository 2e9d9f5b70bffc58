package com.norvilor.warmtopline.businessdistrict.bean.job;

/**
 * Payload of cvWorkExperienceDetail; no member is read.
 */
public class CvWorkExperienceDetailBean {
}
