// Stand-in for MobLink (cn.sharesdk.loopshare), written for this project: the share-link
// service is not part of this build.
package cn.sharesdk.loopshare;

/** A screen that can be reopened from a shared link's scene. */
public interface SceneRestorable {
    void onReturnSceneData(Scene scene);
}
