/*
 * Keeps one process-wide list of questionnaire answers that callers add to, read and prune by
 * question number. Every caller reaches the same list through getInstance, so answers stay until
 * clearList or removeContains takes them out. getAllKeys returns the live list itself, so changes
 * a caller makes to it show up here too.
 */
package com.bratavio.renhe.utils;

import com.bratavio.renhe.model.questionair.bean.Timubean;

import java.util.ArrayList;
import java.util.List;

/**
 * 回答的list
 * */

public class PublicParm {
    /**
     * volatile lets the unlocked first check in getInstance see a fully built instance.
     */
    private  static volatile PublicParm publicParm;
    List<Timubean.AnswerVo> addAnswer;
    private PublicParm(){
        addAnswer = new ArrayList<>();
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * second check stops two threads from each creating one.
     */
    public static PublicParm getInstance(){
        if(publicParm == null){
            synchronized (PublicParm.class){
                if(publicParm == null){
                    publicParm = new PublicParm();
                }
            }
        }
        return publicParm;
    }

    public void addAnswer(Timubean.AnswerVo answer){
        addAnswer.add(answer) ;
    }

    public boolean isEmpty(){
        if(addAnswer.isEmpty()) {
            return  true ;
        }else {
            return false ;
        }
    }

    public void clearList(){
        if(addAnswer != null){
            addAnswer.clear();
        }
    }

    /**
     * Returns the list size, or 0 when the list is empty.
     */
    public int getListSize(){
        if(addAnswer != null && addAnswer.size() > 0){
            return addAnswer.size() ;
        }
        return  0 ;
    }

    public List<Timubean.AnswerVo> getAllKeys(){
        return  addAnswer ;
    }

    /**
     * Removes every answer whose question number matches, not just the first; for example, answers
     * for questions [3, 5, 5] with questionNo 5 leave [3].
     */
    public void removeContains(int questionNo){
        for(int i = 0; i< addAnswer.size() ; i++){
            if (questionNo == addAnswer.get(i).getQuestionNo()){
                // The next item moves into place i, so i is checked again.
                addAnswer.remove(i--) ;
            }
        }
    }

}
