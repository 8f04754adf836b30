/*
 * Defines how observers are registered, unregistered and sent one shared object.
 */
package com.bratavio.renhe.model.my.observer;

public interface Subject {
    void addObserver(Observer observer);// 添加观察者

    void removeObserver(Observer observer);// 删除观察者

    void notifyAllObservers(Object object);// 通知所有观察者
}
