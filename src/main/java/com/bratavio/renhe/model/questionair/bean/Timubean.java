package com.bratavio.renhe.model.questionair.bean;

import java.util.List;

import lombok.Data;

/**
 * One questionnaire question with its options. The option the user picks is kept in PublicParm.
 */
@Data
public class Timubean {
    private int questionNo;//题号
    private String question;//题目
    private List<AnswerVo> answers;//选项

    @Data
    public static class AnswerVo {
        private int questionNo;//所属题号
        private String answerNo;//选项号，提交时以"|"连接
        private String answer;//选项内容
    }
}
