/*
 * Callback contract: an implementer receives a single string through sendString.
 */
package com.norvilor.warmtopline.myinterface;

public interface PublicInterface {
    void sendString(String address);
}
