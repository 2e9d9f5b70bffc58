// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal): receiver of a pick's result event.
package cn.finalteam.rxgalleryfinal.rxbus;

public abstract class RxBusResultDisposable<T> {

    protected abstract void onEvent(T t) throws Exception;

    /** Hands the event to onEvent; a failure there is logged, as the bus would. */
    public void deliver(T event) {
        try {
            onEvent(event);
        } catch (Exception e) {
            android.util.Log.e("RxGalleryFinal", "result handler failed", e);
        }
    }
}
