// Stand-in for MobLink (cn.sharesdk.loopshare), written for this project: the share-link
// service is not part of this build.
package cn.sharesdk.loopshare;

/** Answer of an asynchronous MobLink call. */
public interface ActionListener<T> {
    void onResult(T result);

    void onError(Throwable throwable);
}
