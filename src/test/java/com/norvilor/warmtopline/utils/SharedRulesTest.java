/*
 * Checks that RxBus hands a subscriber only posted objects of the class it subscribed to, and only
 * while the subscription is live. The String post is filtered out by type, and the exitlogin event
 * comes after dispose, so only finishlogin is received.
 */
package com.norvilor.warmtopline.utils;

import static org.junit.Assert.assertEquals;

import com.norvilor.warmtopline.bean.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/** Rules the screens rest on: the event bus between screens. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {

    @Test
    public void rxBusDeliversPostedEventsOfTheSubscribedType() {
        final List<Event> received = new ArrayList<>();
        Disposable d = RxBus.getDefault().toObservable(Event.class).subscribe(received::add);
        RxBus.getDefault().post("not an event");
        RxBus.getDefault().post(new Event(Event.finishlogin));
        d.dispose();
        RxBus.getDefault().post(new Event(Event.exitlogin));

        // One event: the String never reaches received, and dispose stops exitlogin.
        assertEquals(1, received.size());
        assertEquals(Event.finishlogin, received.get(0).getCode());
    }
}
