package com.bratavio.renhe.model.questionair.bean;

import lombok.Data;

/**
 * Request body of auth/getQuestionnaireResult.
 */
@Data
public class Postceping {
    private int quitzId;//问卷id
    private String answer;//各题选项号，如"2|1|3"
}
