// Stand-in for AndroidAutoSize 1.x (me.jessyan.autosize), written for this project.
package me.jessyan.autosize.internal;

/** Marks a screen that opts out of AutoSize's screen-size scaling. A marker only. */
public interface CancelAdapt {
}
