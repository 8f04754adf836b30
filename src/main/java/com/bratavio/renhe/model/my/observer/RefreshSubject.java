/*
 * Keeps an in-memory list of observers and forwards each notification to them in the order they
 * were added. The list is not synchronized, so adding, removing and notifying should all happen on
 * one thread.
 */
package com.bratavio.renhe.model.my.observer;

import java.util.ArrayList;

public class RefreshSubject implements  Subject{
    private ArrayList<Observer> fragment = new ArrayList<>();

    @Override
    public void addObserver(Observer observer) {
        if (fragment == null) {
            return;
        }
        fragment.add(observer);
    }

    @Override
    public void removeObserver(Observer observer) {
        if (fragment == null) {
            return;
        }
        if (fragment.contains(observer)) {
            // remove(Object) drops only the first equal entry, so an observer added twice needs
            // two removals to stop being notified.
            fragment.remove(observer);
        }
    }

    @Override
    public void notifyAllObservers(Object object) {
        // An observer must not add or remove observers from inside updateStatus, because changing
        // the ArrayList during this for-each throws ConcurrentModificationException.
        for (Observer observer : fragment) {
            observer.updateStatus(object);
        }
    }
}
