// Stand-in for androidx.lifecycle.LiveDataReactiveStreams from lifecycle-reactivestreams (not served by any
// registry here): only fromPublisher(), a LiveData fed by a Reactive Streams Publisher (e.g. an RxJava Flowable).
package androidx.lifecycle

import androidx.arch.core.executor.ArchTaskExecutor
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

object LiveDataReactiveStreams {

    /**
     * Subscribes to [publisher] while the LiveData is active (has active observers) and posts every item;
     * becoming inactive cancels the subscription. A LiveData cannot carry errors: an error from [publisher]
     * is rethrown on the main thread.
     */
    @JvmStatic
    fun <T> fromPublisher(publisher: Publisher<T>): LiveData<T> = PublisherLiveData(publisher)

    private class PublisherLiveData<T>(private val publisher: Publisher<T>) : LiveData<T>() {

        private var subscriber: LiveDataSubscriber? = null

        override fun onActive() {
            subscriber = LiveDataSubscriber().also { publisher.subscribe(it) }
        }

        override fun onInactive() {
            subscriber?.cancel()
            subscriber = null
        }

        private inner class LiveDataSubscriber : Subscriber<T> {
            // both volatile: cancel() may come before onSubscribe() arrives on another thread
            @Volatile private var subscription: Subscription? = null
            @Volatile private var cancelled = false

            override fun onSubscribe(s: Subscription) {
                subscription = s
                if (cancelled) s.cancel() else s.request(Long.MAX_VALUE)
            }

            override fun onNext(item: T) {
                if (!cancelled) postValue(item)
            }

            override fun onError(error: Throwable) {
                if (cancelled) return
                ArchTaskExecutor.getInstance().executeOnMainThread {
                    throw RuntimeException("Publisher of a LiveData failed; handle errors upstream", error)
                }
            }

            override fun onComplete() = Unit

            fun cancel() {
                cancelled = true
                subscription?.cancel()
            }
        }
    }
}
