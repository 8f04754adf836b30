package com.bratavio.renhe.model.questionair.bean;

import java.util.List;

import lombok.Data;

/**
 * Result body of auth/getQuestionnaire: the questions.
 */
@Data
public class GetQuestionBean {
    private List<Timubean> topic;
}
