// Part of the stand-in for the app's two backends (see StandInServer): the answer to one path.
package com.norvilor.warmtopline.standin;

/** Answers one path: returns the reply's data (null for none) or throws {@link Refused}. */
public interface Handler {

    Object handle(Call call);
}
