package com.norvilor.warmtopline.businessdistrict.bean.beichat;

/**
 * Payload of the delete-friend call; no member is read.
 */
public class DeleteUser {
}
