// Stand-in for AndroidEventBus (org.simple.eventbus): register() collects an object's @Subscriber
// methods (its class and superclasses); post(event, tag) calls each registered method whose tag
// matches and whose parameter accepts the event, on the thread its mode names.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus {

    public static final String DEFAULT_TAG = "default_tag";
    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new ArrayList<>();
    private final ExecutorService async = Executors.newCachedThreadPool();

    private static final class Subscription {
        /**
         * The subscriber is held strongly, so it stays reachable until unregister, while
         * AndroidEventBus keeps only a weak reference to it.
         */
        final Object target;
        final Method method;
        final Subscriber info;

        Subscription(Object target, Method method, Subscriber info) {
            this.target = target;
            this.method = method;
            this.info = info;
        }
    }

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        synchronized (subscriptions) {
            if (isRegistered(subscriber)) {
                return;
            }
            for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                if (c.getName().startsWith("android.") || c.getName().startsWith("androidx.")) {
                    break;
                }
                for (Method method : c.getDeclaredMethods()) {
                    Subscriber info = method.getAnnotation(Subscriber.class);
                    if (info != null && method.getParameterTypes().length == 1) {
                        method.setAccessible(true);
                        subscriptions.add(new Subscription(subscriber, method, info));
                    }
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscriptions) {
            for (int i = subscriptions.size() - 1; i >= 0; i--) {
                if (subscriptions.get(i).target == subscriber) {
                    subscriptions.remove(i);
                }
            }
        }
    }

    private boolean isRegistered(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.target == subscriber) {
                return true;
            }
        }
        return false;
    }

    public void post(Object event, String tag) {
        List<Subscription> matching = new ArrayList<>();
        synchronized (subscriptions) {
            for (Subscription s : subscriptions) {
                if (s.info.tag().equals(tag) && s.method.getParameterTypes()[0].isInstance(event)) {
                    matching.add(s);
                }
            }
        }
        for (final Subscription s : matching) {
            final Object e = event;
            Runnable call = new Runnable() {
                @Override
                public void run() {
                    invoke(s, e);
                }
            };
            switch (s.info.mode()) {
                case POST:
                    call.run();
                    break;
                case ASYNC:
                    async.execute(call);
                    break;
                default:
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        call.run();
                    } else {
                        new Handler(Looper.getMainLooper()).post(call);
                    }
            }
        }
    }

    private void invoke(Subscription s, Object event) {
        try {
            s.method.invoke(s.target, event);
        } catch (IllegalAccessException e) {
            Log.e("EventBus", "cannot call " + s.method, e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
