package ixteMex.subscriber;

import io.reactivex.subscribers.DefaultSubscriber;

/**
 * A Flowable subscriber that requests every item and does nothing by default: subclasses override
 * only the callbacks they need. An error that no subclass handles is printed.
 */
public abstract class SimpleSubscriber<T> extends DefaultSubscriber<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
