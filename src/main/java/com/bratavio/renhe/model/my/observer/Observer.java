/*
 * Declares the callback that a subject calls to pass any object to each registered observer.
 */
package com.bratavio.renhe.model.my.observer;

/**
 * 观察者
 *
 */

public interface Observer {
   /**
    * Receives the object given to notifyAllObservers; the type and meaning of that object are up
    * to the caller.
    */
   void updateStatus(Object object);
}
